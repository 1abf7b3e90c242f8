/*
 * Shows a bottom dialog that lists the given strings in a RecyclerView, with a divider decoration
 * and a cancel button. Tapping an item passes its position and text to itemClickListener and then
 * dismisses the sheet, so the caller never has to close it.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.R
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.decoration.LinearDecoration

class DialogFunction(
    private val title: String? = null,             // 标题
    private val data: List<String>,
    private val remind_type: Int?,
    private val itemClickListener: (Int, String) -> Unit
) : BaseDialogBottom() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_function, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvCancel = view.findViewById<TextView>(R.id.tv_func_cancel)
        val rv = view.findViewById<RecyclerView>(R.id.rv_func)
        tvCancel.onClick {
            dismiss()
        }
        rv.addItemDecoration(LinearDecoration(requireContext(), RecyclerView.VERTICAL).apply {
            // If the drawable lookup returns null, setDrawable is skipped and the decoration keeps
            // whatever divider it already had.
            SysUtil.getDrawable(R.drawable.shape_divider_dialog)?.let {
                setDrawable(it)
            }
        })
        rv.adapter = FuncAdapter(data, remind_type) { position, bean ->
            itemClickListener.invoke(position, bean)
            // Dismissal comes after the listener call, so each selection is reported before the
            // sheet closes.
            dismiss()
        }
    }
}
