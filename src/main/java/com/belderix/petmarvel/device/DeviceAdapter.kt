/*
 * Shows a fixed list of DeviceSupportRes items in a RecyclerView, each row with a name, product
 * model and Glide-loaded image. onCreateViewHolder inflates a row layout, onBindViewHolder looks
 * up the item by position and hands it to the holder, and a tap on a row passes that row's item to
 * itemClickListener.
 */
package com.belderix.petmarvel.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemSupportDeviceBinding

class DeviceAdapter(
    private val data: List<DeviceSupportRes>,
    val itemClickListener: (DeviceSupportRes) -> Unit
) :
    RecyclerView.Adapter<DeviceAdapter.VH>() {

    /**
     * Holds only the most recently inflated row, so holders bind to their own itemView rather than
     * reading this.
     */
    private lateinit var binding: ItemSupportDeviceBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        binding = ItemSupportDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(supportDeviceBean: DeviceSupportRes) {
            // Bind to this holder's own views, not the most recently inflated item
            val itemBinding = ItemSupportDeviceBinding.bind(itemView)
            itemBinding.tvSupportDevice.text = supportDeviceBean.nameImpl()
            itemBinding.tvProductModel.text = supportDeviceBean.productModel

            // If the image fails to load, R.mipmap.device_litter_box is shown instead.
            Glide.with(itemView.context)
                .load(supportDeviceBean.image)
                .error(R.mipmap.device_litter_box)
                .into(itemBinding.ivSupportDevice)

            itemView.onClick { itemClickListener.invoke(supportDeviceBean) }
        }
    }
}
