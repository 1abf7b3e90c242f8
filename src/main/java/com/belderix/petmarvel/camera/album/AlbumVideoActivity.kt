/*
 * Plays a local video from the injected path in a player whose height is set to a 16:9 share of
 * the screen width, with a media controller attached. The delete button resolves the path to a
 * content Uri and hands it, with the request code, to the delete helper. Success from the helper's
 * callback or from onActivityResult posts an Album event on the default EventBus and closes the
 * screen. The lifecycle overrides only wrap their super calls with page tracing calls.
 */
package com.belderix.petmarvel.camera.album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.Album
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.FileUtilCallback
import com.belderix.library.util.LocalChangeImageUtil
import com.belderix.library.util.SizeUtils
import com.belderix.library.widget.video.MmediaController
import com.belderix.petmarvel.databinding.ActivityAlbumVideoBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

/**
 * description ：相册视频播放
 */
class AlbumVideoActivity:BaseActivity() {

    private lateinit var binding: ActivityAlbumVideoBinding

    /**
     * Passed to the delete helper and matched again in onActivityResult, so a deletion confirmed
     * there ends the screen just as a direct success does.
     */
    private val requestCode = 1003
    /**
     * Each click on the delete button appends the current video's Uri to this list before the list
     * goes to the helper.
     */
    private val uris = ArrayList<Uri>()

    /**
     * Filled by ARouter's autowiring from the "path" extra; while it is null, the delete button
     * does nothing.
     */
    @JvmField
    @Autowired
    var path: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = binding.palyVideo.layoutParams as ViewGroup.MarginLayoutParams
        // Integer division: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels of height.
        params.height = SizeUtils.getPhoneWidthPixels(this) * 9 / 16 // 动态设置控件大小
        initListener()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initListener() {
        binding.palyVideo.setVideoPath(path)
        binding.palyVideo.start()
        MmediaController(this).setPlayerParent(binding.playerParent).setPlayer(binding.palyVideo).build()
        binding.ivVideoDelete.setOnClickListener {
            path?.let {
                // If the path resolves to no Uri, the click does nothing.
                LocalChangeImageUtil.getVideoUri(this, it)?.let { uri ->
                    uris.add(uri)
                    LocalChangeImageUtil.deleteFilesUri(this, uris, requestCode, object : FileUtilCallback{
                        override fun onResult(success: Boolean) {
                            // A false result leaves the screen open and posts nothing.
                            if (success){
                                EventBus.getDefault().post(Album())
                                finish()
                            }
                        }

                    })
                }
            }
        }
    }

    override fun onActivityResult(requestCodes: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCodes, resultCode, data)
        if (requestCodes == requestCode && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(Album())
            finish()
        }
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
