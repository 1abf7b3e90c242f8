/*
 * Pairs an ArrayList of PushUnreadNewDataRes entries with Page data.
 */
package com.belderix.library.bean.res

data class PushUnreadListDataRes(
    val list: ArrayList<PushUnreadNewDataRes>,
    val page: Page
)
