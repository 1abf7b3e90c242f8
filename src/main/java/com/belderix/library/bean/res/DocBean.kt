/*
 * Pairs a document code with its URL and maps known codes to a localized title shown to the user.
 */
package com.belderix.library.bean.res

import com.belderix.library.R
import com.belderix.library.util.SysUtil

data class DocBean(
    val doc_code: String,
    val url: String,
) {
    /**
     * Computed through SysUtil on every read; an unlisted code such as "Manual" yields an empty
     * string, not null.
     */
    val des
        get() = when (doc_code) {
            "Agreement" -> SysUtil.getString(R.string.passwordLogin_title_userAgreement)
            "PrivacyPolicy" -> SysUtil.getString(R.string.passwordLogin_title_privacyPolicy)
            "Cancellation" -> SysUtil.getString(R.string.deleteAccount_link_deleteAgreement)
            "DrinkingFountain" -> SysUtil.getString(R.string.doc_water)
            "LitterBox" -> SysUtil.getString(R.string.doc_box)
            "Feeder" -> SysUtil.getString(R.string.doc_feed)

            else -> ""
        }
}
