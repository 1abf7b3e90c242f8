/*
 * Shows the supported devices in a RecyclerView list, with one row per entry of data. Each row
 * loads the device image and shows a name: the name of the first related device whose pk equals
 * the productKey, or else bean.nameImpl(). The checkbox icon follows bean.selected. A tap on the
 * row passes the bean to itemClickListener, which owns any change to the selection.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.RelatedDeviceRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemListDeviceRelatedBinding

class RelateDeviceListAdapter(
    private val data: List<DeviceSupportRes>,
    private val relatedData: List<RelatedDeviceRes>,
    val itemClickListener: (DeviceSupportRes) -> Unit,
) : RecyclerView.Adapter<RelateDeviceListAdapter.PetManagerVH>() {

    inner class PetManagerVH(private val binding: ItemListDeviceRelatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: DeviceSupportRes, position: Int) {
            loadImageToCorner(itemView.context, binding.ivPetIcon, bean.image)
            // When several related entries share the same pk, only the first one's name is shown,
            // because the code takes list[0].
            val list = relatedData.filter { it.pk == bean.productKey }
            binding.tvName.text = if (list.isNotEmpty()) list[0].name else bean.nameImpl()

            // The adapter never toggles selected itself, so after a click the caller must change
            // the flag and refresh the row before the icon changes.
            if (bean.selected) {
                binding.ivCheck.setImageResource(R.drawable.checkbox_selected2)
            } else {
                binding.ivCheck.setImageResource(R.drawable.checkbox_unselect)
            }
            binding.llItem.onClick {
                itemClickListener(bean)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetManagerVH {
        return PetManagerVH(
            ItemListDeviceRelatedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PetManagerVH, position: Int) {
        // The row is read from data each time it is bound, so edits to the list appear only after
        // a notify call.
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
