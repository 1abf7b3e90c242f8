/*
 * Builds the pet page as one flat list of mixed row objects in `data`: a pet header, then a
 * vaccine section and a deworming section. Each section has a title, top and bottom border rows,
 * its done items, a separator, pending items that are either shown in full or collapsed to a short
 * preview, and an expand/collapse row. initData fetches one pet's plans and rebuilds the list,
 * then posts dataChanged; if the request fails, dealError posts a default list with only the
 * titles. refreshOperate stores a new expand state and calls initData again for the pet remembered
 * from the last initData call. Two other methods fetch the pet center summary and the red dot
 * value, store them, and post a completion flag.
 */
package com.belderix.petmarvel.pet

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.SPUtils
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.res.PetCenterRes
import com.belderix.library.bean.res.PetLineBean
import com.belderix.library.bean.res.PetOperateBean
import com.belderix.library.bean.res.PetRes
import com.belderix.library.bean.res.PetStrokeBean
import com.belderix.library.bean.res.PetTitleBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.pet.manager.PetManagerVM

/**
 * 宠物页面数据
 */
class PetVM : PetManagerVM() {
    //当前选中的宠物
    var mSelectPetBean: PetRes? = null

    //宠物中心统计结果
    var petCenterRes: PetCenterRes? = null

    //宠物中心红点数据
    var redDot: Int? = null

    //界面数据
    val data: MutableList<Any> = mutableListOf()

    //界面数据变化
    val dataChanged = MutableLiveData<Boolean>()

    //数据仓库
    private val petRep: PetRepository = PetRepository()

    //疫苗 操作栏
    var vanOperateBean: PetOperateBean = PetOperateBean(false, 0)

    //驱虫 操作栏
    var demOperateBean: PetOperateBean = PetOperateBean(false, 1)

    //宠物中心统计是否获取完成
    var dataPetCenterSummary: MutableLiveData<Boolean> = MutableLiveData()

    //红点获取网络数据
    var redDotResult = MutableLiveData<Boolean>()

    /**
     * 获取界面展示数据（结合疫苗和驱虫计划、加减号 加入界面展示数据）。
     */
    fun initData(bean: PetRes) {
        // Kept so that refreshOperate can rebuild the list for the same pet after the expand state
        // changes.
        mSelectPetBean = bean
        // No loading indicator is shown. If the request fails, dealError replaces the list with
        // default content instead of keeping old rows.
        requestNet(needShowLoading = false, errorCallback = {
            dealError(it)
        }) {
            // When the result is null, nothing is cleared and dataChanged is not posted, so the
            // previous rows stay on screen.
            val planRes = petRep.allMatter(bean.pet_id)
            planRes?.run {
                // The list is cleared and refilled in one block inside runUI, after the response
                // has arrived.
                runUI {
                    data.clear()
                    // Marks the requested pet as selected in the header list. If bean equals no
                    // entry, indexOf returns -1 and the lookup throws. That exception is caught,
                    // so no pet is selected but the header is still added.
                    petListRes?.run {
                        try {
                            (this.list[this.list.indexOf(bean)] as PetRes).selected = true
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        data.add(this)
                    }
                    //疫苗 title
                    data.add(
                        PetTitleBean(
                            SysUtil.getString(R.string.HPP_text_vaccine),
                            SysUtil.getString(R.string.HPP_text_vaccinePrompt),
                            image = SysUtil.getDrawable(R.mipmap.icon_van),
                            tabIndex = 0
                        )
                    )

                    //疫苗顶部 line，有疫苗计划时才展示
                    if (!vaccines.isNullOrEmpty()) {
                        // This opening border (true) pairs with the closing PetStrokeBean(false)
                        // below. Both depend on the same vaccines-not-empty check.
                        data.add(PetStrokeBean(true))
                    }
                    /**
                     * 疫苗 已经接种
                     */
                    vaccinesPrepare()?.run {
                        // Done vaccine items are always listed in full, whatever the expand state.
                        data.addAll(this)
                    }

                    /**
                     * 疫苗 分割线
                     */
                    if (!vaccinesNotPrepare().isNullOrEmpty() && !vaccinesPrepare().isNullOrEmpty()
                    ) {
                        // A separator appears only when both done and pending vaccine items exist.
                        data.add(PetLineBean())
                    }
                    /**
                     * 疫苗 未接种展示
                     */
                    vaccinesNotPrepare()?.run {
                        if (this.isEmpty()) {
                            //不操作
                        } else {
                            // showAll comes from the PetOperateBean last passed to refreshOperate.
                            if (vanOperateBean.showAll) {
                                //展开
                                data.addAll(this)
                            } else {
                                // The collapsed preview depends on how many items are done. With 0
                                // done and 5 pending, two pending rows show. With 1 done and 5
                                // pending, one pending row shows, so the section still has two
                                // rows. With 2 or more done, no pending rows show.
                                when (vaccinesPrepare()?.size) {
                                    null, 0 -> {
                                        //没有已接种
                                        if (this.size <= 2) {
                                            data.addAll(this)
                                        } else {
                                            // Takes only the first two pending entries.
                                            data.addAll(this.subList(0, 2))
                                        }
                                    }
                                    1 -> {
                                        //只有一条
                                        data.add(this[0])
                                    }
                                    else -> {
                                        //不操作
                                    }
                                }
                            }
                        }
                    }
                    //疫苗 底部 line
                    if (!vaccines.isNullOrEmpty()) {
                        // The toggle row is added only when there are more than two vaccine
                        // entries. For example, three entries add it and two do not.
                        if ((vaccines?.size ?: 0) > 2) {
                            //加减号
                            data.add(vanOperateBean)
                        }
                        // Closing border that matches the opening stroke added above.
                        data.add(PetStrokeBean(false))
                    }

                    //驱虫 title
                    data.add(
                        PetTitleBean(
                            SysUtil.getString(R.string.HPP_text_deworming),
                            SysUtil.getString(R.string.HPP_text_dewormingPrompt),
                            image = SysUtil.getDrawable(R.mipmap.icon_dem),
                            tabIndex = 1
                        )
                    )

                    //驱虫顶部 line，有驱虫计划时才展示
                    if (!deworming.isNullOrEmpty()) {
                        // Opening deworming border. Like the vaccine section, it pairs with the
                        // closing stroke added further down.
                        data.add(PetStrokeBean(true))
                    }

                    /**
                     * 驱虫 已经接种
                     */
                    dewormingPrepare()?.run {
                        // Done deworming items are always listed in full.
                        data.addAll(this)
                    }

                    /**
                     * 驱虫 分割线
                     */
                    if (!dewormingNotPrepare().isNullOrEmpty() && !dewormingPrepare().isNullOrEmpty()
                    ) {
                        // The separator needs both done and pending deworming items.
                        data.add(PetLineBean())
                    }
                    /**
                     * 驱虫 未接种展示
                     */
                    dewormingNotPrepare()?.run {
                        if (this.isEmpty()) {
                            //不操作
                        } else {
                            // showAll is set through refreshOperate with type 1.
                            if (demOperateBean.showAll) {
                                //展开
                                data.addAll(this)
                            } else {
                                // Same preview rule as the vaccine section: 0 done shows up to two
                                // pending rows, 1 done shows one pending row, and 2 or more done
                                // show none.
                                when (dewormingPrepare()?.size) {
                                    null, 0 -> {
                                        //没有已接种
                                        if (this.size <= 2) {
                                            data.addAll(this)
                                        } else {
                                            data.addAll(this.subList(0, 2))
                                        }
                                    }
                                    1 -> {
                                        //只有一条
                                        data.add(this[0])
                                    }
                                    else -> {
                                        //不操作
                                    }
                                }
                            }
                        }
                    }

                    //驱虫 底部 line
                    if (!deworming.isNullOrEmpty()) {
                        // The deworming toggle row also needs more than two entries.
                        if ((deworming?.size ?: 0) > 2) {
                            //加减号
                            data.add(demOperateBean)
                        }

                        // Closing border for the deworming section.
                        data.add(PetStrokeBean(false))
                    }
                    // Posted once, after both sections are built, so observers see the finished
                    // list.
                    dataChanged.postValue(true)
                }
            }
        }
    }

    /**
     * 网络请求失败需要填充默认数据
     */
    private fun dealError(message: String) {
        // Fallback content so the page still shows both section headers when the request fails.
        data.clear()
        petListRes?.run {
            (this.list[0] as PetRes).selected = true
            data.add(this)
        }
        //疫苗 title
        data.add(
            PetTitleBean(
                SysUtil.getString(R.string.HPP_text_vaccine),
                SysUtil.getString(R.string.HPP_text_vaccinePrompt),
                image = SysUtil.getDrawable(R.mipmap.icon_van),
                tabIndex = 0
            )
        )

        // The default layout has only the two titles with one separator between them. It has no
        // borders, plan rows or toggle rows.
        data.add(PetLineBean())
        //驱虫 title
        data.add(
            PetTitleBean(
                SysUtil.getString(R.string.HPP_text_deworming),
                SysUtil.getString(R.string.HPP_text_dewormingPrompt),
                image = SysUtil.getDrawable(R.mipmap.icon_dem),
                tabIndex = 1
            )
        )
        // Posted the same way as a successful rebuild, so the page redraws without special error
        // handling.
        dataChanged.postValue(true)
    }

    /**
     * 刷新加减号状态
     */
    fun refreshOperate(bean: PetOperateBean) {
        // Type 0 replaces the vaccine state and type 1 replaces the deworming state. Any other
        // type changes nothing, but the list is still rebuilt.
        when (bean.type) {
            0 -> {
                //疫苗
                vanOperateBean = bean
            }
            1 -> {
                //驱虫
                demOperateBean = bean
            }
            else -> {
            }
        }
        // The rebuild issues a new network request. If initData has never run, nothing happens.
        mSelectPetBean?.run {
            initData(this)
        }
    }

    /**
     * 宠物中心统计
     */
    fun getPetCenterSummary() {
        // The unit setting is read from a key that includes the logged-in user's phone. It
        // defaults to 0 when unset.
        val spUnit = SPUtils.getInstance().getInt(
            "app_pet_data_center_unit_" + ServiceConfig.loginRes?.phone, 0
        )
        // The summary covers the current day, from its begin time to its end time.
        val beginTime = TimeUtil.getDayBeginTime()
        val endTime = TimeUtil.getDayEndTime()
        requestNet(needShowLoading = false) {
            petRep.getPetCenterSummary(spUnit, beginTime, endTime).run {
                // The flag is posted first and petCenterRes is assigned right after, in the same
                // block.
                dataPetCenterSummary.postValue(true)
                petCenterRes = this
            }
        }
    }

    /**
     * 宠物中心红点
     */
    fun getPetCenterRedDot() {
        requestNet(needShowLoading = false) {
            petRep.getPetCenterRedDot().run {
                // Qualified with this@PetVM because inside run the receiver is the returned value.
                // The flag is posted and then redDot is assigned.
                this@PetVM.redDotResult.postValue(true)
                this@PetVM.redDot = this
            }

        }
    }
}
