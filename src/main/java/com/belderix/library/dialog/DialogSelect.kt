/*
 * Lists caller-given SelectBean items under an optional title. Choosing an item passes its index
 * and bean to the listener and then closes the dialog. onCreateView inflates the layout,
 * onViewCreated finds views by id, and DialogSingleAdapter supplies the rows.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.R
import com.belderix.library.bean.local.SelectBean

class DialogSelect(
    private val title: String? = null,
    private val data: List<SelectBean>,
    private val itemClickListener: (index: Int, data: SelectBean) -> Unit
) :
    BaseDialogBottom() {
    private lateinit var rvSelect: RecyclerView
    private lateinit var tvTitle: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_select_title)
        rvSelect = view.findViewById(R.id.rv_select)

        // With a null title, the title view keeps whatever text the layout gives it.
        title?.let {
            tvTitle.text = it
        }

        // This lambda wraps the caller's listener so that every selection also dismisses the
        // dialog.
        rvSelect.adapter = DialogSingleAdapter(data) { index: Int, select: SelectBean ->
            itemClickListener(index, select)
            dismiss()
        }
    }
}
