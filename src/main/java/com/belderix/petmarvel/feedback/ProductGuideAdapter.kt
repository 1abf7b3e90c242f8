/*
 * Shows product guide rows with a name, a model line and a rounded icon, and reports row taps to
 * the caller. A null list counts as empty. A row's name comes from the cached supported-device
 * list when an entry there shares its product key.
 */
package com.belderix.petmarvel.feedback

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

class ProductGuideAdapter(
    private val data: List<ProductGuideBean>?,
    private val itemClick: (ProductGuideBean) -> Unit
) : RecyclerView.Adapter<ProductGuideAdapter.ProductGuideVH>() {


    inner class ProductGuideVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName = itemView.findViewById<TextView>(R.id.tv_support_device)
        private val tvModel = itemView.findViewById<TextView>(R.id.tv_product_model)
        private val ivIcon = itemView.findViewById<ImageView>(R.id.iv_product)
        fun bind(bean: ProductGuideBean?) {
            // A null item leaves the row's views as they were, with no text, icon or click handler
            // set.
            bean?.let {
                tvName.text = bean.name
                // When a cached device has the same product key, its name replaces the guide name
                // and the model line is blanked. With no match, the guide name stays and the model
                // text is not touched.
                CacheConfig.supportDeviceList.firstOrNull { it.productKey == bean.product_key }?.run {
                    tvName.text = this.nameImpl()
                    tvModel.text = ""
                }
                loadImageToCorner(itemView.context, ivIcon, bean.iconSupport)
                itemView.onClick { itemClick(bean) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGuideVH {
        return ProductGuideVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_question_feedback, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductGuideVH, position: Int) {
        holder.bind(data?.get(position))
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never reached with a null list.
        return data?.size ?: 0
    }
}
