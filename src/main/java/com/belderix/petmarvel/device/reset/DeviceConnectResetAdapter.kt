/*
 * Binds the reset-step beans to rows showing a title, an optional description, an icon and a
 * selected marker. The list is held by reference, so the activity changes the beans' isSelect
 * flags in place and then calls notifyDataSetChanged. Row taps are passed back through the
 * constructor callback together with the bean and its position.
 */
package com.belderix.petmarvel.device.reset

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.local.DeviceConnectResetBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemSupportDeviceResetNewBinding

class DeviceConnectResetAdapter(
    private val data: List<DeviceConnectResetBean>,
    private val onItemClickListener: (bean: DeviceConnectResetBean, position: Int) -> Unit
) : RecyclerView.Adapter<DeviceConnectResetAdapter.VH>() {

    inner class VH(private val binding: ItemSupportDeviceResetNewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: DeviceConnectResetBean, position: Int) {
            binding.tvSupportDeviceContent.text = bean.connectText
            //简单的说明文字
            if (TextUtils.isEmpty(bean.connectTextDes)) {
                binding.tvSupportDeviceContentDes.visibility = View.GONE
            } else {
                binding.tvSupportDeviceContentDes.visibility = View.VISIBLE
                binding.tvSupportDeviceContentDes.text = bean.connectTextDes
            }
            binding.ivSupportDevice.setImageResource(bean.icon)
            // The marker's selected state mirrors the bean's isSelect flag, so it updates on the
            // next rebind.
            binding.ivSelect.isSelected = bean.isSelect
            // The callback keeps the position from bind time. It stays correct because every
            // change redraws the whole list.
            itemView.onClick { onItemClickListener(bean, position) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ItemSupportDeviceResetNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(
            binding
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }
}
