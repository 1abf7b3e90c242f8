/*
 * Shows a screen of eating data with two tabs, eating grams and eating times, that share one
 * fragment container. onCreate builds the views, puts the grams fragment in the container only on
 * a fresh start, then picks the first tab from a unit preference stored per login phone.
 * changeTitle restyles both tab labels and their indicator views, creates the chosen fragment on
 * first use, calls its tabSelectBack, and passes it to switchContent. switchContent uses
 * isFragment, the fragment shown last, to hide the old fragment and add or show the new one. The
 * lifecycle overrides only wrap their super calls in page tracing.
 */
package com.belderix.petmarvel.pet.data.eat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetCenterDataEatBinding
import com.umeng.pagesdk.PageManger

//进食数据
class PetEatDataActivity : BaseActivity() {
    private lateinit var binding: ActivityPetCenterDataEatBinding

    /**
     * Both tab fragments are created lazily and kept for the life of the activity, so switching
     * back reuses the same instance.
     */
    private var eatFoodGFragment: EatFoodGFragment? = null
    private var eatFoodSumFragment: EatFoodSumFragment? = null
    /**
     * Set by initFragment and switchContent; switchContent compares against it to skip switching
     * to the fragment already shown.
     */
    private var isFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetCenterDataEatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initFragment(savedInstanceState)
        // A stored value of 0, or no value, selects the grams tab; any other value, such as 1,
        // selects the times tab.
        changeTitle(
            SPUtils.getInstance()
                .getInt("app_pet_data_center_unit_${ServiceConfig.loginRes?.phone}", 0) == 0
        )
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        binding.tvEatG.text=SysUtil.getStringLocal(
            R.string.petCenter_eating_eatingGrams,
            "petCenter_eating_eatingGrams")
        binding.tvEatSum.text= SysUtil.getStringLocal(
            R.string.petCenter_eating_eatingTimes,
            "petCenter_eating_eatingTimes")

        binding.llEatG.onClick {
            changeTitle(true)
        }
        binding.llEatSum.onClick {
            changeTitle(false)
        }

        binding.ivBackCustom.onClick { finish() }
        binding.ivImageRight.onClick {
            ARouter.getInstance()
                .build("/page/pet/data/instructions")
                .withInt("pageType", 0)
                .navigation()
        }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // The elvis operator runs the transaction only when savedInstanceState is null; on a fresh
        // start isFragment becomes the grams fragment, so the changeTitle(true) call that follows
        // leads to no further transaction.
        savedInstanceState ?: supportFragmentManager.beginTransaction()
            .let {
                if (eatFoodGFragment == null) {
                    eatFoodGFragment = EatFoodGFragment()
                }
                isFragment = eatFoodGFragment!!
                it.replace(R.id.fl_container, eatFoodGFragment!!).commit()
            }
    }


    /**
     * 切换显示
     */
    private fun changeTitle(isLeft: Boolean) {
        if (isLeft) {
            // The dimension is read in pixels and converted back to sp, because the textSize
            // setter takes sp; the selected label gets ft18 and the other ft16.
            binding.tvEatG.textSize = SizeUtils.px2sp(SysUtil.getDimen(R.dimen.ft18).toFloat())
                .toFloat()
            binding.tvEatSum.textSize = SizeUtils.px2sp(SysUtil.getDimen(R.dimen.ft16).toFloat())
                .toFloat()
            binding.viewEatG.visibility = View.VISIBLE
            binding.viewEatSum.visibility = View.INVISIBLE
        } else {
            binding.tvEatG.textSize = SizeUtils.px2sp(SysUtil.getDimen(R.dimen.ft16).toFloat())
                .toFloat()
            binding.tvEatSum.textSize = SizeUtils.px2sp(SysUtil.getDimen(R.dimen.ft18).toFloat())
                .toFloat()
            binding.viewEatG.visibility = View.INVISIBLE
            binding.viewEatSum.visibility = View.VISIBLE
        }

        // Selected state goes to exactly one label, matching the indicator view made visible
        // above.
        binding.tvEatG.isSelected = isLeft
        binding.tvEatSum.isSelected = !isLeft

        if (isLeft) {
            if (eatFoodGFragment == null) {
                eatFoodGFragment = EatFoodGFragment()
            }
            // tabSelectBack is called on every selection, including a tap on the tab already
            // shown.
            eatFoodGFragment?.tabSelectBack()
            switchContent(isFragment, eatFoodGFragment!!)
        } else {
            if (eatFoodSumFragment == null) {
                eatFoodSumFragment = EatFoodSumFragment()
            }
            eatFoodSumFragment?.tabSelectBack()
            switchContent(isFragment, eatFoodSumFragment!!)
        }
    }


    /**
     * 切换Frgament
     */
    private fun switchContent(from: Fragment?, to: Fragment) {

        // Comparing against isFragment makes repeated taps on the active tab commit nothing.
        if (isFragment != to) {
            isFragment = to
            supportFragmentManager.beginTransaction().let {
                if (!to.isAdded) {//判断此fragment是否已经添加
                    // With a null from, the target replaces whatever the container holds.
                    from?.let { f ->
                        it.hide(f).add(R.id.fl_container, to).commit()
                    } ?: it.replace(R.id.fl_container, to).commit()
                } else {
                    // An already-added target is shown while the previous fragment is hidden, so
                    // both instances stay in the container instead of being recreated.
                    from?.let { f ->
                        it.hide(f).show(to).commit()
                    }
                }
            }
        }
    }

    /**
     * Each tracing begin/end pair wraps the super call, so the trace covers only the framework's
     * handling of that lifecycle step.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
