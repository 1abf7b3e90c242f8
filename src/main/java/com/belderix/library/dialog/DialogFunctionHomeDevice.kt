/*
 * Shows a bottom dialog with share, delete and cancel actions. When isShowShare is false, the
 * share row and its divider line are hidden. Share and delete pass their localized button label to
 * itemClickListener and then dismiss, while cancel only dismisses.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belderix.library.R
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogFunctionHomeDevice(
    private val isShowShare: Boolean,
    private val itemClickListener: (Int, String) -> Unit
) : BaseDialogBottom() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_function_home_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvFunctionShare = view.findViewById<TextView>(R.id.tv_func_share)
        val viewLine1 =  view.findViewById<View>(R.id.view_line1)
        val tvFunctionDelete = view.findViewById<TextView>(R.id.tv_func_delete)
        val tvFunctionCancel = view.findViewById<TextView>(R.id.tv_func_cancel)
        if(isShowShare){
            tvFunctionShare.visibility = View.VISIBLE
            viewLine1.visibility = View.VISIBLE
        }else{
            // GONE rather than INVISIBLE, so the hidden share row and line take no space and
            // delete moves up.
            tvFunctionShare.visibility = View.GONE
            viewLine1.visibility = View.GONE
        }

        tvFunctionShare.onClick {
            // Share and delete both pass position 0, so the listener can tell them apart only by
            // the label string.
            itemClickListener.invoke(0, SysUtil.getString(R.string.deviceShareDeletePopup_button_share))
            dismiss()
        }

        tvFunctionDelete.onClick {
            itemClickListener.invoke(0,SysUtil.getString(R.string.deviceShareDeletePopup_button_delete))
            dismiss()
        }
        tvFunctionCancel.onClick {
            // Cancel never calls itemClickListener.
            dismiss()
        }
    }
}
