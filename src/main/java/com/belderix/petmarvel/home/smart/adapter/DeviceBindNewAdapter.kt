/*
 * Builds the home screen's list of bound-device cards in a RecyclerView, one card per
 * DeviceBindInfoRes in the caller's list. onBindViewHolder hands each item to VH.bind, which shows
 * the camera layout for types 4 and 10 or the non-camera layout for the rest, dims it when the
 * device is offline, wires the lock button, and then fills the status rows through a branch chosen
 * by device_type. Each branch reads the two integers int_1 and int_2 of data_preview, turns them
 * into text and a color, and falls back to "--" when there is no preview. Holders are reused, so
 * the branches set the colors and visibility they need explicitly before filling text. Taps, long
 * presses, lock taps and the camera play button go back through the constructor callbacks, and
 * camera cards also read and change the shared playback state kept in PlayVideoUtils.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.BlurBitmapUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemHomeDeviceNewsBinding

/**
 * The adapter reads the caller's list directly and keeps no copy, so every change to that list
 * must be followed by the matching RecyclerView notify call, or positions and counts disagree. The
 * lock, click and long-click callbacks receive the bound item. onItemVideoClick also receives the
 * card's binding and adapter position, so the caller can update the video views inside that one
 * card.
 */
class DeviceBindNewAdapter(
    private val data: MutableList<DeviceBindInfoRes>,
    val onItemLockClick: (bean: DeviceBindInfoRes) -> Unit,
    val onItemClick: (bean: DeviceBindInfoRes) -> Unit,
    private val onItemClickLong: (bean: DeviceBindInfoRes) -> Unit,
    private val onItemVideoClick: (bean: DeviceBindInfoRes, binding: ItemHomeDeviceNewsBinding, position: Int) -> Unit
) : RecyclerView.Adapter<DeviceBindNewAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflates without attaching to parent, because RecyclerView adds the item view itself.
        // Each holder keeps this binding for the life of its view.
        val binding = ItemHomeDeviceNewsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Looks up the item by position and passes the position along. The camera branch compares
        // it with the position that is currently playing.
        val item = data[position]
        holder.bind(item, position)
    }

    /**
     * Reads the live list size, so the count follows the caller's list as soon as it is notified.
     */
    override fun getItemCount(): Int = data.size

    /**
     *   value + g
     */
    fun getReFeedbackMsg(startValue: String): SpannableStringBuilder {
        // Appends a gram unit and draws only that unit at 12 dp; the true flag makes the size
        // density-independent. For startValue "35" the text is "35g": indexOf finds the g at 2,
        // and the span covers 2 until 3.
        return SpannableStringBuilder().apply {
            val endValue = "g"
            append(startValue).append(endValue)
            // Callers pass the digits of an Int, so the first g found is the appended unit at
            // index startValue.length. The end index is computed from the two lengths.
            val startIndex = indexOf(endValue)
            // 单位使用较小字号
            setSpan(
                AbsoluteSizeSpan(12, true),
                startIndex,
                startValue.length + endValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     *   value + 份
     */
    fun getReFeedbackPortion(startValue: String): SpannableStringBuilder {
//        portion  份
        return SpannableStringBuilder().apply {
            var endValue = SysUtil.getString(R.string.DeviceCard_M3Pro_portion)
            // startValue is parsed as an Int to choose the unit. "0" or "1" keep the singular
            // portion string, while "3" switches to the plural one. The only caller passes int_1
            // of a camera preview as text.
            if(startValue.toInt()>1){
                endValue = SysUtil.getString(R.string.DeviceCard_M3Pro_portionPlural)
            }
            append(startValue).append(endValue)
            // Uses the same span layout as getReFeedbackMsg: the span runs from the first match of
            // the unit to the end of the whole text, so only the unit word is drawn at 12 dp.
            val startIndex = indexOf(endValue)
            // 单位使用较小字号
            setSpan(
                AbsoluteSizeSpan(12, true),
                startIndex,
                startValue.length + endValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The holder is inner so it can use the adapter's callbacks and its two span builders. It owns
     * one item binding that holds both the camera and the non-camera layouts, and it switches
     * between them by visibility.
     */
    inner class VH(private val binding: ItemHomeDeviceNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Order matters. The header and the online/offline styling run before the lock and status
         * steps, so a status branch can override visibility or alpha set earlier. For example,
         * setOtherDeviceStatus hides the attribute label, and setCameraStatus rewrites the
         * background alpha. A null bean leaves every view as the previous bind left it.
         */
        fun bind(bean: DeviceBindInfoRes?, position: Int) {
            bean?.also { item ->
                // 摄像头和非摄像头设备头部信息
                if (bean.device_type == 4 || bean.device_type == 10) {
                    // Types 4 and 10 show the camera layout and hide the non-camera one, and any
                    // other type does the opposite. The same test picks the offline styling below
                    // and the lock container in setDeviceStatusLock, so the three tests must stay
                    // in step.
                    setCameraDeviceTop(item)
                } else {
                    setNoCameraDeviceTop(item)
                }
                // 设备在线状态信息颜色
                if (bean.device_type == 4 || bean.device_type == 10) {
                    setCameraDeviceStatusUI(item)
                } else {
                    setNoCameraDeviceStatusUI(item)
                }
                // 设备锁定的图标
                setDeviceStatusLock(item)
                // 设备状态
                setDeviceStatus(item, position)
                // Listeners are set on every bind so they capture the current item. They replace
                // the listeners left from the view's previous card.
                itemView.onClick {
                    onItemClick.invoke(item)
                }
                // Returning true consumes the long press, so lifting the finger afterwards does
                // not run the click listener as well.
                itemView.setOnLongClickListener {
                    onItemClickLong.invoke(item)
                    true
                }

            }
        }

        /**
         * 头部信息
         */
        private fun setCameraDeviceTop(bean: DeviceBindInfoRes) {
            // Showing one layout and hiding the other with GONE keeps a reused holder from showing
            // both. The share badge is set from isShareDevice each time, so a badge left by a
            // shared device is cleared. Glide loads iconSupport into the view, and a new load into
            // the same view replaces the earlier request.
            binding.clCamera.visibility = View.VISIBLE
            binding.clNoCamera.visibility = View.GONE
            binding.tvDeviceCameraBindName.text = bean.name
            Glide.with(itemView.context).load(bean.iconSupport)
                .into(binding.ivDeviceCameraBind)
            binding.ivDeviceCameraShare.visibility =
                if (bean.isShareDevice()) View.VISIBLE else View.GONE
        }

        /**
         * 头部信息
         */
        private fun setNoCameraDeviceTop(bean: DeviceBindInfoRes) {
            // This mirrors setCameraDeviceTop for the non-camera layout, writing to that layout's
            // own name, icon and share views.
            binding.clCamera.visibility = View.GONE
            binding.clNoCamera.visibility = View.VISIBLE
            binding.tvDeviceBindName.text = bean.name
            Glide.with(itemView.context).load(bean.iconSupport)
                .into(binding.ivDeviceBind)
            binding.ivDeviceShare
                .visibility = if (bean.isShareDevice()) View.VISIBLE else View.GONE
        }

        /**
         * 设备状态
         */
        @SuppressLint("SetTextI18n")
        private fun setDeviceStatus(bean: DeviceBindInfoRes, position: Int) {
            // The generic other-device views are cleared first, because only the else branch shows
            // them and a reused holder may last have shown a card of an unknown type.
            setOtherDeviceDefaultStatus()
            // Each listed device_type has its own filler. Types 4 and 10 share setCameraStatus,
            // which branches on the type again, and types 8 and 9 share setM3OrSEStatus. A type
            // that is not listed, such as 7, falls through to setOtherDeviceStatus.
            when (bean.device_type) {
                1 -> {
                    // 饲喂器mini
                    setMiNiStatus(bean)
                }
                2 -> {
                    // 饮水机
                    setWaterStatus(bean)
                }
                0 -> {
                    // 饲喂器光感
                    setLightStatus(bean)
                }
                3 -> {
                    // M1 非摄像头卡片
                    setCameraNOStatus(bean)
                }
                4, 10 ->
                    //M1摄像头 /M3Pro
                    setCameraStatus(bean, position, bean.device_type)
                5 ->
                    // 智能猫砂盆
                    setFreeHomeStatus(bean)
                6 ->
                    //烘干盒H5
                    setFreeDryerStatus(bean)
                8, 9 ->
                    // M3SE:M3
                    setM3OrSEStatus(bean)
                11 ->
                    // C1
                    setFreeHomeC1Status(bean)
                else -> {
                    setOtherDeviceStatus(bean)
                }
            }
        }

        /**
         * 饲喂器mini
         */
        @SuppressLint("SetTextI18n")
        private fun setMiNiStatus(bean: DeviceBindInfoRes) {
            // Shows today's dispensed amount from int_1 with a small gram unit. Grey is set first
            // and is replaced by green only when a preview exists, so a recycled card without data
            // does not keep the green.
            binding.tvDeviceStatusAttr.text = SysUtil.getString(R.string.DeviceCardFeedermini_text_todayDispensedFood_20230908)
            binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            // value0 marks "no data": it stays "--" only when data_preview is null, and it decides
            // between the plain dash and the styled gram text below. For int_1 = 120 the value
            // reads "120g" in green.
            var value0 = "--"
            val value = if (bean.data_preview == null) {
                "--"
            }else {
                value0 = bean.data_preview!!.int_1.toString()
                binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_34D29C))
                bean.data_preview!!.int_1.toString()
            }
            binding.tvDeviceStatusAttrValue.text =  if(value0=="--") value0 else getReFeedbackMsg(value)
            // This card has no second row, so the bottom row is made INVISIBLE rather than GONE,
            // which keeps its space in the layout.
            binding.llDeviceBottom.visibility = View.INVISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
        }

        /**
         * 宠物饮水机
         */
        @SuppressLint("SetTextI18n")
        private fun setWaterStatus(bean: DeviceBindInfoRes) {
            // The water level comes from int_1 and the filter state from int_2. Both start as "--"
            // and stay that way when there is no preview or when the code is not one listed below.
            binding.tvDeviceStatusAttr.text = SysUtil.getString(R.string.DeviceCardWfmini_text_waterLevelStatus_20230908)
            binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            //水位
            var waterLevelValue = "--"
            //滤芯
            var oilStrainerValue = "--"
            if (bean.data_preview != null) {
                // 水位
                waterLevelValue = when (bean.data_preview?.int_1) {
                    // Only int_1 values 4, 5 and 6 map to text, and each sets its own text color.
                    // Any other value shows "--" in the grey set above.
                    4 -> {
                        binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_F06671))
//                        停止供水
                        SysUtil.getString(R.string.DeviceCardWfmini_text_stopDispensing_20230908)
                    }

                    5 -> {
                        binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_47A0FF))
//                        充足
                        SysUtil.getString(R.string.DeviceCardWfmini_text_sufficient_20230908)
                    }

                    6 -> {
                        binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_FFA90D))
//                        缺水
                        SysUtil.getString(R.string.DeviceCardWfmini_text_insufficient_20230908)
                    }

                    else -> {
                        "--"
                    }
                }
                // 滤芯
                oilStrainerValue = when (bean.data_preview?.int_2) {
                    // An int_2 of 0 shows the replace-needed text and 1 shows the normal text.
                    // This method never sets the color of the filter value.
                    0 -> {
//                        更换
                        SysUtil.getString(R.string.DeviceCardWfmini_text_replaceNeeded_20230908)
                    }

                    1 -> {
//                        正常
                        SysUtil.getString(R.string.DeviceCardWfmini_text_normal_20230908)
                    }
                    else -> {
                        "--"
                    }
                }
            }
            binding.tvDeviceStatusAttrValue.text = waterLevelValue
            // Unlike the feeder mini, this card uses the second row, so the bottom row is made
            // VISIBLE for the filter line.
            binding.llDeviceBottom.visibility = View.VISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            // 滤芯
            binding.tvDeviceStatusAttr2.text = SysUtil.getString(R.string.DeviceCardWfmini_text_filterRemaining_20230908)

            binding.tvDeviceStatusAttr2Value.text = oilStrainerValue
        }

        /**
         * 饲喂器光感
         */
        @SuppressLint("SetTextI18n")
        private fun setLightStatus(bean: DeviceBindInfoRes) {
            // 剩余bowlRemainingFood     DeviceCardFeederlight_text_bowlRemainingFood_20230908
            binding.tvDeviceStatusAttr.text = SysUtil.getString(R.string.DeviceCardFeederlight_text_bowlRemainingFood_20230908)
            binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            var value0 = "--"
            var value1 = "--"
            // int_1 fills the row labelled with the bowl remaining-food string, and int_2 fills
            // the recent-feeding row. Both rows need a preview and both carry a gram unit, but
            // only the first row gets the smaller unit span. For int_1 = 30 and int_2 = 15 the
            // rows read "30g" with a small g and "15g" in plain text.
            var value = if (bean.data_preview == null) {
                "--"
            } else {
                value0 = bean.data_preview!!.int_1.toString()
                binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_34D29C))
                value1 = bean.data_preview!!.int_2.toString()
                bean.data_preview!!.int_1.toString()
            }
            binding.tvDeviceStatusAttrValue.text = if(value0=="--") value0 else getReFeedbackMsg(value)
//            单位g ：DeviceCardFeederlight_text_recentFeeding_20230908

            value = if(value1=="--") value1 else "$value1"+"g"
            binding.llDeviceBottom.visibility = View.VISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            binding.tvDeviceStatusAttr2.text = SysUtil.getString(R.string.DeviceCardFeederlight_text_recentFeeding_20230908)
            binding.tvDeviceStatusAttr2Value.text = value
        }

        /**
         * 智能猫砂盆
         */
        @SuppressLint("SetTextI18n")
        private fun setFreeHomeStatus(bean: DeviceBindInfoRes) {
            // 设备状态
            binding.tvDeviceStatusAttr.text =  SysUtil.getString(R.string.DeviceCardLitterbox_text_deviceStatus)
            // The status text starts in green. An int_1 outside 0 to 12 switches it to grey and
            // shows "--".
            binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.background_green_4DB6AF))
            var value0 = "--"
            val value = if (bean.data_preview == null) {
                "--"
            } else {
                // int1不同状态对应文案
                value0 = when (bean.data_preview?.int_1) {
                    0 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_standby)//"待机"
                    1 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_selfCheck)// "自检"
                    2 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_scooping)// "挖砂中"
                    3 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_scoopingComplete)// "挖砂完成"
                    4 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_emptying)// "倾倒中"
                    5 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_emptyingComplete)// "倾倒完成"
                    6 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_deodorizing)// "除臭中"
                    7 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_deodorizingComplete)// "除臭完成"
                    8 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_resetting)// "复位上盖中"
                    9 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_resetComplete)// "复位上盖完成"
                    10 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_sleeping)// "睡眠"
                    11 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_devicePaused)// "设备暂停"
                    12 -> SysUtil.getString(R.string.DeviceCardLitterbox_text_clumping)

                    else -> {
                        binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
                        "--"
                    }
                }
                //      int_2  今日使用次数
                if (bean.data_preview!!.int_2 > 1) {
                    String.format(
                        SysUtil.getString(R.string.DeviceCardLitterbox_text_pluralTimes),
                        bean.data_preview!!.int_2.toString()
                    )
                } else {
                    String.format(
                        SysUtil.getString(R.string.DeviceCardLitterbox_text_singularTimes),
                        bean.data_preview!!.int_2.toString()
                    )
                }
            }
            // value0 fills the status row, and value, the formatted usage, fills the second row.
            binding.tvDeviceStatusAttrValue.text = value0
            binding.llDeviceBottom.visibility = View.VISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            binding.tvDeviceStatusAttr2.text = SysUtil.getString(R.string.DeviceCardLitterbox_text_todayUsage)
            binding.tvDeviceStatusAttr2Value.text = value
        }
        /**
         * 智能猫砂盆C1
         */
        @SuppressLint("SetTextI18n")
        private fun setFreeHomeC1Status(bean: DeviceBindInfoRes) {
            // 设备状态 DeviceCard_LitterboxC1_deviceStatus
            binding.tvDeviceStatusAttr.text =  SysUtil.getStringLocal(R.string.DeviceCard_LitterboxC1_deviceStatus,"DeviceCard_LitterboxC1_deviceStatus")
            // 正常状态使用479EFC，失败状态使用E60012
            var value0 = "--"
            // Colors for C1 go through color. It starts as the normal color, and the failure codes
            // 12, 13, 14 and 17 switch it to the failure color. It is applied to the status text
            // after the when block ends.
            var color = SysUtil.getColor(R.color.color_479EFC)
            val value = if (bean.data_preview == null) {
                "--"
            } else {
                // int1不同状态对应文案
                value0 = when (bean.data_preview?.int_1) {
                    // Unlike the other litter box, these strings come from getStringLocal, which
                    // is passed the resource name next to the id. Codes 7 through 11 share the
                    // paused text, and 15 and 16 are the smoothing states.
                    0 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_standby,"DeviceCard_litterboxC1_standby") //待机
                    1 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_scooping,"DeviceCard_litterboxC1_scooping") //挖砂中
                    2 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_scoopingComplete,"DeviceCard_litterboxC1_scoopingComplete") //挖砂完成
                    3 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_emptying,"DeviceCard_litterboxC1_emptying") //倾倒中
                    4 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_emptyingComplete,"DeviceCard_litterboxC1_emptyingComplete") //倾倒完成
                    5 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_resetting,"DeviceCard_litterboxC1_resetting") //复位上盖中
                    6 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_resetComplete,"DeviceCard_litterboxC1_resetComplete") //复位上盖完成
                    7,8,9,10,11 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_devicePaused,"DeviceCard_litterboxC1_devicePaused") //设备暂停
                    12 -> {
                        color = SysUtil.getColor(R.color.color_E60012)
                        SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_scoopingFailed,"DeviceCard_litterboxC1_scoopingFailed")
                    } // 挖砂失败
                    13 -> {
                        color = SysUtil.getColor(R.color.color_E60012)
                        SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_emptyingFailed,"DeviceCard_litterboxC1_emptyingFailed")
                    } // 倾倒失败
                    14 -> {
                        color = SysUtil.getColor(R.color.color_E60012)
                        SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_resettingFailed,"DeviceCard_litterboxC1_resettingFailed")
                    } // 复位上盖失败
                    15 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_Smoothing,"DeviceCard_litterboxC1_Smoothing") //表盖平整中
                    16 -> SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_SmoothingComplete,"DeviceCard_litterboxC1_SmoothingComplete") //表盖平整完成
                    17 -> {
                        color = SysUtil.getColor(R.color.color_E60012)
                        SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_SmoothingFailed,"DeviceCard_litterboxC1_SmoothingFailed")
                    } // 表盖平整失败
                    else -> {
                        binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
                        "--"
                    }
                }
                //      int_2  今日使用次数
                if (bean.data_preview!!.int_2 > 1) {
                    String.format(
                        SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_pluralTimes,"DeviceCard_litterboxC1_pluralTimes"),
                        bean.data_preview!!.int_2.toString()
                    )
                } else {
                    String.format(
                        SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_singularTimes,"DeviceCard_litterboxC1_singularTimes"),
                        bean.data_preview!!.int_2.toString()
                    )
                }
            }
            // The color is applied before the text. For a card with no preview this is the
            // starting normal color.
            binding.tvDeviceStatusAttrValue.setTextColor(color)
            binding.tvDeviceStatusAttrValue.text = value0
            binding.llDeviceBottom.visibility = View.VISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            binding.tvDeviceStatusAttr2.text = SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_todayUsage,"DeviceCard_litterboxC1_todayUsage")

            binding.tvDeviceStatusAttr2Value.text = value
        }

        /**
         * 烘干盒H5
         */
        private fun setFreeDryerStatus(bean: DeviceBindInfoRes) {
            // 设备状态
            binding.tvDeviceStatusAttr.text =  SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_deviceStatus,"DeviceCard_dryerboxH5_deviceStatus")
            // Starts with grey text and a hidden bottom row. Only states 1 and 2 bring the row
            // back, so the set temperature shows only in those states and stays hidden for
            // standby, unknown codes or a missing preview.
            var color = SysUtil.getColor(R.color.color_3E3E3E)

            binding.llDeviceBottom.visibility = View.INVISIBLE
            var value0 = "--"
            // value2 is the set temperature: int_2 followed by the centigrade string, so int_2 =
            // 55 gives "55" plus that unit. It is computed for every preview, even when the row
            // stays hidden.
            val value2 = if (bean.data_preview == null) {
                "--"
            } else {
                // int1 不同状态对应文案
                value0 = when (bean.data_preview?.int_1) {
                    // States 0, 1 and 2 all switch the text to the same highlight color. Any other
                    // int_1 shows "--" in grey.
                    0 -> {
//                        待机
                        color = SysUtil.getColor(R.color.color_FFA90D)
                        SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_standby,"DeviceCard_dryerboxH5_standby")
                    }
                    1 -> {
                        //正在烘干
                        color = SysUtil.getColor(R.color.color_FFA90D)
                        binding.llDeviceBottom.visibility = View.VISIBLE
                        SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_drying,"DeviceCard_dryerboxH5_drying")
                    }
                    2 -> {
                        //暂停
                        color = SysUtil.getColor(R.color.color_FFA90D)
                        binding.llDeviceBottom.visibility = View.VISIBLE
                        SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_pause,"DeviceCard_dryerboxH5_pause")
                    }
                    else -> {
                        "--"
                    }
                }
                // int_2 烘干盒目标温度 + 摄氏度
                "${bean.data_preview!!.int_2}"+ SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_centigrade,"DeviceCard_dryerboxH5_centigrade")
            }

            binding.tvDeviceStatusAttrValue.setTextColor(color)
            binding.tvDeviceStatusAttrValue.text = value0
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            // 设定温度
            binding.tvDeviceStatusAttr2.text = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_settingTemperature,"DeviceCard_dryerboxH5_settingTemperature")
            binding.tvDeviceStatusAttr2Value.text = value2
        }

        /**
         * M3OrSE
         */
        @SuppressLint("SetTextI18n")
        private fun setM3OrSEStatus(bean: DeviceBindInfoRes) {
            // 今日出粮g
            binding.tvDeviceStatusAttr.text = SysUtil.getString(R.string.DeviceCardM3SE_text_todayDispensedFood)
            // int_1 is today's dispensed amount and gets the gram span. int_2 only decides the
            // bucket row below.
            binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            var value0 = "--"
            var value1 = "--"
            val value = if (bean.data_preview == null) {
                "--"
            } else {
                value0 = bean.data_preview!!.int_1.toString()
                binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_34D29C))
                value1 = bean.data_preview!!.int_2.toString()
                bean.data_preview!!.int_1.toString()
            }

            binding.tvDeviceStatusAttrValue.text =  if(value0=="--") value0 else getReFeedbackMsg(value)
            // 粮桶状态
            val value2 = if (value1 != "--") {
                // value1 is the text of int_2, so toInt always parses it here. Any value above 0
                // reads as sufficient, and 0 or a negative number reads as insufficient. For int_2
                // = 0 the row shows the insufficient text.
                if (value1.toInt() > 0) {
//                    充足
                    SysUtil.getString(R.string.DeviceCardM3SE_text_sufficient)
                } else {
//                    缺粮
                    SysUtil.getString(R.string.DeviceCardM3SE_text_insufficient)
                }
            } else {
                value1
            }

            binding.llDeviceBottom.visibility = View.VISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            // 粮桶状态 DeviceCardM3SE_text_bucketState
            binding.tvDeviceStatusAttr2.text =
                SysUtil.getString(R.string.DeviceCardM3SE_text_bucketState)
            binding.tvDeviceStatusAttr2Value.text = value2
        }

        /**
         * M1摄像头
         */
        @SuppressLint("SetTextI18n")
        private fun setCameraStatus(bean: DeviceBindInfoRes, position: Int, type: Int) {
            // Types 4 and 10 use different label strings for the same two rows. The labels are set
            // on each bind so a holder that moves between the two types is relabelled. Only 4 and
            // 10 reach this method, so the empty defaults are always replaced.
            var todayLabel = ""
            var remainingLabel = ""
            when (type) {
                4 -> {
                    //M1摄像头
                    todayLabel = SysUtil.getString(R.string.DeviceCardM1_text_todayFeeding_20230908)
                    remainingLabel = SysUtil.getString(R.string.DeviceCardFeederlight_text_bowlRemainingFood_20230908)
                }
                10 -> {
                    //M3Pro
                    todayLabel = SysUtil.getString(R.string.DeviceCard_M3Pro_todayDispensedFood)
                    remainingLabel = SysUtil.getString(R.string.M3Pro_moment_remainingFoodInBucket)
                }
            }
            binding.tvCameraToday.text = todayLabel
            binding.tvCameraWater.text = remainingLabel
            // Both value colors are reset to grey before the data is read, and the today value
            // turns green whenever a preview exists.
            binding.tvCameraTodayValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            binding.tvCameraWaterValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            var waterValue = ""
            var value0 = "--"
            var value1 = "--"
            if (bean.data_preview != null) {
                value0 = bean.data_preview!!.int_1.toString()
                value1 = bean.data_preview!!.int_2.toString()
                binding.tvCameraTodayValue.setTextColor(SysUtil.getColor(R.color.color_34D29C))
            }
            // Type 4 shows today's amount in grams, and type 10 shows it in portions, singular or
            // plural by the number.
            binding.tvCameraTodayValue.text = if(value0=="--") value0 else {
                if (type==4){
                    getReFeedbackMsg(value0)
                }else{
                    getReFeedbackPortion(value0)
                }
            }
            waterValue = if (value1 == "--") {
                "--"
            } else {
                // The remaining row shows only a state. An int_2 above 0 is sufficient in green,
                // and 0 or below is insufficient in a second color. Without a preview the row
                // shows "--" in grey.
                if (value1.toInt() > 0) {
                    binding.tvCameraWaterValue.setTextColor(SysUtil.getColor(R.color.color_34D29C))
                    when (type) {
                        4 -> {
                            //M1 摄像头
                            SysUtil.getString(R.string.DeviceCardM1_text_sufficient_20230908)
                        }
                        10 -> {
                            //M3Pro
                            SysUtil.getString(R.string.DeviceCardM3SE_text_sufficient)
                        }
                        else -> {
                            ""
                        }
                    }

                } else {
                    binding.tvCameraWaterValue.setTextColor(SysUtil.getColor(R.color.color_FFA90D))
                    when (type) {
                        4 -> {
                            //M1 摄像头
                            SysUtil.getString(R.string.DeviceCardM1_text_insufficient_20230908)
                        }
                        10 -> {
                            //M3Pro
                            SysUtil.getString(R.string.DeviceCardM3SE_text_insufficient)
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
            binding.tvCameraWaterValue.text = waterValue

            // Set on every bind, this listener captures the current bean and position. It hands
            // the binding to the caller, which can then drive this card's video views in place.
            binding.ivPlayPause.setOnClickListener {
                onItemVideoClick.invoke(bean, binding, position)
            }
            // The title area gets the same click and long-click callbacks as the item view. As
            // there, the long click returns true.
            binding.clTitle.setOnClickListener {
                onItemClick.invoke(bean)
            }
            binding.clTitle.setOnLongClickListener {
                onItemClickLong.invoke(bean)
                true
            }
            // This runs after setCameraDeviceStatusUI. For a card that is not the playing
            // position, the alpha set here keeps the offline 0.4 or the online 1. At the playing position
            // the play button is hidden only while playing; otherwise the views keep their earlier
            // state.
            if (PlayVideoUtils.getInstance().currentPlayPosition != position) {
                binding.ivPlayPause.visibility = View.VISIBLE
                binding.videoPb.visibility = View.GONE
                binding.ivBackground.alpha = if (bean.device_online == 0) 0.4f else 1f
            } else if (PlayVideoUtils.getInstance().isPlaying) {
                binding.ivPlayPause.visibility = View.GONE
            }
            // The background is the device's saved photo from PlayVideoUtils, blurred with radius
            // 8. If there is no photo or blurring returns null, the image is cleared and a black
            // background is shown, so a reused card does not show another device's frame.
            val photo = PlayVideoUtils.getInstance().getPhoto(bean.iotid)
            if (photo != null) {
                val blurBitmap =
                    BlurBitmapUtil.blurBitmap(binding.videoPanelRl.context, photo, 8f)
                if (blurBitmap != null) {
                    binding.ivBackground.setImageBitmap(blurBitmap)
                } else {
                    binding.ivBackground.setImageBitmap(null)
                    binding.ivBackground.setBackgroundColor(
                        SysUtil.getColor(R.color.black)
                    )
                }
            } else {
                binding.ivBackground.setImageBitmap(null)
                binding.ivBackground.setBackgroundColor(
                    SysUtil.getColor(R.color.black)
                )
            }
            // Binding a camera card stops the live stream when something is playing and
            // isClickPlay is false.
            if (!PlayVideoUtils.getInstance().isClickPlay
                && PlayVideoUtils.getInstance().isPlaying
            ) {
                PlayVideoUtils.getInstance().stopLive()
            }
        }

        /**
         * M1 非摄像头卡片
         */
        private fun setCameraNOStatus(bean: DeviceBindInfoRes) {
            //今日出粮g
            binding.tvDeviceStatusAttr.text = SysUtil.getString(R.string.DeviceCardM1_text_todayFeeding_20230908)
            binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
            var bowlAmount = "--"
            var todayFeeding = "--"
            // todayFeeding holds int_1, today's feeding in grams. bowlAmount holds int_2, the bowl
            // amount, which is shown only as sufficient (above 0) or insufficient.
            if (bean.data_preview != null) {
                todayFeeding = bean.data_preview!!.int_1.toString()
                bowlAmount = bean.data_preview!!.int_2.toString()
                binding.tvDeviceStatusAttrValue.setTextColor(SysUtil.getColor(R.color.color_34D29C))
            }
            // The gram span is used only when a preview exists; otherwise the card shows the plain
            // dash.
            binding.tvDeviceStatusAttrValue.text =  if(todayFeeding=="--") todayFeeding else getReFeedbackMsg(todayFeeding)
            var bowlState = if (bowlAmount == "--") {
                bowlAmount
            } else {
                // bowlAmount holds the text of an Int, so toInt parses it. A value of 0 or a
                // negative number counts as insufficient.
                if (bowlAmount.toInt() > 0) {
//                    充足
                    SysUtil.getString(R.string.DeviceCardM1_text_sufficient_20230908)
                } else {
//                    缺粮
                    SysUtil.getString(R.string.DeviceCardM1_text_insufficient_20230908)
                }
            }
            // 剩余bowlRemainingFood
            binding.llDeviceBottom.visibility = View.VISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.VISIBLE
            binding.tvDeviceStatusAttr2.text = SysUtil.getString(R.string.DeviceCardM1_text_bowlRemainingFood_20230908)

            binding.tvDeviceStatusAttr2Value.text = bowlState
        }

        /**
         * 其他设备
         */
        private fun setOtherDeviceStatus(bean: DeviceBindInfoRes) {
            // A card of an unknown type shows a generic icon and description. It hides the status
            // label, the offline text, the value and the bottom row, all with INVISIBLE so the
            // card keeps its height.
            binding.ivOtherDevice.visibility = View.VISIBLE
            binding.tvOtherDeviceDes.visibility = View.VISIBLE
            binding.tvDeviceStatusAttr.visibility = View.INVISIBLE
            binding.tvDeviceStatusAttrSame.visibility = View.INVISIBLE
            binding.tvDeviceStatusAttrValue.visibility = View.INVISIBLE
            binding.llDeviceBottom.visibility = View.INVISIBLE

        }
        /**
         * 其他默认UI
         */
        private fun setOtherDeviceDefaultStatus() {
            // Called before each type branch, so the generic views appear only in the else case.
            binding.ivOtherDevice.visibility = View.GONE
            binding.tvOtherDeviceDes.visibility = View.GONE

        }

        /**
         * UI 颜色
         */
        private fun setNoCameraDeviceStatusUI(bean: DeviceBindInfoRes) {
            // 离线
            binding.tvDeviceStatusAttrSame.text = SysUtil.getString(R.string.DeviceCard_text_offline_20230908)
            // An offline device (device_online == 0) hides the status label and shows the offline
            // text in its place. It also fades the name, icon, share badge, value and bottom row
            // to 40% opacity. Any other value of device_online restores full opacity and swaps the
            // label back.
            if (bean.device_online == 0) {
                binding.tvDeviceStatusAttr.visibility = View.INVISIBLE
                binding.tvDeviceStatusAttrSame.visibility = View.VISIBLE
                binding.tvDeviceStatusAttrValue.alpha = 0.4f
                binding.tvDeviceBindName.alpha = 0.4f
                binding.ivDeviceBind.alpha = 0.4f
                binding.ivDeviceShare.alpha = 0.4f

                binding.llDeviceBottom.alpha = 0.4f

            } else {
                binding.tvDeviceStatusAttr.visibility = View.VISIBLE

                binding.tvDeviceStatusAttrSame.visibility = View.INVISIBLE
                binding.tvDeviceStatusAttrValue.alpha = 1f
                binding.tvDeviceBindName.alpha = 1f
                binding.ivDeviceBind.alpha = 1f
                binding.ivDeviceShare.alpha = 1f

                binding.llDeviceBottom.alpha = 1f
            }
        }

        /**
         * UI 颜色
         */
        private fun setCameraDeviceStatusUI(bean: DeviceBindInfoRes) {
            // When offline, camera cards fade the icon, share badge, name, video panel, bottom row
            // and background to 40%. When online they restore full opacity and remove the offline
            // text with GONE.
            binding.tvDeviceCameraStatusAttrSame.text = SysUtil.getString(R.string.DeviceCard_text_offline_20230908)
            if (bean.device_online == 0) {
                binding.tvDeviceCameraStatusAttrSame.visibility = View.VISIBLE
                binding.ivDeviceCameraBind.alpha = 0.4f
                binding.ivDeviceCameraShare.alpha = 0.4f
                binding.tvDeviceCameraBindName.alpha = 0.4f
                binding.videoPanelRl.alpha = 0.4f
                binding.llCameraBottom.alpha = 0.4f
                binding.ivBackground.alpha = 0.4f
            } else {
                binding.tvDeviceCameraStatusAttrSame.visibility = View.GONE

                binding.ivDeviceCameraBind.alpha = 1f
                binding.ivDeviceCameraShare.alpha = 1f
                binding.tvDeviceCameraBindName.alpha = 1f
                binding.videoPanelRl.alpha = 1f
                binding.llCameraBottom.alpha = 1f
                binding.ivBackground.alpha = 1f
            }
        }

        /**
         * 是否锁定
         */
        private fun setDeviceStatusLock(bean: DeviceBindInfoRes) {
            // 设备锁定
            if (bean.device_type == 4 || bean.device_type == 10) {
                // Only the lock container of the layout in use gets a listener and a visibility.
                // Any isLock() result other than true hides the lock.
                binding.llCameraLock.onClick {
                    onItemLockClick.invoke(bean)
                }
                binding.llCameraLock.visibility =
                    if (bean.isLock() == true) View.VISIBLE else View.GONE
            } else {
                binding.llCameraNoLock.onClick {
                    onItemLockClick.invoke(bean)
                }
                binding.llCameraNoLock.visibility =
                    if (bean.isLock() == true) View.VISIBLE else View.GONE
            }
        }
    }
}
