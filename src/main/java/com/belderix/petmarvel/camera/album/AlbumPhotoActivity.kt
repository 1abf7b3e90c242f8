/*
 * Shows one album photo full width at a 16:9 height and lets the user delete it. The path is
 * filled by the ARouter injector, drawn in initData, and turned into a Uri for deletion in the
 * delete button's listener. Deletion can finish two ways: the FileUtilCallback reports success
 * directly, or a result comes back under requestCode in onActivityResult. Both paths post an Album
 * event and close the screen. Each lifecycle override wraps its call to super with page and launch
 * tracing.
 */
package com.belderix.petmarvel.camera.album

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.Album
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.FileUtilCallback
import com.belderix.library.util.LocalChangeImageUtil
import com.belderix.library.util.SizeUtils
import com.belderix.petmarvel.databinding.ActivityAlbumPhotoBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus

@Route(path = "/page/carmera/album/photo")
class AlbumPhotoActivity : BaseActivity() {
    // Filled from the "path" extra by AlbumPhotoActivity$$ARouter$$Autowired
    @JvmField
    var path: String? = null
    /**
     * Ties the delete request to the onActivityResult branch that treats RESULT_OK as a finished
     * deletion.
     */
    private val requestCode = 1002
    private lateinit var binding: ActivityAlbumPhotoBinding
    private val uris = ArrayList<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this,"onCreate",true)
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before initView, initListener and initData,
        // which all read it.
        binding = ActivityAlbumPhotoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        initView()
        initListener()
        initData()
        PageManger.onTracePageEnd(this,"onCreate",true)
    }

    private fun initView() {
        // The height is screen width * 9 / 16 in integer pixels; for example, a width of 1080
        // gives 607.
        binding.ivPhoto.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).height =
                SizeUtils.getPhoneWidthPixels(this@AlbumPhotoActivity) * 9 / 16
        }
    }

    private fun initListener() {
        binding.apply {
            ivPhotoDelete.setOnClickListener {
                // With a null path, or a path getFileUri cannot resolve, the button does nothing.
                path?.let {
                    LocalChangeImageUtil.getFileUri(this@AlbumPhotoActivity, it)?.let { uri ->
                        uris.add(uri)
                        LocalChangeImageUtil.deleteFilesUri(this@AlbumPhotoActivity,
                            uris,
                            requestCode,
                            object : FileUtilCallback {
                                override fun onResult(success: Boolean) {
                                    // On failure nothing is posted and the screen stays open.
                                    if (success) {
                                        EventBus.getDefault().post(Album())
                                        this@AlbumPhotoActivity.finish()
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    private fun initData() {
        binding.apply {
            path?.let {
                // A corner radius of 0 draws the photo with square corners.
                loadImageToCorner(this@AlbumPhotoActivity, ivPhoto, it, 0)
            }
        }
    }

    override fun onActivityResult(requestCodes: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCodes, resultCode, data)
        when (requestCodes) {
            requestCode -> {
                if (resultCode == RESULT_OK) {
                    EventBus.getDefault().post(Album())
                    this@AlbumPhotoActivity.finish()
                }
            }
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this,"onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume",true)
        super.onResume()
        PageManger.onTracePageEnd(this,"onResume",true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this,"onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }


}
