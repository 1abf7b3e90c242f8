/*
 * Screen where the user sets or resets a password. In one-tap-login mode (isOneLogin) it shows a
 * skip link and saves with mVM.oneSetPwd. Otherwise it hides the skip link and calls mVM.resetPwd
 * with the phone number and code taken from the intent. The layout is data-bound to
 * LoginResetPwdVM, and its pwd and pwdAgain LiveData are re-checked on every change. Two eye icons
 * switch the password fields between masked and plain text. In one-tap mode, leaving by back or
 * skip opens the main page and posts LoginFinishEvent, which showFinish answers by finishing.
 * Lifecycle callbacks wrap their super calls in page-trace markers.
 */
package com.belderix.petmarvel.login.reset

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLoginResetPasswordBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginResetPwdActivity : BaseActivity() {

    //判断是否为一键登录
    @JvmField
    var isOneLogin: Boolean = false

    /**
     * phoneNumber and verCode are required when isOneLogin is false: the save button dereferences
     * both with !!, so a null value throws on tap.
     */
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var verCode: String? = null

    private val mVM: LoginResetPwdVM by viewModels()
    private lateinit var binding: ActivityLoginResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {

        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets bound views follow the view model's LiveData; without it
        // they would not update.
        binding = ActivityLoginResetPasswordBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@LoginResetPwdActivity
        }
        setContentView(binding.root)
        // The mode sets the title text and decides whether the skip link and the title bar's left
        // icon are shown.
        if (isOneLogin) {//一键登录
            binding.tvFindPassword.text = getString(R.string.setPassword_title_setPassword)
            binding.tvNoSetting.visibility = View.VISIBLE
            binding.tvTitle.setLeftIconVisibility(View.GONE)
        } else {
            binding.tvFindPassword.text = getString(R.string.resetPassword_title_resetPassword)
            binding.tvNoSetting.visibility = View.GONE
            binding.tvTitle.setLeftIconVisibility(View.VISIBLE)
        }

        //保存密码
        binding.btnSavePassword.onClick {
            if (isOneLogin) {
                mVM.oneSetPwd()
            } else mVM.resetPwd(phoneNumber!!, verCode!!)
        }
        //删除密码
        binding.ivDelete.onClick {
            mVM.pwd.value = ""
        }
        //删除确认密码
        binding.ivDeleteVer.onClick {
            mVM.pwdAgain.value = ""
        }
        //以后再说
        binding.tvNoSetting.onClick {
            goMainPage()
        }
        // A change to either field re-runs checkPwd, so the check always sees both current values;
        // observing also delivers the current value once the screen starts.
        mVM.pwdAgain.observe(this, Observer {
            mVM.checkPwd()
        })

        mVM.pwd.observe(this, Observer {
            mVM.checkPwd()
        })

        //明文密码
        binding.ivWifiPwdShow1.setOnClickListener {
            // The selected state is read before it is toggled: selected means the fields are
            // masked now and will become plain. This icon switches both etPhone and etVer, while
            // ivWifiPwdShow2 switches only etVer.
            if (it.isSelected) {
                binding.etPhone.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etVer.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPhone.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.etVer.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            it.isSelected = !it.isSelected
            val pwd = mVM.pwd.value
            // Moves the cursor to the end, using the length of the LiveData value; a null value
            // skips this.
            pwd?.let { binding.etPhone.setSelection(it.length) }
            val pwdAgain = mVM.pwdAgain.value
            pwdAgain?.let { binding.etVer.setSelection(it.length) }
            // After the toggle, a selected state shows icon_pwd_off and an unselected one shows
            // icon_pwd_on.
            mVM.eyeDrawable1.value =
                SysUtil.getDrawable(if (it.isSelected) R.mipmap.icon_pwd_off else R.mipmap.icon_pwd_on)

        }
        //明文密码
        binding.ivWifiPwdShow2.setOnClickListener {
            if (it.isSelected) {
                binding.etVer.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etVer.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            it.isSelected = !it.isSelected
            val pwdAgain = mVM.pwdAgain.value
            pwdAgain?.let { binding.etVer.setSelection(it.length) }
            mVM.eyeDrawable2.value =
                    SysUtil.getDrawable(if (it.isSelected) R.mipmap.icon_pwd_off else R.mipmap.icon_pwd_on)

        }

        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    /**
     * 收到登录完成事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        finish()
    }

    /**
     * Opens the /page/main route, then posts LoginFinishEvent, which showFinish handles by
     * finishing this screen.
     */
    private fun goMainPage() {
        ARouter.getInstance().build("/page/main").navigation()
        //发送登录完成的event
        EventBus.getDefault().post(LoginFinishEvent())
    }

    override fun onBackPressed() {
        // In one-tap mode, back skips password setup the same way the skip link does, instead of
        // simply closing the screen.
        if (isOneLogin) {
            //直接进入首页
            goMainPage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // Each begin/end pair brackets the super call, so the traced span covers the framework's
        // own work.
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
