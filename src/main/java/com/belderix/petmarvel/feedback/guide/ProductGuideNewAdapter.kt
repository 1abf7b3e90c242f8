/*
 * Binds a nullable list of product guides to rows showing a name, a model text and a rounded icon,
 * and passes the tapped guide to itemClick. A null list gives zero rows. When binding, the bean's
 * own name is shown first, then replaced by the cached supported device's name if a device in
 * CacheConfig.supportDeviceList has the same product key.
 */
package com.belderix.petmarvel.feedback.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R

class ProductGuideNewAdapter(
    private val data: List<ProductGuideBean>?,
    val itemClick: (ProductGuideBean) -> Unit
) :
    RecyclerView.Adapter<ProductGuideNewAdapter.ProductGuideVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGuideVH {

        return ProductGuideVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_question_feedback, parent, false
            )
        )
    }

    /**
     * A null list reports 0 items, so onBindViewHolder is never asked for a position in a missing
     * list.
     */
    override fun getItemCount(): Int = data?.size ?: 0


    override fun onBindViewHolder(holder: ProductGuideVH, position: Int) {
        holder.bind(data?.get(position))
    }

    inner class ProductGuideVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        private val tvName: TextView = itemView.findViewById(R.id.tv_support_device)
        private val tvModel: TextView = itemView.findViewById(R.id.tv_product_model)
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_product)
        fun bind(bean: ProductGuideBean?) {
            // A null bean leaves the row exactly as it was last bound.
            bean?.let {
                tvName.text = it.name

                // The first cached device whose productKey equals the bean's product_key wins, and
                // any later duplicates are ignored. On a match, the name becomes nameImpl() and
                // the model text is cleared. With no match, the name stays bean.name and the model
                // text is not set here.
                CacheConfig.supportDeviceList.firstOrNull { data ->
                    data.productKey == it.product_key
                }?.apply {
                    tvName.text = nameImpl()
                    tvModel.text = ""
                }


                loadImageToCorner(itemView.context, ivIcon, it.iconSupport)
                // The listener is set again on each bind, so a recycled row reports its current
                // bean.
                itemView.onClick { itemClick(bean) }

            }

        }

    }

}
