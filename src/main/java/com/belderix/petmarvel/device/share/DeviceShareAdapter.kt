/*
 * Binds each DeviceBindInfoRes to a row showing its name and icon. The row shows either an arrow
 * or a select mark, depending on whether it is a shared device and whether selection mode is on.
 * Taps on rows in selection mode flip the bean's shareSelect and repaint the mark in place. All
 * other taps go to itemClickListener.
 */
package com.belderix.petmarvel.device.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemDeviceShareBinding

/**
 * Holds the list reference it is given. getItemCount and onBindViewHolder read it on every call,
 * so notifyDataSetChanged is enough to show changes to that list.
 */
class DeviceShareAdapter(private val data: List<DeviceBindInfoRes>, val itemClickListener: (DeviceBindInfoRes, ) -> Unit) :
    RecyclerView.Adapter<DeviceShareAdapter.VH>() {

    inner class VH(val binding: ItemDeviceShareBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: DeviceBindInfoRes, position: Int) {
            val context = itemView.context
            binding.tvShareDeviceName.text = bean.name
            // Shared devices never show the arrow or the select mark, whatever shareSelecting
            // says.
            if (bean.isShareDevice()) {
                binding.ivShareArrow.visibility = View.GONE
                binding.ivShareSelect.visibility = View.GONE
            } else {
                // A null shareSelecting counts as not selecting. In selection mode, shareSelect
                // false gives icon_unselect, and one tap turns it into icon_select.
                if (bean.shareSelecting == true) {
                    binding.ivShareArrow.visibility = View.GONE
                    binding.ivShareSelect.visibility = View.VISIBLE
                    binding.ivShareSelect.isSelected = bean.shareSelect
                    Glide.with(context).load(
                        if (bean.shareSelect) R.mipmap.icon_select else R.mipmap.icon_unselect
                    ).into(binding.ivShareSelect)
                } else {
                    binding.ivShareArrow.visibility = View.VISIBLE
                    binding.ivShareSelect.visibility = View.GONE
                }
            }

            Glide.with(context).load(bean.iconSupport).into(binding.ivDevice)

            // The mark is repainted directly and no notify call is made. The new state survives
            // rebinding only because it is written onto the bean in the list.
            itemView.onClick {
                if (bean.isShareDevice()) {
                    itemClickListener(bean)
                } else{
                  if (bean.shareSelecting == true) {
                      // This changes the list item itself, so the view model can read which
                      // devices were chosen.
                      bean.shareSelect = !bean.shareSelect
                      binding.ivShareSelect.isSelected = bean.shareSelect
                      if (bean.shareSelect) {
                          Glide.with(context).load(R.mipmap.icon_select).into(
                              binding.ivShareSelect
                          )
                      } else {
                          Glide.with(context).load(R.mipmap.icon_unselect).into(
                              binding.ivShareSelect
                          )
                      }
                  } else
                      itemClickListener(bean)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemBinding = ItemDeviceShareBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(itemBinding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }
}
