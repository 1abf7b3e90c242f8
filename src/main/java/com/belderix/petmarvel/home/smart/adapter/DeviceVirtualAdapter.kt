/*
 * Shows a RecyclerView list of virtual device cards, one per DeviceSupportRes. Each holder's bind
 * sets the icon and an optional ad banner. It then picks the card's labels by matching
 * virtualDevice.tab against strings the adapter loads once into its fields. Taps on the banner go
 * to onAdItemClick, and taps on the card log an analytics event before calling onItemClick. The
 * list is held as given and never changed here.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemHomeDeviceVirtualBinding
import com.umeng.analytics.MobclickAgent

/**
 * The adapter never changes data, so the caller must call the notify methods itself if the list
 * changes.
 */
class DeviceVirtualAdapter(
    private val data: List<DeviceSupportRes>,
    val onAdItemClick: (AppRecdNewRes)->Unit,
    val onItemClick: (DeviceSupportRes)->Unit,
): RecyclerView.Adapter<DeviceVirtualAdapter.VH>() {

    /**
     * Inner so bind can read the adapter's string fields and callbacks.
     */
    inner class VH(private val binding: ItemHomeDeviceVirtualBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: DeviceSupportRes?) {
            // A null item leaves the holder showing whatever a previous bind put there.
            if (bean == null) return
            Glide.with(itemView.context).load(bean.image).into(binding.ivDeviceIcon)
            binding.tvDeviceName.text = bean.nameImpl()
            // Holders are reused, so every view whose state varies per item is reset here: the ad
            // is hidden, the second value is shown and the spacer is hidden. The H5 branch and a
            // banner with a URL override these.
            binding.ivDeviceAd.visibility = View.GONE
            binding.tvDeviceValue2.visibility = View.VISIBLE
            binding.viewSpaceValue2.visibility = View.GONE
            // 广告
            val bannerBean = bean.virtualDeviceTabBanner
            if (bannerBean != null) {
                val bannerUrl = bannerBean.pic_url
                // Both the banner and its pic_url must be non-null for the ad to show; otherwise
                // it stays hidden from the reset above.
                if (bannerUrl != null) {
                    binding.ivDeviceAd.visibility = View.VISIBLE
                    Glide.with(binding.ivDeviceAd.context).load(bannerUrl).into(binding.ivDeviceAd)
                    // The listener reads virtualDeviceTabBanner again at tap time and passes it to
                    // onAdItemClick.
                    binding.ivDeviceAd.onClick {
                        onAdItemClick(bean.virtualDeviceTabBanner!!)
                    }
                }
            }
            // 设备
            val (title,value1Title,value1Value,value2Title,value2Value) = when(bean.virtualDevice?.tab){
                "virtual-M3P" -> listOf(virtualDevice_M3Pro_name, virtualDevice_M3Pro_dataTitle, virtualDevice_M3Pro_data, virtualDevice_M3Pro_statusTitle, virtualDevice_M3Pro_status)
                "virtual-C1" -> listOf(virtualDevice_C1_name, virtualDevice_C1_dataTitle, virtualDevice_C1_data, virtualDevice_C1_statusTitle, virtualDevice_C1_status)
                "virtual-H5" -> listOf(virtualDevice_H5_name, virtualDevice_H5_statusTitle, virtualDevice_H5_status, "",  "").also { binding.tvDeviceValue2.visibility = View.GONE; binding.viewSpaceValue2.visibility = View.VISIBLE  }
                "virtual-WL" -> listOf(virtualDevice_Light_name, virtualDevice_Light_waterTitle, virtualDevice_Light_waterStatus, virtualDevice_Light_filterTitle, virtualDevice_Light_filterStatus)
                else -> listOf("", "", "", "","")
            }
            // The when above yields a five-string list that is destructured into a title and two
            // label/value pairs. For example, tab virtual-H5 gives its name, status title and
            // status, with an empty second pair. An unknown or null tab gives five empty strings,
            // so the title set here replaces the name set earlier.
            binding.tvDeviceName.text = title
            binding.tvDeviceTitle1.text = value1Title
            binding.tvDeviceValue1.text = value1Value
            // The second title and value are joined without a separator into one TextView; for H5
            // both are empty and the view is hidden.
            binding.tvDeviceValue2.text = value2Title + value2Value

            // 虚拟设备 流量统计点

            binding.tvDeviceType.text = virtualDevice
            // Logs one MobclickAgent event per known tab, then always calls onItemClick, even when
            // tab is null or unrecognised.
            binding.slRoot.onClick {
                val tab = bean.virtualDevice?.tab
                if (tab!=null){
                    when(tab){
                        "virtual-M3P" -> MobclickAgent.onEvent(it.context, "id_25")
                        "virtual-C1" -> MobclickAgent.onEvent(it.context, "id_23")
                        "virtual-H5" -> MobclickAgent.onEvent(it.context, "id_22")
                        "virtual-WL" -> MobclickAgent.onEvent(it.context, "id_24")
                    }
                }
                onItemClick(bean)
            }
        }
    }

    /**
     * These labels are looked up once, when the adapter is constructed, and shared by all holders;
     * each call passes a resource id and its key name.
     */
    private val virtualDevice = SysUtil.getStringLocal(R.string.homepage_virtualDevice_icon, "homepage_virtualDevice_icon")
    private val virtualDevice_C1_name= SysUtil.getStringLocal(R.string.homepage_virtualDevice_C1_name, "homepage_virtualDevice_C1_name")
    private val virtualDevice_C1_dataTitle= SysUtil.getStringLocal(R.string.homepage_virtualDevice_C1_dataTitle, "homepage_virtualDevice_C1_dataTitle")
    private val virtualDevice_C1_data= SysUtil.getStringLocal(R.string.homepage_virtualDevice_C1_data, "homepage_virtualDevice_C1_data")
    private val virtualDevice_C1_statusTitle= SysUtil.getStringLocal(R.string.homepage_virtualDevice_C1_statusTitle, "homepage_virtualDevice_C1_statusTitle")
    private val virtualDevice_C1_status= SysUtil.getStringLocal(R.string.homepage_virtualDevice_C1_status, "homepage_virtualDevice_C1_status")
    private val virtualDevice_M3Pro_name= SysUtil.getStringLocal(R.string.homepage_virtualDevice_M3Pro_name, "homepage_virtualDevice_M3Pro_name")
    private val virtualDevice_M3Pro_dataTitle= SysUtil.getStringLocal(R.string.homepage_virtualDevice_M3Pro_dataTitle, "homepage_virtualDevice_M3Pro_dataTitle")
    private val virtualDevice_M3Pro_data= SysUtil.getStringLocal(R.string.homepage_virtualDevice_M3Pro_data, "homepage_virtualDevice_M3Pro_data")
    private val virtualDevice_M3Pro_statusTitle= SysUtil.getStringLocal(R.string.homepage_virtualDevice_M3Pro_statusTitle, "homepage_virtualDevice_M3Pro_statusTitle")
    private val virtualDevice_M3Pro_status= SysUtil.getStringLocal(R.string.homepage_virtualDevice_M3Pro_status, "homepage_virtualDevice_M3Pro_status")
    private val virtualDevice_H5_name= SysUtil.getStringLocal(R.string.homepage_virtualDevice_H5_name, "homepage_virtualDevice_H5_name")
    private val virtualDevice_H5_statusTitle: String = SysUtil.getStringLocal(R.string.homepage_virtualDevice_H5_statusTitle, "homepage_virtualDevice_H5_statusTitle")
    private val virtualDevice_H5_status: String = SysUtil.getStringLocal(R.string.homepage_virtualDevice_H5_status, "homepage_virtualDevice_H5_status")
    private val virtualDevice_H5_dataTitle: String = SysUtil.getStringLocal(R.string.homepage_virtualDevice_H5_dataTitle, "homepage_virtualDevice_H5_dataTitle")
    private val virtualDevice_H5_data: String = SysUtil.getStringLocal(R.string.homepage_virtualDevice_H5_data, "homepage_virtualDevice_H5_data")
    private val virtualDevice_Light_name= SysUtil.getStringLocal(R.string.homepage_virtualDevice_Light_name, "homepage_virtualDevice_Light_name")
    private val virtualDevice_Light_waterTitle= SysUtil.getStringLocal(R.string.homepage_virtualDevice_Light_waterTitle, "homepage_virtualDevice_Light_waterTitle")
    private val virtualDevice_Light_waterStatus= SysUtil.getStringLocal(R.string.homepage_virtualDevice_Light_waterStatus, "homepage_virtualDevice_Light_waterStatus")
    private val virtualDevice_Light_filterTitle= SysUtil.getStringLocal(R.string.homepage_virtualDevice_Light_filterTitle, "homepage_virtualDevice_Light_filterTitle")
    private val virtualDevice_Light_filterStatus= SysUtil.getStringLocal(R.string.homepage_virtualDevice_Light_filterStatus, "homepage_virtualDevice_Light_filterStatus")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // parent is still passed so layout params come from it.
        val binding = ItemHomeDeviceVirtualBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Rows map one-to-one to data, so position must be below data.size.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
