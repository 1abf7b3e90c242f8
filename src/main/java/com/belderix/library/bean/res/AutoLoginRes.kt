/*
 * Holds phone, token and identityid as read-only values, unlike the other classes here.
 */
package com.belderix.library.bean.res

import androidx.annotation.Keep

@Keep
data class AutoLoginRes(
    val phone: String,
    val token: String,
    val identityid: String
);
