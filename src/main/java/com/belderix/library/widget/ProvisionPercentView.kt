/*
 * Shows a progress bar with three step icons for provisioning. The find icon starts rotating as
 * soon as the view is built, and updateProgress only moves the bar.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.belderix.library.R
import com.belderix.library.ext.getRotationAnimator

/**
 * 窗台查找配网
 */
class ProvisionPercentView : RelativeLayout {

    private lateinit var ivFind: AppCompatImageView
    private lateinit var ivRegister: AppCompatImageView
    private lateinit var ivInit: AppCompatImageView
    private lateinit var progressBar: ProgressBar

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val contentView = View.inflate(
            context,
            R.layout.view_provision_percent, null
        )
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        progressBar = contentView.findViewById(R.id.progress_provision)
        ivFind = contentView.findViewById(R.id.step_find_device)
        ivRegister = contentView.findViewById(R.id.step_register_device)
        ivInit = contentView.findViewById(R.id.step_init_device)
        addView(contentView)
        // The animation starts on construction, before any progress is reported, and no method in
        // this class changes it.
        ivFind.getRotationAnimator().start()

    }


    fun updateProgress(progress: Int) {
        // The value is passed straight through, and ProgressBar itself clamps it to the bar's
        // range.
        progressBar.progress = progress
    }

}
