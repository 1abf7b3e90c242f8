/*
 * Feeds a RecyclerView with one row per DeviceCloudVip entry, in list order. For the picture, each
 * row finds the supported device with the same product key in the cached list. It then picks the
 * status icon, text color and status text from is_active. Tapping a row passes its entry to the
 * lambda given to the constructor.
 */
package com.belderix.petmarvel.device.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.DeviceCloudVip
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemDeviceVipCloudBinding

class CloudVipAdapter(private val data: List<DeviceCloudVip>,private val onItemClickListener: (DeviceCloudVip) -> Unit) :
  RecyclerView.Adapter<CloudVipAdapter.VH>() {
    inner class VH(private val binding: ItemDeviceVipCloudBinding) : RecyclerView.ViewHolder(binding.root) {
      fun bind(bean: DeviceCloudVip) {
        // The listener is set again on every bind, so a recycled holder reports its current entry.
        binding.slRoot.setOnClickListener {
          onItemClickListener(bean)
        }
        // This scans the whole cached list on every bind. With no match, the image view keeps its
        // previous content, which for a recycled holder is an earlier row's picture.
        val supportList = CacheConfig.supportDeviceList.filter { t ->
          t.productKey == bean.product_key
        }
        if (supportList.isNotEmpty()) {
          loadImageToCorner(
            itemView.context,
            binding.ivDeviceImg,
            supportList[0].image
          )
        }
        binding.tvDeviceTitle.text = bean.name
        // Active entries get this icon, color and activated text; inactive ones get the other set.
        val status = if (bean.is_active) R.mipmap.icon_vip_cloud_device else R.mipmap.icon_unvip_cloud_device
        loadImageToCorner(itemView.context, binding.ivVipStatus, status)
        val color = if (bean.is_active) R.color.color_988154 else R.color.color_8A8A8E
        val str = if (bean.is_active) SysUtil.getString(R.string.petVision_text_petVisionActivated) else SysUtil.getString(R.string.petVision_text_petVisionNotActivated)
        binding.tvVipDes.setTextColor(SysUtil.getColor(color))
        binding.tvVipDes.text = str
      }
    }

  /**
   * 创建View
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    return VH(
      ItemDeviceVipCloudBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: VH, position: Int) {
    holder.bind(data[position])
  }

  override fun getItemCount(): Int {
    return data.size
  }
}
