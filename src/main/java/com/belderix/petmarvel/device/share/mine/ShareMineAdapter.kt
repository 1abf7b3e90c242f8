/*
 * Shows each shared user of a device as a row with its description and identityAlias. A click on
 * the row's scrollable view is handed to the caller through deleteListener. The adapter renders
 * the caller's list directly, so the rows change only when the owner changes that list and
 * notifies the adapter.
 */
package com.belderix.petmarvel.device.share.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.BindByDevBean
import com.belderix.library.databinding.ListItemShareBinding
import com.belderix.library.ext.onClick

class ShareMineAdapter(
    val data: MutableList<BindByDevBean>,
    val deleteListener: (device: BindByDevBean) -> Unit
) : RecyclerView.Adapter<ShareMineAdapter.VH>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ListItemShareBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position, deleteListener)
    }


    inner class VH(private val binding: ListItemShareBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            bean: BindByDevBean, position: Int,
            deleteListener: (device: BindByDevBean) -> Unit
        ) {
            // The lambda captures the bean given to this bind call, so the click reports the item
            // the row currently shows.
            binding.scrollable.onClick {
                deleteListener(bean)
            }
            binding.tvAddTime.text = bean.description
            binding.tvUserName.text = bean.identityAlias
        }
    }

}
