/*
 * Lists countries from SelectCountryVM and routes the user once a country is chosen, either by
 * tapping a row or the back icon. If SpUtil's "hadStart" flag is false, the choice is saved with
 * ServiceConfig and LaunchActivity opens with isCountryActivity set. Otherwise the choice goes to
 * LoginOneKeyVM for one-key login. The activity registers on EventBus in onCreate and unregisters
 * in onDestroy, finishing on LoginFinishEvent. ActivityManager.isSelectCountryPage is true between
 * those two calls.
 */
package com.belderix.petmarvel.login.country

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.blankj.utilcode.util.SPUtils
import com.efs.sdk.launch.LaunchManager
import com.gyf.immersionbar.ImmersionBar
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.onClick
import com.belderix.library.util.ActivityManager
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivitySelectCountryBinding
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.start.LaunchActivity
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectCountryActivity:AppCompatActivity() {
    private lateinit var binding: ActivitySelectCountryBinding
    private val vm:SelectCountryVM by viewModels()

    private var adapter: SelectCountryAdapter?=null

    /**
     * Built directly with false rather than through a ViewModel provider, so it lives only as long
     * as this activity instance.
     */
    private val oneKeyVM = LoginOneKeyVM(false)
    /**
     * The current choice. onResume reloads it from vm.getSelectCountry and a row tap replaces it.
     * While it is null, the back icon is hidden and does nothing.
     */
    private var countryBean: CountryBean?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        val inflate = ActivitySelectCountryBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(binding.root)

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_F6F7F9)
            statusBarDarkFont(true,0.2f)
            init()
        }

        // Must be registered for showFinish to receive LoginFinishEvent; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // Runs before initObserver, so the dataChanged observer always finds the adapter set.
        initAdapter()
        initObserver()
        // onResume calls this again, so the first start loads the data twice.
        vm.getCountryData()

        ActivityManager.isSelectCountryPage = true
        goNoticePage()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initObserver() {
        vm.dataChanged.observe(this){
            // The adapter holds vm.data itself, so new data appears only if the VM changes that
            // same list; every row is then redrawn.
            adapter?.notifyDataSetChanged()
        }

        binding.ivBack.onClick {
            countryBean?.let {
                // A false "hadStart" flag takes the first-start path: save the country and open
                // LaunchActivity.
                if (!SpUtil.getBoolean(this,"hadStart",false)){
                    ServiceConfig.saveCountry(it)
                    var intent=Intent(this,LaunchActivity::class.java)
                    intent.putExtra("isCountryActivity",true)
                    startActivity(intent)
                }else{
                    // Inside let, countryBean was checked non-null.
                    oneKeyVM.navigateToOneKeyLogin(countryBean!!)
                }
            }
        }

    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        vm.getCountryData()
        // Read after the reload so the selection matches the fresh data.
        countryBean = vm.getSelectCountry()
        if (countryBean != null) {
            binding.ivBack.visibility = View.VISIBLE
        }else{
            // INVISIBLE keeps the icon's layout space, unlike GONE.
            binding.ivBack.visibility = View.INVISIBLE
        }

        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initAdapter(){
        // A tapped row replaces countryBean and then follows the same route as the back icon.
        adapter = SelectCountryAdapter(vm.data){
            countryBean = it
            countryBean?.let {
                if (!SpUtil.getBoolean(this,"hadStart",false)){
                    ServiceConfig.saveCountry(it)
                    var intent=Intent(this,LaunchActivity::class.java)
                    intent.putExtra("isCountryActivity",true)
                    startActivity(intent)
                }else{
                    oneKeyVM.navigateToOneKeyLogin(countryBean!!)
                }
            }
        }
        binding.rvCountry.adapter = adapter
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where finish must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent){
        finish()
    }

    private fun goNoticePage() {
        // Resets isNoticeGoShop and blanks the saved "app_local_start_notice_page" value. This
        // happens once per opening of this page while the flag is set.
        if (App.instance().isNoticeGoShop) {
            App.instance().isNoticeGoShop = false
            SPUtils.getInstance().put("app_local_start_notice_page","")
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the flag never stays true after the page is gone.
        ActivityManager.isSelectCountryPage = false
        super.onDestroy()
        EventBus.getDefault().unregister(this)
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
