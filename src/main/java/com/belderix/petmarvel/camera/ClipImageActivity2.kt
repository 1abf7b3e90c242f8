/*
 * Crops an image passed in by URI and hands the result back as a JPEG file path. onCreate inflates
 * the layout, then initView attaches the title bar's right-side action and initData loads the
 * source image and records outUri; that action relies on both having run. On tap it crops the
 * view, saves the bitmap through generateUri and finishes with the path under the extra "path".
 * The lifecycle overrides surround their super calls with page-trace calls.
 */
package com.belderix.petmarvel.camera

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityClipImageTwoBinding
import com.umeng.pagesdk.PageManger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ClipImageActivity2 : BaseActivity() {
    private lateinit var binding: ActivityClipImageTwoBinding
    /**
     * Filled from the "outputUri" extra in initData; generateUri treats its path component as the
     * file to write.
     */
    var outUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityClipImageTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    fun initView() {
        binding.tvTitleClip.setRightTextListener {
            val bitmap = binding.clipviewlayout.clip();
            val file: File? = generateUri(bitmap);
            val i = Intent()
            i.putExtra("path", file?.path)
            // Code 1001 is set only if a file came back; otherwise finish leaves the default
            // RESULT_CANCELED for the caller.
            if (file != null) setResult(1001, i)
            finish()
        }
    }

    fun initData() {
        // The "uri" extra names the image shown in the clip view for cropping.
        val uri = intent.getParcelableExtra<Uri>("uri")
        outUri = intent.getParcelableExtra("outputUri")
        binding.clipviewlayout.setImageSrc(uri)
    }

    // Writes the cropped bitmap as JPEG to the file behind outUri.
    private fun generateUri(zoomedCropBitmap: Bitmap?): File? {
        // A null bitmap yields null, which makes the click handler skip setResult.
        if (zoomedCropBitmap == null) return null;
        var file: File? = null
        var out: OutputStream? = null
        try {
            file = File(outUri!!.path!!)
            out = FileOutputStream(file)
            zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e1: IOException) {
            if (file != null) {
                Log.e("updateAvatar", "Cannot open file: " + file.absolutePath, e1)
            } else {
                Log.e("updateAvatar", "file=null", e1)
            }
            // Any IOException from opening or compressing is logged and turned into null so no
            // result is returned.
            return null
        } finally {
            // Closes the stream on every path; a failing close is printed but does not change the
            // returned file.
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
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
