/*
 * convert returns data only for code 200; any other code toasts message and returns null.
 */
package com.belderix.library.bean.res.ezviz

import com.belderix.library.util.ToastPet

data class EzvizRes<T>(
    var code:Int = 0,
    var message:String = "",
    var data:T?,
){
    fun convert(): T? {
        return if (code==200){
            data
        }else{
            ToastPet.showShort(message)
            null
        }
    }
}
