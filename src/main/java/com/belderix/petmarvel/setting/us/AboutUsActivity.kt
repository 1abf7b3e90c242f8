package com.belderix.petmarvel.setting.us

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.ext.clipToClipboard
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.MarketUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.config.ServiceConfig
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAboutUsBinding
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger

class AboutUsActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding
    private val mVM by viewModels<AboutUsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the span includes framework setup. The matching
        // page end comes only after the listeners are wired, so it covers the whole screen build.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_F6F7F9)
        // The title bar gets the same colour as the immersive status bar so the two blend.
        binding.tvTitleAboutUs.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))
        mVM // made now, not at the first tap, so the documents it loads are there when a link is tapped
        initView()
        initListener()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        // The version name gets a V prefix, so 2.3.1 shows as V2.3.1.
        binding.tvAppVersion.text = "V" + AppUtils.getAppVersionName()
        binding.tvDoc.text =
            String.format(SysUtil.getString(R.string.aboutUs_text_copyrightInfo), TimeUtil.getCurrentYear())
        // With no configured country this block is skipped, and the share rows and tvDoc2 keep
        // their layout visibility. Otherwise exactly one share row is shown, chosen by isZh, while
        // tvDoc2 follows the separate isZhLanguage check.
        ServiceConfig.getCountry()?.let { country ->
            if (country.isZh()) {
                binding.slShareIn.visibility = View.VISIBLE
                binding.slShareOut.visibility = View.GONE
            } else {
                binding.slShareIn.visibility = View.GONE
                binding.slShareOut.visibility = View.VISIBLE
            }
            if (country.isZhLanguage()) {
                binding.tvDoc2.visibility = View.VISIBLE
            } else {
                binding.tvDoc2.visibility = View.GONE
            }
        }
        // The logo is centre-cropped first and then rounded by the dp5 dimension converted to
        // pixels. Rounding before cropping would let the crop cut the rounded corners away.
        Glide.with(this).load(R.mipmap.icon_app_logo).transform(
            CenterCrop(),
            RoundedCorners(SysUtil.dpToPx(SysUtil.getDimen(R.dimen.dp5)).toInt())
        ).into(binding.ivIcon)
    }

    private fun initListener() {
        binding.llSupport.onClick {
            MobclickAgent.onEvent(this, "00001")
            MarketUtils.getTools().startMarket(this)
        }
        binding.llSpit.onClick {
            MobclickAgent.onEvent(this, "00002")
            // The isAboutUs flag tells the feedback page it was opened from this screen.
            ARouter.getInstance().build("/page/feedback").withBoolean("isAboutUs", true).navigation()
        }
        binding.llCommonAccount.onClick {
            // The confirm action copies the account name to the clipboard before the view model
            // opens WeChat, so the text is ready to paste there.
            val dcbn = DialogCommonBottomNew(
                SysUtil.getString(R.string.aboutUs_title_followUs),
                SysUtil.getString(R.string.aboutUs_button_cancel),
                SysUtil.getString(R.string.aboutUs_button_goToWechat),
                SysUtil.getString(R.string.aboutUs_content_copyOfficialAccount)
            ) {
                SysUtil.getString(R.string.aboutUs_content_officialAccount).clipToClipboard()
                mVM.goWeChat(this)
            }
            // Both WeChat dialogs are shown under this same fragment tag.
            dcbn.show(supportFragmentManager, "appUpdateDialog")
        }

        binding.llCommonService.onClick {
            val dcbn = DialogCommonBottomNew(
                SysUtil.getString(R.string.aboutUs_title_addCustomerService),
                SysUtil.getString(R.string.aboutUs_button_cancel),
                SysUtil.getString(R.string.aboutUs_button_goToWechat),
                SysUtil.getString(R.string.aboutUs_content_copyCustomerServiceWechat)
            ) {
                // Unlike the account name above, the customer service ID is read through
                // getStringLocal, which takes both the resource and its key name.
                SysUtil.getStringLocal(
                    R.string.aboutUs_content_customerServiceWechat,
                    "aboutUs_content_customerServiceWechat"
                ).clipToClipboard()
                mVM.goWeChat(this)
            }
            dcbn.show(supportFragmentManager, "appUpdateDialog")
        }
        binding.llCommonOut.onClick {
            SysUtil.openBrowser(this, "https://www.company.example/")
        }
        binding.llPrivacyPolicy.onClick {
            // These rows only ask the view model, created in onCreate, to show the documents it
            // holds.
            mVM.showPolicy()
        }
        binding.llUserAgreement.onClick {
            mVM.showService()
        }
        binding.tvDoc2.onClick {
            SysUtil.openBrowser(this, "https://beian.miit.gov.cn/#/home")
        }
    }

    // Page lifecycle tracing for the launch and page performance SDKs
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
        // The launch resume mark comes after the page span closes and passes false, where the
        // other launch traces in this class pass true.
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
