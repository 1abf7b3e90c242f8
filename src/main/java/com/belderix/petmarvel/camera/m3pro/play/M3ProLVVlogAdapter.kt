/*
 * Shows vlog entries in a RecyclerView, one row per VlogItem, with each row's date formatted and
 * its visible widget chosen by the item's status code. The status labels are fetched once when the
 * adapter is created and reused for every bind. Every tap goes back through the single
 * itemClickListener with the bound item. The list is kept by reference, so the owner must notify
 * the adapter after changing it.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.VlogItem
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemMaxVlogListBinding

class M3ProLVVlogAdapter(
    private val data: ArrayList<VlogItem>,
    private val context: Context,
    val itemClickListener: (VlogItem) -> Unit,
) : RecyclerView.Adapter<M3ProLVVlogAdapter.VH>() {

    /**
     * Each label is looked up once from a resource id and a key name and then shared by all rows.
     */
    private val generating =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_generating,
            "M3MaxPetActivity_text_generating"
        )

    private val regenerate =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_regenerate,
            "M3MaxPetActivity_text_regenerate"
        )

    private val generateNow =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_generateNow,
            "M3MaxPetActivity_text_generateNow"
        )

    private val materialInsufficient =
        SysUtil.getStringLocal(
            R.string.M3MaxPetActivity_text_InsufficientFootage,
            "M3MaxPetActivity_text_InsufficientFootage"
        )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = ItemMaxVlogListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = data[position]
        holder.bind(bean, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(
        private val binding: ItemMaxVlogListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: VlogItem, position: Int) {
            with(binding) {
                // Rows are recycled, so all three status views are hidden first; otherwise a view
                // shown for an earlier item's status would stay visible here.
                tvStart.visibility = View.GONE
                tvStartLoading.visibility = View.GONE
                ivVlogIc.visibility = View.GONE
                // The container's handler is cleared too, since only statuses 1 and 6 set it.
                slPetDoctor.setOnClickListener(null)
                // The item's date string is first turned into a timestamp and then formatted for
                // display.
                tvDate.text = TimeUtil.formatTime4(
                    TimeUtil.dateToStampLong2(
                        bean.date
                    )
                )
                // 1 generating, 2 generated, 3 regenerate, 5 generate now, 6 insufficient footage
                when (bean.status) {
                    1 -> {
                        tvStartLoading.visibility = View.VISIBLE
                        tvStartLoading.text = generating
                        // For statuses 1 and 6 the tap is taken by slPetDoctor rather than the
                        // text label.
                        slPetDoctor.onClick { itemClickListener(bean) }
                    }

                    2 -> {
                        ivVlogIc.visibility = View.VISIBLE
                        // Glide ties the cover load to the image view, so the request follows that
                        // view's lifecycle.
                        Glide.with(binding.ivVlogIc).load(bean.coverUrl).into(binding.ivVlogIc)
                        ivVlogIc.onClick { itemClickListener(bean) }
                    }

                    // Statuses 3 and 5 both use tvStart and differ only in its label.
                    3 -> {
                        tvStart.visibility = View.VISIBLE
                        tvStart.text = regenerate
                        tvStart.onClick { itemClickListener(bean) }
                    }

                    5 -> {
                        tvStart.visibility = View.VISIBLE
                        tvStart.text = generateNow
                        tvStart.onClick { itemClickListener(bean) }
                    }

                    6 -> {
                        tvStartLoading.visibility = View.VISIBLE
                        tvStartLoading.text = materialInsufficient
                        slPetDoctor.onClick { itemClickListener(bean) }
                    }
                }
            }
        }
    }
}
