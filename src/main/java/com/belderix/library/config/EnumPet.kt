/*
 * Supplies selection lists built from string resources, plus fixed document code strings.
 */
package com.belderix.library.config

import com.belderix.library.R
import com.belderix.library.bean.local.SelectBean
import com.belderix.library.util.SysUtil

/**
 * weeks is filled once, when the object is first used, so its labels keep the language active at
 * that moment; entry i of the week array gets id i.
 */
object EnumPet {
    /*一周*/
    val weeks: List<SelectBean> = SysUtil.getStringArray(R.array.week)
        .mapIndexed { index, value -> SelectBean(index, value) }

    //get questionType
    fun questionType(): List<SelectBean> {
        // Built anew on each call, so the texts follow the current locale; ids are not in list
        // order, and 0 comes last.
        return listOf(
            SelectBean(1, SysUtil.getString(R.string.IssueCategoryPopup_List_Device)),
            SelectBean(2, SysUtil.getString(R.string.IssueCategoryPopup_List_DeviceSetup)),
            SelectBean(3, SysUtil.getString(R.string.IssueCategoryPopup_List_AppUsage)),
            SelectBean(4, SysUtil.getString(R.string.feedback_list_feedback)),
            SelectBean(0, SysUtil.getString(R.string.IssueCategoryPopup_List_OtherIssues))
        )
    }

    /**
     * Plain string codes, compared by value wherever they are used.
     */
    const val DOC_CODE_FEEDER: String = "Feeder"
    const val DOC_CODE_LITTERBOX: String = "LitterBox"
    const val DOC_CODE_ALIGENIE: String = "AliGenie"
    const val DOC_CODE_CANCELLATION: String = "Cancellation"
    const val DOC_CODE_AGREEMENT: String = "Agreement"
    const val DOC_CODE_PRIVACYPOLICY: String = "PrivacyPolicy"
    const val DOC_CODE_DRINKINGFOUNTAIN: String = "DrinkingFountain"
}
