/*
 * Renders one RecyclerView row per OtaProgressBean, showing its step text and a status icon that
 * rotates while startRotate is set. The list is not copied, so callers change its contents and
 * call notifyDataSetChanged to redraw.
 */
package com.belderix.petmarvel.device.ota

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.OtaProgressBean
import com.belderix.library.ext.getRotationAnimator
import com.belderix.library.ext.loadImageToCorner
import com.belderix.petmarvel.R

class DeviceOtaAdapter(private val data: List<OtaProgressBean>) :
    RecyclerView.Adapter<DeviceOtaAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvOtaProgress: TextView = itemView.findViewById(R.id.tv_ota_progress)
        private val ivOtaStatus: AppCompatImageView = itemView.findViewById(R.id.iv_ota_status)
        /**
         * One animator per holder, built from the status icon and reused on every bind.
         */
        private val rotation = ivOtaStatus.getRotationAnimator()

        fun bind(bean: OtaProgressBean) {
            tvOtaProgress.text = bean.stepDes
            bean.loadDrawable?.let {
                if (bean.startRotate) {
                    rotation.start()
                } else {
                    // Started then cancelled at once, with any view animation cleared, so no
                    // rotation carries over before the still icon loads.
                    rotation.apply {
                        start()
                        cancel()
                        ivOtaStatus.clearAnimation()
                    }
                }
                // The icon is loaded in both the rotating and the still case.
                loadImageToCorner(itemView.context, ivOtaStatus, it)
            } ?: kotlin.run {
                // Recycled holders would otherwise keep the previous row's icon and spin; this
                // clears both when the bean has no drawable.
                ivOtaStatus.setImageDrawable(null)
                rotation.cancel()
                ivOtaStatus.clearAnimation()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_device_ota, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
