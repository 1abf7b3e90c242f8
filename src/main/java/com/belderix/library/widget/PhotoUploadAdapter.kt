/*
 * Binds a list of upload entries to item views, where each entry is either an add tile or a media
 * tile. The adapter inflates one layout per item. The view holder picks which image views are
 * visible from the entry's flags and loads a rounded image for media entries. It forwards taps on
 * the add or delete icons to the two callbacks given at construction.
 */
package com.belderix.library.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.R
import com.belderix.library.bean.local.PhotoUploadBean
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick

class PhotoUploadAdapter(private val allowAdd: Boolean, private val data: List<PhotoUploadBean>, val addListener: () -> Unit, val deleteListener: (bean: PhotoUploadBean, position: Int) -> Unit) :
    RecyclerView.Adapter<PhotoUploadAdapter.PhotoUploadVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoUploadVH {
        return PhotoUploadVH(LayoutInflater.from(parent.context).inflate(R.layout.item_view_upload_photo, parent, false))
    }
    override fun onBindViewHolder(holder: PhotoUploadVH, position: Int) {
        val bean = data[position]
        holder.bind(bean,position)
    }

    override fun getItemCount() = data.size

    inner class PhotoUploadVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivPhoto = itemView.findViewById<AppCompatImageView>(R.id.iv_photo)
        private val ivType = itemView.findViewById<AppCompatImageView>(R.id.iv_type)
        private val ivDelete = itemView.findViewById<AppCompatImageView>(R.id.iv_delete_photo)
        private val ivAdd = itemView.findViewById<AppCompatImageView>(R.id.iv_photo_select)

        fun bind(bean: PhotoUploadBean,position: Int) {
            // The video marker is set from isMp4 alone, whether or not the entry is an add tile.
            if (bean.isMp4) {
                ivType.visibility = View.VISIBLE
            } else {
                ivType.visibility = View.GONE
            }
            if (bean.isAdd) {
                ivPhoto.visibility = View.GONE
                ivDelete.visibility = View.GONE
                ivAdd.visibility = View.VISIBLE
            } else {
                ivAdd.visibility = View.GONE
                ivPhoto.visibility = View.VISIBLE
                // When getPath returns null, no image is loaded into the photo view.
                bean.getPath()?.let { loadImageToCorner(itemView.context, ivPhoto, it) }
                // The delete icon appears only on media entries and only when allowAdd is true; an
                // add tile never shows it.
                if (allowAdd) {
                    bean.showDelete()
                    ivDelete.visibility = View.VISIBLE
                } else {
                    ivDelete.visibility = View.GONE
                }
            }
            ivAdd.onClick {
                addListener()
            }
            ivDelete.onClick {
                // The position passed out is the one captured at bind time, so it matches data
                // only until the list changes and the item is rebound.
                deleteListener(bean,position)
            }
        }
    }
}
