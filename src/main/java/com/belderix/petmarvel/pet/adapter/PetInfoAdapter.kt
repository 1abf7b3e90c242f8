/*
 * Feeds pet pages to a banner carousel. Each page shows the current pet's avatar, its name with a
 * gender icon, and a description built from age and breed. It also shows a small preview of the
 * next pet, and on the last page that preview is an add-pet icon. Tapping the preview reports the
 * next index and whether a pet exists there. Tapping the page reports the pet itself.
 */
package com.belderix.petmarvel.pet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.loadImageToCircle
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemHomePetBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The same list is given to BannerAdapter and read directly by VH to look one position ahead.
 * Positions passed to bind must therefore index this list.
 */
class PetInfoAdapter(
    val data: MutableList<PetRes>,
    private val itemPetClickListener: (bean: PetRes?) -> Unit,
    private val itemNextPetClickListener: (position: Int, hasNext: Boolean) -> Unit,
) :
    BannerAdapter<PetRes, PetInfoAdapter.VH>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): VH {
        val binding = ItemHomePetBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )

        return VH(binding)
    }

    /**
     * A null holder is skipped, and a null pet still binds with blank text and no gender icon.
     */
    override fun onBindView(holder: VH?, data: PetRes?, position: Int, size: Int) {
        holder?.bind(data, position)
    }


    inner class VH(private val binding: ItemHomePetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: PetRes?, position: Int) {
            binding.apply {
                loadImageToCircle(root.context, ivCurrentPet, bean?.avatar)
                tvPetName.text = bean?.nickname
                // Gender 1 shows the male icon and gender 2 the female icon, both at the end of
                // the name. Null or other values show no icon.
                tvPetName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // The drawable padding is set only when a gender is present. An unknown value such
                // as 3 gets the padding but no icon.
                bean?.gender?.let {
                    tvPetName.compoundDrawablePadding =
                        SysUtil.dpToPx(SysUtil.getDimen(R.dimen.dp2)).toInt()
                    when (it) {
                        1 -> {
                            tvPetName.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                SysUtil.getDrawable(R.mipmap.icon_pet_men),
                                null
                            )
                        }

                        2 -> {
                            tvPetName.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                SysUtil.getDrawable(R.mipmap.icon_pet_women),
                                null
                            )
                        }
                    }
                }
                // breed_name wins when non-empty, then variety, otherwise an empty string.
                val breedName = if (bean?.breed_name.isNullOrEmpty()) {
                    if (bean?.variety.isNullOrEmpty()) {
                        ""
                    } else {
                        bean?.variety
                    }
                } else {
                    bean?.breed_name
                }
                val age = if (bean?.age.isNullOrEmpty()) "" else bean?.age

                // Example: age "2y" and breed "Corgi" give "2y  |  Corgi". With only the breed the
                // text is "Corgi", and with neither it is empty.
                tvPetDes.text = when {
                    !breedName.isNullOrEmpty() && !age.isNullOrEmpty() -> {
                        "$age  |  $breedName"
                    }

                    !breedName.isNullOrEmpty() -> {
                        breedName
                    }

                    !age.isNullOrEmpty() -> {
                        age
                    }

                    else -> {
                        ""
                    }
                }

                // The last page shows the add-pet icon instead of the next pet's avatar
                if (position == data.size - 1) {
                    Glide.with(binding.root.context).load(R.mipmap.icon_add_pet_defaule)
                        .into(ivNextPet)
                } else {
                    // Here position is below data.size - 1, so position + 1 is a valid index.
                    loadImageToCircle(root.context, ivNextPet, data[position + 1]?.avatar)
                }
                // On the last page hasNext is false and the index equals data.size. Example: with
                // 3 pets, page 2 reports (3, false), an index past the list.
                ivNextPet.onClick {
                    itemNextPetClickListener.invoke(
                        position + 1,
                        position < data.size - 1
                    )
                }
                // The pet passed to the callback may be null, matching the nullable bind
                // parameter.
                root.onClick {
                    itemPetClickListener.invoke(bean)
                }
            }
        }

    }


}
