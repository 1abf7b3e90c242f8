/*
 * Shows photos in a RecyclerView, backed by one mutable list of PhotoUploadBean in which an entry
 * with isAdd true is the add placeholder and the other entries hold an uploaded URL. The
 * constructor fills the list and hands it to PhotoUploadAdapter. Its callbacks either start a
 * pick-and-upload through the private setData or delete an entry. Picking needs bindActivity
 * first, and each picked file is inserted at the front once its upload returns a URL.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.R
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.bean.local.PhotoUploadBean
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.photo.PhotoChooser
import java.lang.ref.WeakReference

/**
 * 照片上传控件
 */
class PhotoUploadView : RelativeLayout {

    /**
     * The adapter is given this same list, so every change here is followed by
     * notifyDataSetChanged to redraw.
     */
    private val data = mutableListOf<PhotoUploadBean>()
    /**
     * Held weakly so the view does not keep the activity alive; if it was never bound or has been
     * collected, picking does nothing.
     */
    private var aty: WeakReference<BaseActivity>? = null
    internal var maxCount = 4
    var allowAdd = true
    private lateinit var rvPhoto: RecyclerView
    private lateinit var tvPhotoTitle: TextView
    internal var adapter: PhotoUploadAdapter? = null
    internal val ossRepository = OssRepository()

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context?.obtainStyledAttributes(
            attrs, R.styleable.PhotoUploadView
        )
        // A missing attribute or a null context both fall back to true.
        allowAdd = ta?.getBoolean(R.styleable.PhotoUploadView_allowAdd, true) ?: true
        ta?.recycle()
        val contentView = RelativeLayout.inflate(context, R.layout.view_upload_photo, null)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rvPhoto = contentView.findViewById(R.id.rv_photo)
        tvPhotoTitle = contentView.findViewById(R.id.tv_photo_title)
        tvPhotoTitle.isGone = !allowAdd

        // When adding is allowed this appends the placeholder, so a new view starts with a single
        // add entry.
        setAddData()
        adapter = PhotoUploadAdapter(allowAdd, data, { setData() }) { _, index ->
            //删除点击回调
            data.removeAt(index)
            setAddData()
            adapter?.notifyDataSetChanged()
        }
        rvPhoto.adapter = adapter
        addView(contentView)
    }

    fun bindActivity(baseActivity: BaseActivity) {
        aty = WeakReference(baseActivity)
    }

    /**
     * The placeholder has a null pathUrl, so it is filtered out; callers get a new list, not the
     * backing one.
     */
    fun getData(): List<PhotoUploadBean> {
        return data.filter {
            !it.pathUrl.isNullOrEmpty()
        }
    }

    /**
     * Null or empty input leaves the list as it is; otherwise the whole list, placeholder
     * included, is replaced by entries whose URL slot holds the given strings.
     */
    fun setData(mData: List<String>?) {
        if (mData.isNullOrEmpty()) {
            return
        }
        data.clear()
        data.addAll(mData.map { PhotoUploadBean(null,it,false) })
        adapter?.notifyDataSetChanged()
    }

    private fun setAddData() {
        val addBean = data.firstOrNull { it.isAdd }
        if (addBean == null&&allowAdd) {
            data.add(PhotoUploadBean(null, null, true))
        }
    }

    private fun setData() {
        // The list counts as full when it has maxCount entries and the last one is a real photo,
        // e.g. four photos with maxCount 4; then no chooser opens.
        if (data.size == maxCount && !data[maxCount - 1].isAdd) {
            return
        }
        aty?.get()?.let {
            // Opens the album with cropping off and videos allowed.
            PhotoChooser(
                1, needClip = false, isNeedVideo = true, onResult = { path ->
                    showLoading()
                    requestNet {
                        ossRepository.uploadFile(3, path) { pathUrl ->
                            dismissLoading()
                            // The newest upload goes first, which keeps the placeholder at the end
                            // of the list.
                            data.add(0, PhotoUploadBean(path, pathUrl, false))
                            // Example with maxCount 4: two photos plus the placeholder become four
                            // entries after this insert, so the placeholder is removed.
                            if (data.size >= maxCount) {
                                data.removeAll { bean -> bean.isAdd }
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            ).openAlbum(it)
        }

    }

}
