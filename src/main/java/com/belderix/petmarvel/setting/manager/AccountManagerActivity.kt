/*
 * Account management screen that asks MineVM for the user's info on create, and fills the login
 * label and a masked phone number or email from the userInfo observer. The login-password row
 * opens the verification route with the phone and email only once userInfo holds a value; before
 * that, a tap just requests the info again. The delete-account row opens the cancellation route.
 * The lifecycle overrides wrap their super calls in PageManger begin/end traces and LaunchManager
 * page traces.
 */
package com.belderix.petmarvel.setting.manager

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAccountManagerBinding
import com.belderix.petmarvel.mine.MineVM
import com.umeng.pagesdk.PageManger

/**
 * 账号管理页面
 */
class AccountManagerActivity: BaseActivity() {

    private lateinit var binding:ActivityAccountManagerBinding
    private val mMinVM:MineVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAccountManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_F6F7F9)
        initView()
        initObservable()
        // The result reaches the screen through the userInfo observer set up in initObservable.
        mMinVM.getMinInfo()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView(){

        binding.tvTitleAccountManager.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))

        binding.slLoginPassword.onClick {
            // While the info is still missing, the tap only starts another load and the user has
            // to tap again.
            if(mMinVM.userInfo.value == null){
                mMinVM.getMinInfo()
                return@onClick
            }
            ARouter.getInstance().build("/page/login/ver")
                .withString("phoneNumber",mMinVM.userInfo.value!!.phone)
                .withString("email",mMinVM.userInfo.value!!.email).navigation()
        }


        binding.tvDeleteAccount.onClick {
            ARouter.getInstance().build("/page/cancellation/account").navigation()
        }
    }
    private fun initObservable(){
        mMinVM.userInfo.observe(this){
            if(!it.phone.isNullOrEmpty()){
                binding.tvLoginTag.text = SysUtil.getString(R.string.accountManagement_button_phoneNumber)
                // Shows the first three characters, four stars, then everything from index 7. For
                // example, 13812345678 becomes 138****5678. This assumes at least seven
                // characters.
                binding.tvPhone.text = "${it.phone!!.substring(0,3)}****${it.phone!!.substring(7)}"
            }
            // Runs after the phone branch, so when both are present the email label and masked
            // email replace the phone ones.
            if(!it.email.isNullOrEmpty()){
                binding.tvLoginTag.text = SysUtil.getString(R.string.registerLoginIntl_text_phone)
                binding.tvPhone.text = filterEmail(it.email!!)
            }
        }
    }
    private fun filterEmail(email:String):String{
        var res = email
        val list = email.split("@")
        if(list.size == 2){
            res = if(list[0].length <= 4){
                "${list[0]}****@${list[1]}" }
            else{
                "${list[0].substring(0,4)}****@${list[1]}"
            }
        }
        return res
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
        // Unlike the other LaunchManager calls here, this one passes false as its last argument.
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
