/*
 * Backs the settings screen: it loads the Agreement and PrivacyPolicy documents, computes the size
 * of the app's storage folder, and drives logout and cache clearing. Creating the view model
 * starts both the document request and the size calculation. The size reaches the screen through
 * cacheSize, and clearCache runs the calculation again. A confirmed logout runs three steps in a
 * fixed order: unbind the mobile channel, log out of the Aliyun login, then call the backend. Each
 * step moves on whether or not the one before it failed.
 */
package com.belderix.petmarvel.setting

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.H5Load.FilePathConstant
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileRequestListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.ReLoginEvent
import com.belderix.library.bean.res.DocBean
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runThread
import com.belderix.library.util.FileUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import org.greenrobot.eventbus.EventBus
import java.io.File

class SettingVM : ViewModel() {
    private val userRepository = UserRepository()
    private val updateRepository = UpdateRepository()
    /**
     * Filled only by the request started in init, so lookups return null until that request
     * succeeds.
     */
    private val docList: MutableList<DocBean> = mutableListOf()
    val cacheSize = MutableLiveData<String>()
    /**
     * The same folder is both measured and deleted, so the size shown always refers to what
     * clearCache removes.
     */
    private val cachePath = FilePathConstant.APP_SD_ROOT_PATH
    private fun loadCacheSize() {
        runThread {
            try {
                val fileSizes = getFileSizes(File(cachePath))
                // Integer division rounds down to whole kilobytes; for example, 1536 bytes shows
                // as "1KB" and 1023 bytes as "0KB".
                cacheSize.postValue("${fileSizes/1024}KB")
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one from a folder that is missing or cannot be listed,
                // is shown as "0KB" instead of leaving the old value.
                cacheSize.postValue("0KB")
            }
        }
    }
    @Throws(Exception::class)
    fun getFileSizes(f: File): Long {
        var size: Long = 0
        val flist = f.listFiles()
        for (i in flist.indices) {
            size += if (flist[i].isDirectory) {
                getFileSizes(flist[i])
            } else {
                flist[i].length()
            }
        }
        return size
    }
    init {
        requestNet(needShowLoading = false){
            val list =updateRepository.getDocList(listOf("Agreement", "PrivacyPolicy"))
           // A null result keeps the current list, while a non-null result replaces it completely.
           list?.let {
               docList.clear()
               docList.addAll(it)
           }
        }
        loadCacheSize()
    }
    /**
     * If two documents share a code, the first one in the list wins.
     */
    private fun getDocByType(type:String):DocBean? = docList.firstOrNull {
        it.doc_code == type
    }
    fun logoutDialog(
        supportManager: FragmentManager, mContext: Context,
    ) {
        val dialog = DialogCommonBottomNew(
            title = SysUtil.getString(R.string.settings_title_confirmLogout),
            leftText = SysUtil.getString(R.string.confirmCancelPopup_button_cancel),
            rightText = SysUtil.getString(R.string.confirmCancelPopup_button_confirm),
            content = SysUtil.getString(R.string.settings_content_confirmLogout),
            callback = {
                logout(mContext)
            })
        // Only the dialog's buttons can close it, and the callback passed here is the only route
        // into logout.
        dialog.isCancelable = false
        dialog.show(supportManager, "logoutDialog")
    }
    fun logout(mContext: Context) {

        // Both outcomes call logOutAli, so a failed unbind never stops the logout.
        MobileChannel.getInstance().unBindAccount(object : IMobileRequestListener {
            override fun onSuccess(p0: String?) {
                logOutAli(mContext)
            }
            override fun onFailure(p0: AError?) {
                logOutAli(mContext)
            }
        })
    }
    private fun logOutAli(mContext: Context) {
        // As with the unbind, success and failure both go on to the backend logout.
        LoginBusiness.logout(object : ILogoutCallback {
            override fun onLogoutSuccess() {
                logoutBelderix(mContext)
            }
            override fun onLogoutFailed(p0: Int, p1: String?) {
               logoutBelderix(mContext)
            }
        })

    }
    private fun logoutBelderix(mContext: Context){
        // The errorCallback posts the same event as the success path, so every logout finishes
        // with exactly one ReLoginEvent.
        requestNet(errorCallback = { EventBus.getDefault().post(ReLoginEvent()) }) {
          val res =  userRepository.logOut()
            // Posted after logOut() has returned without throwing; a failed request posts it from errorCallback.
            EventBus.getDefault().post(ReLoginEvent())
        }
    }
    /**
     * Does nothing if the document list has not loaded or has no Agreement entry.
     */
    fun showService(){
        val serviceAgreement = getDocByType("Agreement")
        if (serviceAgreement!=null){
            ARouter.getInstance().build("/library/web")
                .withString("title", serviceAgreement.des)
                .withString("url",serviceAgreement.url)
                .navigation()
        }
    }
    /**
     * Like showService, this does nothing when no PrivacyPolicy document was loaded.
     */
    fun showPolicy(){
        val policyAgreement = getDocByType("PrivacyPolicy")
        if (policyAgreement!=null){
            ARouter.getInstance().build("/library/web")
                .withString("title", policyAgreement.des)
                .withString("url",policyAgreement.url)
                .navigation()
        }
    }

    /**
     * Deletes the folder first, then shows a toast, then measures again so cacheSize reflects the
     * folder after deletion.
     */
    fun clearCache() {
        FileUtil.deleteDirectory(cachePath)
        ToastPet.showCustom()
        loadCacheSize()
    }
}
