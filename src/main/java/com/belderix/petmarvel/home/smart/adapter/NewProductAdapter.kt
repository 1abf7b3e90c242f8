/*
 * A RecyclerView adapter that shows a mixed list of section titles and product cards. The view
 * type comes from each element's runtime class: NewProductTitle elements become title rows, and
 * every other element becomes a product row. onCreateViewHolder picks the holder class from that
 * type, and onBindViewHolder dispatches on the holder class. That means each product-position
 * element must really be a NewProductRes. Tapping a product card passes its NewProductRes to
 * onItemClick, and title rows take no clicks.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.NewProductRes
import com.belderix.library.bean.res.NewProductTitle
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class NewProductAdapter(
    private val data: List<Any>,
    private val onItemClick: (NewProductRes) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values are returned by getItemViewType and compared again in onCreateViewHolder.
         */
        const val TYPE_TITLE = 1
        const val TYPE_PRODUCT = 2
    }

    inner class NewProductTitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_new_product)

        fun bind(bean: NewProductTitle) {
            tvTitle.text = bean.title
        }
    }

    inner class NewProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivImage: ImageView = itemView.findViewById(R.id.iv_new_produce)

        private val tvName: TextView = itemView.findViewById(R.id.tv_new_product_name)

        private val tvPrice: TextView = itemView.findViewById(R.id.tv_new_product_price)

        private val tvPriceMarket: TextView = itemView.findViewById(R.id.tv_new_product_price_)

        /**
         * The click listener is replaced on each bind, so a recycled card reports its current
         * product.
         */
        fun bind(bean: NewProductRes, onItemClick: (NewProductRes) -> Unit) {
            itemView.onClick {
                onItemClick(bean)
            }
            // Loads the product image into ivImage with a corner value of 4.
            loadImageToCorner(itemView.context, ivImage,
                bean.image,
                4
            )
            tvName.text = bean.goodsname
            tvPrice.text = bean.priceImpl()
            // The market-price label and the value are joined with a single space.
            tvPriceMarket.text =
                "${SysUtil.getString(R.string.homePage_text_marketPrice)} ${bean.market_price}"
            // The market price is hidden, without taking space, when marketPriceIsNull reports it
            // missing.
            tvPriceMarket.visibility = if (bean.marketPriceIsNull()) View.GONE else View.VISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a NewProductTitle gets TYPE_PRODUCT, so a foreign type fails
        // only later, at the cast in onBindViewHolder.
        return if (data[position] is NewProductTitle) TYPE_TITLE else TYPE_PRODUCT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            // Inflating with a null parent means the layout params declared on the layout's root
            // element are not applied.
            NewProductTitleVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_product_title, null)
                    .apply {
                        visibility = View.INVISIBLE
                    }
            )
        } else NewProductVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_product, null)
                .apply {
                    visibility = View.INVISIBLE
                }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class always matches the view type chosen for the same position. The casts
        // hold as long as the product elements are NewProductRes.
        when (holder) {
            is NewProductVH -> holder.bind(data[position] as NewProductRes, onItemClick)
            is NewProductTitleVH -> holder.bind(data[position] as NewProductTitle)
        }
    }

    override fun getItemCount() = data.size
}
