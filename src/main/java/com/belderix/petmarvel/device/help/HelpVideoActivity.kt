/*
 * Plays a help video. onCreate inflates the layout, sizes the video view to a 16:9 box across the
 * screen width, then starts playback of path and attaches a media controller. path is read only
 * once, in initData, so it must be set before onCreate reaches that call. The lifecycle overrides
 * add only page-trace calls around the superclass methods.
 */
package com.belderix.petmarvel.device.help

import android.os.Bundle
import android.view.ViewGroup
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.video.MmediaController
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityHelpVideoBinding

class HelpVideoActivity:BaseActivity() {
    private lateinit var binding:ActivityHelpVideoBinding
    // filled from the "path" intent extra by HelpVideoActivity$$ARouter$$Autowired
    @kotlin.jvm.JvmField
    var path: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Trace begin calls come before super and end calls come after it, so each traced span
        // covers the superclass work.
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onCreate",true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onCreate",true)
        super.onCreate(savedInstanceState)
        binding=ActivityHelpVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs first so the player has its final height before playback starts.
        initView()
        initData()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onCreate",true)
    }

    private fun initView(){
        binding.tvTitleVideo.setIvLeftSrc(R.mipmap.icon_back_white)
        binding.tvTitleVideo.setTvTitleColor(SysUtil.getColor(R.color.white))
        binding.tvTitleVideo.setTitleViewBackground(SysUtil.getColor(R.color.black))
        val layoutParams = binding.palyVideo.layoutParams as ViewGroup.MarginLayoutParams
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
        // 1080*9/16 = 607 px.
        layoutParams.height = SizeUtils.getPhoneWidthPixels(this) * 9/16
    }

    private fun initData(){
        binding.palyVideo.setVideoPath(path)
        binding.palyVideo.start()
        // The controller is built after start and is given both the player and its parent
        // container.
        MmediaController(this)
            .setPlayerParent(binding.playerParent)
            .setPlayer(binding.palyVideo)
            .build()
    }
    override fun onPause() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onPause",true)
        super.onPause()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onPause",true)
    }

    override fun onRestart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onReStart",true)
        super.onRestart()
    }

    override fun onResume() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onResume",true)
        super.onResume()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onResume",true)
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onResume",false)
    }

    override fun onStart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStart",true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onStart",true)
        super.onStart()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onStart",true)
    }

    override fun onStop() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStop",true)
        super.onStop()
    }
}
