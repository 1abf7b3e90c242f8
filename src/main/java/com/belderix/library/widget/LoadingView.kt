/*
 * Shows one modal loading dialog for an activity and takes it down again. show creates the dialog
 * lazily, updates its text and displays it unless it is already visible or the activity is
 * finishing. dismiss closes it only while the activity is not destroyed, then always drops the
 * reference, so the next show builds a fresh dialog.
 */
package com.belderix.library.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.belderix.library.R

class LoadingView(private val context: AppCompatActivity) {
    private var view: LoadingDialog? = null


    @Synchronized
    fun show(message: String) {
        try {
            if (view == null) {
                view = LoadingDialog(context, message)
            }
            // Before the dialog's first onCreate this does nothing, and the text given to the
            // constructor fills the view instead.
            view?.setMessage(message)
            if (view?.isShowing == true || context.isFinishing) {
                return
            }
            view?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun dismiss() {
        if (!context.isDestroyed) {
            view?.dismiss()
        }
        view = null
    }


    class LoadingDialog(context: Context, private val message: String) : Dialog(context) {
        private var messageView: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.sub_loading_dialog)
            setCanceledOnTouchOutside(false)
            messageView = findViewById(R.id.tv_message)
            messageView?.text = message
        }

        fun setMessage(message: String) {
            messageView?.text = message
        }
    }
}
