/*
 * Fetches the agreement and privacy-policy document URLs once, when the view model is created, and
 * builds styled text in which two phrases open those URLs in WebViewPreActivity. The init request
 * and the click handlers share the two URL fields. The handlers read the fields only when tapped,
 * so text built before the request finishes still links to the URLs once they arrive.
 */
package com.belderix.petmarvel.start

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.WebViewPreActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class ServiceProtocolVM : ViewModel() {

    /**
     * Both fields start empty. Each is replaced by the url of the matching document, or by null
     * when the response has no entry with that code, and a null field makes its link do nothing
     * when tapped.
     */
    private var serviceUrl: String? = ""
    private var protocolUrl: String? = ""

    private val updateRepository = UpdateRepository()

    init {
        // Load the user agreement and privacy policy document URLs
        requestNet(false) {
            val list =
                updateRepository.getDocList(
                    listOf(
                        "Agreement",
                        "PrivacyPolicy"
                    )
                )
            // A null list leaves both fields at their initial values, and firstOrNull keeps the
            // first entry when a code appears more than once.
            list?.let {
                serviceUrl = it.firstOrNull { it.doc_code == "Agreement" }?.url
                protocolUrl = it.firstOrNull { it.doc_code == "PrivacyPolicy" }?.url
            }
        }
    }


    /**
     * The text named by valueId must contain both link phrases, because each span starts at the
     * lastIndexOf of its phrase. colorId is a color resource id applied to both phrases, and
     * black_56555E is used when it is null.
     */
    fun getSpannablePre(context: Context, valueId: Int, colorId: Int? = null): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        spannable.append(SysUtil.getString(valueId))
        val clickableSpan1 =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    serviceUrl?.let {
                        val intent = Intent(context, WebViewPreActivity::class.java)
                        intent.putExtra("url", it)
                        intent.putExtra("title", SysUtil.getString(R.string.passwordLogin_title_userAgreement))
                        context.startActivity(intent)
                    }
                }

                // The superclass call is skipped, so only the underline is turned off and the
                // phrase color comes from the ForegroundColorSpan added below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
        val clickVal1 = SysUtil.getString(R.string.AgreementPopup_text_userAgreement)
        // The last occurrence is used: in a 30-character text where this 14-character phrase
        // starts at 16, the span covers 16 to 30.
        val offset1 = spannable.lastIndexOf(clickVal1)
        // EXCLUSIVE_INCLUSIVE extends the span over text inserted at its end but not over text
        // inserted at its start.
        spannable.setSpan(clickableSpan1, offset1, offset1 + clickVal1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        val clickableSpan2 =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    protocolUrl?.let {
                        val intent = Intent(context, WebViewPreActivity::class.java)
                        intent.putExtra("url", it)
                        intent.putExtra("title", SysUtil.getString(R.string.passwordLogin_title_privacyPolicy))
                        context.startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
        val clickVal2 = SysUtil.getString(R.string.AgreementPopup_text_privacyPolicy)
        val offset2 = spannable.lastIndexOf(clickVal2)
        spannable.setSpan(clickableSpan2, offset2, offset2 + clickVal2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        val pColor = colorId ?: R.color.black_56555E
        spannable.setSpan(ForegroundColorSpan(SysUtil.getColor(pColor)), offset1, offset1 + clickVal1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(SysUtil.getColor(pColor)), offset2, offset2 + clickVal2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannable
    }

}
