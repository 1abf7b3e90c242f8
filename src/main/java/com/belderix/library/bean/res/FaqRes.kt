/*
 * Pairs a read-only list of FaqBean entries with a Page value in one immutable object.
 */
package com.belderix.library.bean.res

data class FaqRes(//FAQ实体
    val list: List<FaqBean>,
    val page: Page
)
