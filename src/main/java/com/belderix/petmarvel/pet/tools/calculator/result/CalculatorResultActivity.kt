/*
 * Shows the feeding calculator's two results, DER in kcal and DFA in grams, together with the
 * pet's name and avatar. The user can save a picture card of these results to the album. onCreate
 * inflates the binding, then initView writes every value twice: once into the visible views and
 * once into the includedImg layout. That layout is the one rendered to a screen-sized bitmap when
 * the save button is tapped. Going back posts CalculatorFinish on EventBus and then closes the
 * page. Each lifecycle override wraps its super call with LaunchManager and PageManger tracing.
 */
package com.belderix.petmarvel.pet.tools.calculator.result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CalculatorFinish
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.loadImageToCircle
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsCalculatorResultBinding
import com.umeng.pagesdk.PageManger

import java.util.UUID

import org.greenrobot.eventbus.EventBus

/**
 * 喂食计算器-计算结果
 */
class CalculatorResultActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and initListener run. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPetToolsCalculatorResultBinding
    /**
     * These labels are resolved once, when the activity is constructed. Each call passes a
     * resource id paired with its key name.
     */
    private val der = SysUtil.getStringLocal(R.string.feedingCalculator_DER_DER, "feedingCalculator_DER_DER")
    private val derDescription = SysUtil.getStringLocal(R.string.feedingCalculator_DER_description, "feedingCalculator_DER_description")
    private val dfa = SysUtil.getStringLocal(R.string.feedingCalculator_DFA_DFA, "feedingCalculator_DFA_DFA")
    private val dfaDescription = SysUtil.getStringLocal(R.string.feedingCalculator_DFA_description, "feedingCalculator_DFA_description")
    private val saveToAlbum = SysUtil.getStringLocal(R.string.feedingCalculator_general_saveToAlbum, "feedingCalculator_general_saveToAlbum")
    private val savedAlbum = SysUtil.getStringLocal(R.string.feedingCalculator_toast_savedAlbum, "feedingCalculator_toast_savedAlbum")

    /**
     * 宠物信息
     */
    @JvmField
    var petImg: PetRes? = null

    /**
     * 计算参数1
     */
    @JvmField
    var calculatorOne: Int = -1

    /**
     * 计算参数2
     */
    @JvmField
    var calculatorTwo: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetToolsCalculatorResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // When petImg is null, both name views are hidden and both avatars show the default head
        // icon. This keeps the saved card consistent with the screen.
        petImg?.let { petImg ->
            binding.tvPetName.visibility = View.VISIBLE
            binding.includedImg.tvPetName2.visibility = View.VISIBLE
            binding.tvPetName.text = petImg.nickname
            binding.includedImg.tvPetName2.text = petImg.nickname
            loadImageToCircle(this, binding.ivPetHead, petImg.avatar)
            loadImageToCircle(this, binding.includedImg.ivPetHead2, petImg.avatar)
        } ?: kotlin.run {
            binding.tvPetName.visibility = View.GONE
            binding.includedImg.tvPetName2.visibility = View.GONE
            binding.ivPetHead.setImageResource(R.mipmap.icon_head_default)
            binding.includedImg.ivPetHead2.setImageResource(R.mipmap.icon_head_default)
        }

        binding.tvCalculatorOneTitle.text = der
        binding.tvCalculatorOneDes.text = derDescription
        // The value is shown as-is. If the extra was missing, the screen shows "-1kcal", and
        // likewise "-1g" below.
        binding.tvCalculatorOneValue.text = "${calculatorOne}kcal"
        binding.includedImg.tvCalculatorOneTitle2.text = der
        binding.includedImg.tvCalculatorOneDes2.text = derDescription
        binding.includedImg.tvCalculatorOneValue2.text = "${calculatorOne}kcal"
        binding.tvCalculatorTwoTitle.text = dfa
        binding.tvCalculatorTwoDes.text = dfaDescription
        binding.tvCalculatorTwoValue.text = "${calculatorTwo}g"
        binding.includedImg.tvCalculatorTwoTitle2.text = dfa
        binding.includedImg.tvCalculatorTwoDes2.text = dfaDescription
        binding.includedImg.tvCalculatorTwoValue2.text = "${calculatorTwo}g"
        binding.tvPetSave.text = saveToAlbum
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        binding.tvPetSave.onClick {
            // A random UUID gives each save a distinct file name, so repeated saves produce
            // separate files.
            val fileName = UUID.randomUUID().toString()
            // The includedImg layout is captured, not the whole screen.
            val viewBitmap: Bitmap = createViewBitmap(binding.includedImg.root)
            // A toast appears only when saveBitmapToAlbum returns true. A false result shows
            // nothing to the user.
            if (SaveUtils.saveBitmapToAlbum(this@CalculatorResultActivity, viewBitmap, "", fileName)) {
                ToastPet.showShort(savedAlbum)
            }
        }
        binding.ivBackCustom.onClick {
            // The event is posted before finish(), so subscribers are notified while this page is
            // still closing.
            EventBus.getDefault().post(CalculatorFinish())
            finish()
        }
    }

    /**
     * 通过view生成一个屏幕大小的Bitmap
     */
    private fun createViewBitmap(v: View): Bitmap {
        // The bitmap is sized to the phone's pixels, not the view's. ARGB_8888 takes 4 bytes per
        // pixel, so 1080x2340 allocates 10,108,800 bytes on every save.
        val bitmap = Bitmap.createBitmap(
            SizeUtils.getPhoneWidthPixels(this),
            SizeUtils.getPhoneHeightPixels(this), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The view draws at its current layout size. Any bitmap area the view does not cover stays
        // transparent.
        v.draw(canvas)
        return bitmap
    }

    override fun onPause() {
        // Tracing brackets super.onPause so the traced span covers only the framework call.
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        // Only a LaunchManager trace is recorded here, with no PageManger begin/end pair.
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // This is the one LaunchManager trace passed false, and it runs after the PageManger span
        // closes.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        // The LaunchManager trace runs before the PageManger span opens around super.onStart.
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        // As in onRestart, only the LaunchManager trace is recorded before super.onStop.
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
