/*
 * Binds a list of friend-type entries to selectable rows, each showing a type name and its count,
 * and passes each row tap to the caller's listener with the entry and its position.
 */
package com.belderix.petmarvel.camera.m3pro.friend

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.res.FriendsTypeRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemLvFriendsFlowBinding

import java.util.ArrayList

class M3ProFlowAdapter(
    private val data: ArrayList<FriendsTypeRes>,
    val itemClickListener: (FriendsTypeRes, Int) -> Unit
) : RecyclerView.Adapter<M3ProFlowAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            ItemLvFriendsFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(inflate)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    inner class VH(private val binding: ItemLvFriendsFlowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: FriendsTypeRes, position: Int) {

            binding.apply {
                // Selection state comes only from bean.isSelector, and the same flag goes to the
                // root and both texts so their selected styling stays in step. The adapter never
                // changes it, so the caller must update the list and refresh the rows.
                root.isSelected = bean.isSelector
                tvFriendsType.isSelected = bean.isSelector
                tvFriendsTypeNum.isSelected = bean.isSelector
                tvFriendsType.text = bean.typeName
                tvFriendsTypeNum.text = bean.typeNameNum.toString()
                root.onClick {
                    itemClickListener.invoke(bean, position)
                }
            }
        }
    }
}
