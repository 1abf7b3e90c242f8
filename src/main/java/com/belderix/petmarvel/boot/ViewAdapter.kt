/*
 * Supplies the guide pages to the boot activity's ViewPager2. The item count comes from the size
 * of the list passed in. Each holder fills one inflated page layout with an image and two texts
 * chosen by the page position. All six strings are resolved once, when the adapter is built.
 */
package com.belderix.petmarvel.boot

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemBootPageBinding

class ViewAdapter(private val data:List<ImageView>):RecyclerView.Adapter<ViewAdapter.VH>() {
    /**
     * Resolved once here, so a bound page keeps the text from when the adapter was built.
     */
    private val stepOne1 = SysUtil.getString(R.string.guidePage_title_page1)
    private val stepOne2 = SysUtil.getString(R.string.guidePage_subtitle_page1)
    private val stepTwo1 = SysUtil.getString(R.string.guidePage_title_page2)
    private val stepTwo2 = SysUtil.getString(R.string.guidePage_subtitle_page2)
    private val stepThree1 = SysUtil.getString(R.string.guidePage_title_page3)
    private val stepThree2 = SysUtil.getString(R.string.guidePage_subtitle_page3)
    inner class VH(private val binding: ItemBootPageBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(bean: ImageView,position:Int){
            // Any position above 1 falls through to the third page's content.
            when(position){
                0->{
                    binding.ivBoot.setImageResource(R.mipmap.bg_boot_page_one)
                    binding.tvContent1.text = stepOne1
                    binding.tvContent2.text = stepOne2
                }
                1->{
                    binding.ivBoot.setImageResource(R.mipmap.bg_boot_page_two)
                    binding.tvContent1.text = stepTwo1
                    binding.tvContent2.text = stepTwo2
                }
                else->{
                    binding.ivBoot.setImageResource(R.mipmap.bg_boot_page_three)
                    binding.tvContent1.text = stepThree1
                    binding.tvContent2.text = stepThree2
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return VH(ItemBootPageBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position],position)
    }

    /**
     * With the activity's three dots, this returns 3.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
