/*
 * Shows three step images for a provisioning flow and moves a loading image along them as progress
 * rises. updateProgress sorts the value into one of three bands split at 33 and 66, then uses
 * Glide to load images into the views for that band. Earlier steps are not cleared, so each call
 * only overwrites the views its own band touches.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belderix.library.R

/**
 * 窗台查找配网 图片版
 */
class ProvisionPercentNewView : RelativeLayout {

    /**
     * The three step views come from the inflated layout; only updateProgress changes their
     * images.
     */
    private lateinit var ivFind: AppCompatImageView
    private lateinit var ivRegister: AppCompatImageView
    private lateinit var ivInit: AppCompatImageView

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val contentView = View.inflate(
            context,
            R.layout.view_provision_percent_new, null
        )
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ivFind = contentView.findViewById(R.id.step_process_device)
        ivRegister = contentView.findViewById(R.id.step_process_device_cloud)
        ivInit = contentView.findViewById(R.id.step_process_device_init)
        addView(contentView)


    }


    fun updateProgress(progress: Int) {
        when {
            // Above 66, e.g. 80: the loading image moves to ivInit and ivRegister gets the
            // selected icon, while ivFind keeps whatever an earlier call loaded.
            progress > 66 -> {
                Glide.with(this@ProvisionPercentNewView)
                    .load(R.drawable.bg_device_loading)
                    .transform(CenterCrop())
                    .into(ivInit)
                Glide.with(this@ProvisionPercentNewView)
                    .load(R.mipmap.icon_device_reset_select)
                    .transform(CenterCrop())
                    .into(ivRegister)

            }
            // From 34 to 66 inclusive, e.g. 50: the loading image goes on ivRegister and ivFind
            // gets the selected icon.
            progress > 33 -> {
                Glide.with(this@ProvisionPercentNewView)
                    .load(R.drawable.bg_device_loading)
                    .transform(CenterCrop())
                    .into(ivRegister)
                Glide.with(this@ProvisionPercentNewView)
                    .load(R.mipmap.icon_device_reset_select)
                    .transform(CenterCrop())
                    .into(ivFind)
            }
            else -> {
                // 33 or lower, negatives included, only puts the loading image on ivFind.
                Glide.with(this@ProvisionPercentNewView)
                    .load(R.drawable.bg_device_loading)
                    .transform(CenterCrop())
                    .into(ivFind)

            }
        }
    }

}
