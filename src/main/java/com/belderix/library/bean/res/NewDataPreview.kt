/*
 * Holds four preview strings, where the first can be reset to "0" after it carries a real value.
 */
package com.belderix.library.bean.res

import android.text.TextUtils

data class NewDataPreview(
    var string_1: String, var string_2: String, var string_3: String, var string_4: String
) {

    fun resettingString1(){
        if (isResetting()){
            string_1 = "0"
        }
    }

    private fun isResetting(): Boolean {
        // Empty, "-2", "-1" and "0" count as not resetting, so "5" becomes "0" but "-1" stays.
        return !TextUtils.isEmpty(string_1) && string_1 != "-2" && string_1 != "-1" && string_1 != "0"
    }

}
