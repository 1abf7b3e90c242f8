/*
 * ViewModel for a pet calculator screen. getCalcData runs the request through requestNet; on a
 * non-null result it stores the number in calculatorResultBack and posts true to calculatorResult,
 * so observers read the field after the signal arrives. The other methods turn nullable pet
 * profile fields into display text, falling back to the please-select hint for missing or unknown
 * values.
 */
package com.belderix.petmarvel.pet.tools.calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.CalculatorReq
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

class CalculatorVM : ViewModel() {
    private val userRepository = UserRepository()
    val calculatorResult = MutableLiveData<Boolean>()
    /**
     * Stays -1 until a request returns a non-null result.
     */
    var calculatorResultBack = -1
    fun getCalcData(req: CalculatorReq) {
        requestNet(false) {
            val companion = userRepository.getCalcData(req)
            // A null result posts nothing and leaves the previous calculatorResultBack as it was.
            if (companion != null) {
                calculatorResult.postValue(true)
                calculatorResultBack = companion
            }
        }

    }

    /**
     * Gender codes 1 and 2 combine with sterilization 1, the spayed text, and 2, the plain text.
     * For example, gender 2 with sterilization 1 gives the spayed MM text; a null or any other
     * code gives the hint.
     */
    fun getGender(gender: Int?, sterilization: Int?): String {
        return if (gender == 1 && sterilization == 1)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPGender_text_spayedGG)
        else if (gender == 1 && sterilization == 2)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPGender_text_GG)
        else if (gender == 2 && sterilization == 1)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPGender_text_spayedMM)
        else if (gender == 2 && sterilization == 2)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPGender_text_MM)
        else
            SysUtil.getString(com.belderix.petmarvel.R.string.petProfile_hintText_plzSelect)
    }

    fun getBirth(date: Long?): String {
        return if (date != null && date > 0) {
            // The date is in seconds and is scaled to milliseconds before formatting. Null, zero
            // and negative values fall through to the hint.
            TimeUtil.formatTime5(date * 1000)
        } else
            SysUtil.getString(com.belderix.petmarvel.R.string.petProfile_hintText_plzSelect)
    }

    fun getWeightImpl(weight: Float?): String {
        if (weight == null || weight <= 0f) {
            return SysUtil.getString(com.belderix.petmarvel.R.string.petProfile_hintText_plzSelect)
        }
        // Float string formatting keeps one decimal at least, so 4.5f shows as 4.5kg and 3f as
        // 3.0kg.
        return "${weight}kg"
    }

    /**
     * Codes 0, 1 and 2 map to lazy, normal and active; any other code or null shows the hint.
     */
    fun getActiveImpl(isActive: Int?): String {
        return if (isActive == 1)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPActivity_text_normal)
        else if (isActive == 2)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPActivity_text_active)
        else if (isActive == 0)
            SysUtil.getString(com.belderix.petmarvel.R.string.PPActivity_text_lazy)
        else
            SysUtil.getString(com.belderix.petmarvel.R.string.petProfile_hintText_plzSelect)
    }
}
