/*
 * Lets the user pick cat or dog and forwards a PetAddReq with pet_type set to the
 * "/page/pet/addNew/variety" route. The isHideDog, isCalculator and petInfo flags come from intent
 * extras via the companion ARouter injector. In calculator mode, the incoming petInfo is reused as
 * the outgoing request and its type is shown as preselected. Otherwise a fresh PetAddReq is sent.
 * onCreate runs initView before the listeners and initData so the request object is settled before
 * any click can use it. A CloseAddPetStepActivity event finishes the screen.
 */
package com.belderix.petmarvel.pet.addnew.type

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CloseAddPetStepActivity
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAddPetTypeBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe

class PetTypeActivity : BaseActivity() {

    @JvmField
    var isHideDog = false

    @JvmField
    var isCalculator = false

    @JvmField
    var petInfo: PetAddReq? = null
    private lateinit var binding: ActivityAddPetTypeBinding

    /**
     * Starts empty and is replaced by petInfo only in calculator mode, so earlier answers are
     * carried forward only there.
     */
    private var petAddReq = PetAddReq()
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAddPetTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        // When isHideDog is true, the dog option is dimmed to half opacity and its click is
        // ignored in initListener.
        binding.tvDog.alpha = if (isHideDog) 0.5f else 1f
        binding.ivDog.setImageResource(if (isHideDog) R.mipmap.icon_dog_hide else R.mipmap.icon_dog)
        // Calculator mode swaps in the second progress bar. If petInfo is null here, the fresh
        // empty request is kept.
        if (isCalculator) {
            binding.spbProgress.visibility = View.GONE
            binding.spbProgress2.visibility = View.VISIBLE
            petInfo?.let {
                petAddReq = it
            }
        }
    }

    private fun initListener() {
        binding.llDog.setOnClickListener {
            // The indicator and navigation happen only when dog is allowed, so a hidden dog option
            // does nothing on tap.
            if (!isHideDog) {
                binding.viewCat.visibility = View.GONE
                binding.viewDog.visibility = View.VISIBLE
                // 2 means dog, matching the mapping in initData. The same object is reused, so
                // tapping cat afterwards overwrites it with 1.
                petAddReq.pet_type = 2
                // withObject hands petAddReq to ARouter for serialization into the next screen's
                // "petInfo" extra. isCalculator is passed on so that screen runs in the same mode.
                ARouter.getInstance().build("/page/pet/addNew/variety")
                    .withObject("petInfo", petAddReq)
                    .withBoolean("isCalculator", isCalculator)
                    .navigation()
            }
        }
        binding.llCat.setOnClickListener {
            binding.viewCat.visibility = View.VISIBLE
            binding.viewDog.visibility = View.GONE
            // 1 means cat; otherwise this mirrors the dog handler, with no hide check.
            petAddReq.pet_type = 1
            ARouter.getInstance().build("/page/pet/addNew/variety")
                .withObject("petInfo", petAddReq)
                .withBoolean("isCalculator", isCalculator)
                .navigation()
        }
    }

    private fun initData() {
        petInfo?.let {
            // Preselection happens only in calculator mode; a pet_type other than 1 or 2 leaves
            // both indicators as the layout set them.
            if (isCalculator) {
                when (it.pet_type) {
                    1 -> {
                        binding.viewCat.visibility = View.VISIBLE
                        binding.viewDog.visibility = View.GONE
                    }
                    2 -> {
                        binding.viewCat.visibility = View.GONE
                        binding.viewDog.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    /**
     * Lets whoever posts CloseAddPetStepActivity close this screen, provided the activity is
     * registered to receive events.
     */
    @Subscribe
    fun close(event: CloseAddPetStepActivity) {
        finish()
    }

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
