/*
 * Shows the local album of photos and videos for one bound device, with an edit mode for choosing
 * and deleting items. The view model loads grouped media into the shared data list, which the
 * adapter displays. Chosen flags on each group's devices drive the select-all and delete buttons.
 * Deletion turns chosen paths into content URIs, hands them to LocalChangeImageUtil, then reloads
 * on success. Lifecycle overrides wrap their super calls with page tracing.
 */
package com.belderix.petmarvel.camera.album

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.Album
import com.belderix.library.bean.local.MediaTimeBean
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.FileUtilCallback
import com.belderix.library.util.LocalChangeImageUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityAlbumBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 普宠 本地相册
 */
class AlbumActivity : BaseActivity() {

    /**
     * Filled from the intent's deviceInfo extra by the ARouter syringe; while null, no album data
     * is ever requested.
     */
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null

    private val vm: AlbumVM by viewModels()
    private lateinit var binding: ActivityAlbumBinding

    private var isEdittextMode = false//true可多选，false不可多选

    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place, never
     * replaced, before notifying.
     */
    private val data = ArrayList<MediaTimeBean>()
    /**
     * Content URIs awaiting deletion; they stay in the list until a success path clears them,
     * which onActivityResult checks.
     */
    private val uris = ArrayList<Uri>()

    private lateinit var adapter: AlbumAdapterNew
    private val requestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: binding must exist before listeners, and initRv must set the lateinit
        // adapter before initData's observer calls it.
        initListener()
        initRv()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initListener() {
        binding.tvTitleAlbum.setRightTextListener {
            changeChoseAllStatus()
        }
        binding.tvChoseAll.setOnClickListener {
            // Flips every item to the opposite of the button's current state: when it is
            // unselected, all items become chosen and both buttons turn selected.
            if (data.size > 0) {
                val isSelect = binding.tvChoseAll.isSelected
                for (item in data) {
                    item.devices?.forEach {
                        it.isChose = !isSelect
                    }
                }
                binding.tvChoseAll.isSelected = !isSelect
                adapter.notifyDataSetChanged()
                changeAllAndSingleStatus(!isSelect, !isSelect)
            }
        }
        binding.tvDeleteData.setOnClickListener {
            // The delete button is selected only when at least one item is chosen, so nothing
            // happens otherwise.
            if (binding.tvDeleteData.isSelected) {
                uris.clear()
                if (data.size > 0) {
                    for (item in data) {
                        item.devices?.forEach {
                            if (it.isChose) {
                                var fileUri: Uri? = null
                                // Type 1 is resolved as an image URI, anything else as a video;
                                // paths that give no URI are skipped.
                                if (it.type == 1) {//图片
                                    fileUri = LocalChangeImageUtil.getFileUri(this, it.path)
                                } else {//视频
                                    fileUri = LocalChangeImageUtil.getVideoUri(this, it.path)
                                }
                                if (fileUri != null) {
                                    uris.add(fileUri)
                                }
                            }
                        }
                    }
                    if (uris.size > 0) {
                        LocalChangeImageUtil.deleteFilesUri(this, uris, requestCode, object: FileUtilCallback {
                            override fun onResult(iSuccess: Boolean) {
                                if (iSuccess) {
                                    changeChoseAllStatus()
                                    uris.clear()
                                    // After a successful delete, edit mode is toggled, and the
                                    // album is reloaded for the same device.
                                    deviceInfo?.let { vm.openAlbumData(this@AlbumActivity, it.iotid) }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    private fun initRv() {
        adapter = AlbumAdapterNew(data) {
            if (data.size > 0) {
                // isChose ends true only if every item is chosen, isChoseOne if any is. Example: 3
                // items with 2 chosen gives false and true, so select-all is off and delete is on.
                // With no items at all, isChose stays true.
                var isChose = true
                var isChoseOne = false
                for (mediaTimeBean in data) {
                    mediaTimeBean.devices?.forEach {
                        if (!(it.isChose)) {
                            isChose = it.isChose
                        }
                        if (it.isChose) {
                            isChoseOne = it.isChose
                        }
                    }
                }
                changeAllAndSingleStatus(isChose, isChoseOne)
            }
        }
        binding.rvPhotoVideo.layoutManager = LinearLayoutManager(this)
        binding.rvPhotoVideo.adapter = adapter
    }

    private fun initData() {
        vm.photoAndVideo.observe(this) {
            // A null emission is ignored, so the previous list remains shown.
            if (it != null) {
                data.clear()
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        deviceInfo?.let { vm.openAlbumData(this, it.iotid) }
    }


    /**
     * Any Album event reloads the current device's album; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(album: Album) {
        deviceInfo?.let { vm.openAlbumData(this, it.iotid) }
    }

    /**
     * 切换到编辑状态，或有编辑状态切换到不可编辑状态
     */
    private fun changeChoseAllStatus() {
        if (isEdittextMode) {
            isEdittextMode = false
            binding.clEdittextMode.visibility = View.GONE
            binding.tvTitleAlbum.setTvRightColor(getColor(R.color.color_5ECACB))
            val tvRight = getString(R.string.A7Album_button_manage)
            binding.tvTitleAlbum.setTvRight(tvRight)
            vm.changeEdittext(isEdittextMode)
        } else {
            isEdittextMode = true
            binding.clEdittextMode.visibility = View.VISIBLE
            binding.tvTitleAlbum.setTvRightColor(getColor(R.color.green_4DB6AF))
            val tvRight = getString(R.string.A7Album_button_cancel)
            binding.tvTitleAlbum.setTvRight(tvRight)
            vm.changeEdittext(isEdittextMode)
        }
        // Entering or leaving edit mode always clears both button states.
        changeAllAndSingleStatus(false, false)
    }

    //切换全选，删除按钮的状态
    private fun changeAllAndSingleStatus(isChose: Boolean, isChoseOne: Boolean) {
        binding.tvChoseAll.isSelected = isChose
        binding.tvDeleteData.isSelected = isChoseOne
    }

    override fun onActivityResult(requestCodes: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCodes, resultCode, data)
        // Acts only for this screen's delete request code with RESULT_OK, and only while URIs are
        // still pending, so a delete already handled by the callback is not repeated.
        if (requestCodes == requestCode) {
            if (resultCode ==  RESULT_OK) {
                if (uris.size > 0) {
                    deviceInfo?.let { vm.openAlbumData(this, it.iotid) }
                    changeChoseAllStatus()
                    uris.clear()
                }
            }
        }
    }

    override fun onPause() {
        // Each lifecycle override brackets its super call with page-trace begin and end markers.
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
