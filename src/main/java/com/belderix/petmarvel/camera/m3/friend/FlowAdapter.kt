/*
 * Lists friend types as items showing a name and a count. Each item's selected state is copied
 * onto its root and both text views, and a click reports the bean and its position to the caller.
 * Binding reads isSelector but never changes it, so the caller must update the flag and notify the
 * adapter to move the highlight.
 */
package com.belderix.petmarvel.camera.m3.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.FriendsTypeRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemLvFriendsFlowBinding

/**
 * The list is held by reference, and changes to it appear only after the caller notifies the
 * adapter.
 */
class FlowAdapter(
    private val data: ArrayList<FriendsTypeRes>,
    val itemClickListener: ((bean: FriendsTypeRes, position: Int) -> Unit)
) :
    RecyclerView.Adapter<FlowAdapter.VH>() {


    inner class VH(private val binding: ItemLvFriendsFlowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: FriendsTypeRes, position: Int) {

            // Setting isSelected on the root and both text views lets state-list drawables and
            // colors switch together.
            binding.root.isSelected = bean.isSelector
            binding.tvFriendsType.isSelected = bean.isSelector
            binding.tvFriendsTypeNum.isSelected = bean.isSelector

            binding.tvFriendsType.text = bean.typeName
            // toString turns the count into text, because an Int passed to setText would be read
            // as a string resource id.
            binding.tvFriendsTypeNum.text = bean.typeNameNum.toString()


            binding.root.onClick {
                // The position is the one captured at bind time, not re-read from the holder when
                // the click happens.
                itemClickListener(bean,position)
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemLvFriendsFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
