/*
 * Pairs one page of FaqDetailBean messages with its Page data.
 */
package com.belderix.library.bean.res

data class FaqDetailRes(
    val list: List<FaqDetailBean>,
    val page: Page
)
