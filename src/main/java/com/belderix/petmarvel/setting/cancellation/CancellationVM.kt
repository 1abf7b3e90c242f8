/*
 * Runs the account-cancellation screen. It builds the confirmation prompt from the logged-in phone
 * number and shows it in a dialog whose confirm action routes to the verification page. It also
 * loads the cancellation document only when needed, so the agreement link can open it in the web
 * page.
 */
package com.belderix.petmarvel.setting.cancellation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.bean.res.DocBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.requestNet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class CancellationVM :ViewModel(){

    private val updateRepository = UpdateRepository()
    var cancellationBean : DocBean? = null
    /**
     * The phone number is read once, when the view model is created, and is baked into mContent in
     * init.
     */
    var phone = ServiceConfig.loginRes?.phone
    var mContent = ""

    init {
        mContent = String.format(SysUtil.getString(R.string.deleteAccountPopupCN_text_sendCodePrompt),phone)
    }

    fun showCancellationDialog(supportFragmentManager :FragmentManager) {
        DialogCommon(
            title = SysUtil.getString(R.string.deleteAccountPopupCN_title_deleteAccount),
            content = mContent,
        ) {
            ARouter.getInstance().build("/page/cancellation/accountVer").navigation()
        }.show(supportFragmentManager,"showCancellationDialog")
    }


    fun getDocCancellation(){
        requestNet {
            val list = updateRepository.getDocList(listOf("Cancellation"))
            list?.let {
                // The bean is set to the first entry whose doc_code is "Cancellation". It becomes
                // null if the returned list has no such entry, and is left unchanged if the list
                // itself is null.
                cancellationBean = it.firstOrNull {
                    it.doc_code == "Cancellation"
                }
            }
        }
    }



    fun navigateToAgreement() {
        // The first call without a document only starts the fetch and navigates nowhere. A later
        // call opens the page once the bean is set.
        if (cancellationBean ==null){
            getDocCancellation()
            return
        }
        ARouter.getInstance().build("/library/web")
            .withString("title",cancellationBean?.des)
            .withString("url",cancellationBean?.url).navigation()
    }

}
