/*
 * Lets the user choose a home-page background from four bundled images in a gallery banner and
 * saves the choice through ChangeBackgroundVM. The saved style id is the banner position plus one,
 * so page 0 maps to id 1. The Save button's alpha doubles as a state flag: 0.5 means the shown
 * page equals the saved style, and both the Save tap and the back button read it. A completed save
 * posts setPageStyleResult, which closes the screen, while leaving with an unsaved choice first
 * shows a dialog.
 */
package com.belderix.petmarvel.setting.background

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.dialog.DialogCommonNew3
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityChangeBackgroundBinding
import com.belderix.petmarvel.setting.background.adapter.ImageBackgroundAdapter
import com.belderix.petmarvel.setting.background.transformer.AlphaTransformer
import com.umeng.pagesdk.PageManger
import com.youth.banner.listener.OnPageChangeListener

class ChangeBackgroundActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeBackgroundBinding
    /**
     * Labels are read once, when the activity instance is constructed, through
     * SysUtil.getStringLocal with a resource id and a key string.
     */
    private val backgroundImage =
        SysUtil.getStringLocal(R.string.backgroundImage_title, "backgroundImage_title")
    private val save =
        SysUtil.getStringLocal(R.string.backgroundImage_button_save, "backgroundImage_button_save")
    private val popUp =
        SysUtil.getStringLocal(R.string.backgroundImage_popUp, "backgroundImage_popUp")
    private val popCancel = SysUtil.getStringLocal(
        R.string.backgroundImage_popUp_cancel, "backgroundImage_popUp_cancel"
    )
    private val popSave = SysUtil.getStringLocal(
        R.string.backgroundImage_popUp_save, "backgroundImage_popUp_save"
    )

    private val mVM: ChangeBackgroundVM by viewModels()
    /**
     * The list order fixes the style id: index i is saved as id i + 1, so bg_home_1 is style 1 and
     * bg_home_4 is style 4.
     */
    private val dataList =
        listOf(R.mipmap.bg_home_1, R.mipmap.bg_home_2, R.mipmap.bg_home_3, R.mipmap.bg_home_4)

    /**
     * The binding must be inflated before initObservable, because the observers write to
     * binding.tvSave.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState)
        binding = ActivityChangeBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_D9D9D9)
        initView()
        initObservable()
        initData()
        initBanner()
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private fun initView() {
        binding.tvTitle.text = backgroundImage
        binding.tvSave.text = save
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            // Save is dimmed while the shown page is the style already saved
            override fun onPageSelected(position: Int) {
                // Example: with saved id 3, position 2 gives 3 == 3, so Save dims; position 0
                // gives 1 != 3, so Save lights up.
                if (mVM.pageStyleResult.value != position + 1) {
                    binding.tvSave.alpha = 1f
                } else {
                    binding.tvSave.alpha = 0.5f
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.tvSave.onClick {
            // Only a lit button saves, so tapping Save while it is dimmed does nothing.
            if (binding.tvSave.alpha != 0.5f) {
                mVM.setPageStyle(binding.banner.adapter.getRealPosition(binding.banner.currentItem) + 1)
            }
        }
    }

    private fun initObservable() {
        mVM.pageStyleResult.observe(this) {
            // The check covers only id 1, which matches the banner's starting position 0; for any
            // other saved id, Save stays lit until onPageSelected reaches that page.
            if (it == 1) {
                binding.tvSave.alpha = 0.5f
            }
        }
        // Any posted value closes the screen, so both the Save tap and the dialog's confirm end
        // here.
        mVM.setPageStyleResult.observe(this) {
            finish()
        }
    }

    private fun initData() {
        mVM.getPageStyle()
    }

    private fun initBanner() {
        // The adapter binds the four images, and AlphaTransformer adds its page transform on top
        // of the gallery effect.
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(ImageBackgroundAdapter(dataList))
            .setBannerGalleryEffect(35, 0, 0.75F)
        binding.banner.addPageTransformer(AlphaTransformer())
    }

    /**
     * Cancel leaves without saving, while confirm saves the banner's current page and relies on
     * setPageStyleResult to close the screen.
     */
    private  fun dialog() {
        DialogCommonNew3(
            content = popUp,
            cancelMsg = popCancel,
            ensureMsg = popSave,
            cancelColor = SysUtil.getColor(R.color.color_595959),
            ensureColor = SysUtil.getColor(R.color.color_479EFC),
            cancelStyle = Typeface.BOLD,
            contentColor = SysUtil.getColor(R.color.color_3D3D3D),
            contentStyle = Typeface.BOLD,
            cancelCallback = {
            finish()
             },
            ensureCallback = {
                mVM.setPageStyle(binding.banner.adapter.getRealPosition(binding.banner.currentItem) + 1)
            }
          ).show(supportFragmentManager, "background")
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        try {
            // The back handler is set again on every onStart. The ?. call skips a layout without
            // iv_back, and any exception is only printed.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                // A lit Save means the shown page differs from the saved style, so leaving asks
                // first.
                if (binding.tvSave.alpha != 0.5f) {
                    dialog()
                } else {
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    /**
     * Like onCreate and onStart, each lifecycle override wraps its super call in page-trace calls.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }
}
