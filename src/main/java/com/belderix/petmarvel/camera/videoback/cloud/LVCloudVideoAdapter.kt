/*
 * Binds a list of EventTwoBean into rows showing the event's local time of day, a picture and a
 * name, and passes taps back with the bean and its position. Each bind resets every view it
 * touches, because holders are recycled between positions.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.iot.res.EventTwoBean
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.loadImageWithError
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemLvcloudVideoBinding

class LVCloudVideoAdapter(
    private val data: List<EventTwoBean>,
    val itemClickListener: (EventTwoBean, Int) -> Unit
) : RecyclerView.Adapter<LVCloudVideoAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemLvcloudVideoBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position],position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemLvcloudVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: EventTwoBean, position: Int) {
            // Only the last row hides its divider, with INVISIBLE so the row keeps its space;
            // other rows set it visible again.
            if(data.size-1 == position) binding.viewLine.visibility = View.INVISIBLE
            else  binding.viewLine.visibility = View.VISIBLE
            // Everything from index 11 on is kept, so a local time like 2000-01-01 12:30:00 would
            // show as 12:30:00; an empty result shows nothing.
            var timeStr=TimeUtcUtil.utc2LocalTime(bean.eventTimeUTC)
            if(!TextUtils.isEmpty(timeStr))
            binding.tvTime.text=timeStr.substring(11,timeStr.length)
            else binding.tvTime.text=""
            // A missing picture URL loads the error drawable directly with 8 dp corners instead of
            // requesting an image.
            if(bean.eventPicUrl.isNullOrEmpty())
                loadImageToCorner(itemView.context, binding.ivPhoto,itemView.context.resources.getDrawable(R.mipmap.icon_event_error),SysUtil.getDimen(R.dimen.dp8).toInt())
            else  loadImageWithError(itemView.context, R.mipmap.icon_event_error,binding.ivPhoto,bean.eventPicUrl,SysUtil.getDimen(R.dimen.dp8).toInt())
            // A missing name still goes through the same format string with an empty argument, so
            // the resource's surrounding text always shows.
            if(bean.eventName.isNullOrEmpty()){
                binding.tvName.text= String.format(SysUtil.getString(R.string.A7PetActivity_text_petComes),"")
            }else{
                binding.tvName.text= String.format(SysUtil.getString(R.string.A7PetActivity_text_petComes),bean.eventName)
            }
            itemView.onClick { itemClickListener.invoke(bean,position) }
        }
    }

}
