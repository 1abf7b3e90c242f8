/*
 * Drives an About Us screen: loading agreement and privacy documents, opening WeChat, checking for
 * app updates and uploading a stored log file. The init block fetches the document list into
 * docList, and showService and showPolicy read from it to open a web page by route. checkUpdateApp
 * fetches upgrade info once, caches it in updateInfo and posts the latest-version flag, then hands
 * the result to showUpdateDialog. uploadLog asks for confirmation, uploads the file whose path is
 * stored under the "log" preference, then deletes the file and clears that path.
 */
package com.belderix.petmarvel.setting.us

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.bean.res.DocBean
import com.belderix.library.bean.res.UpgradeInfoRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runUI
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.petmarvel.R
import com.belderix.petmarvel.update.AppUpdateDialog
import java.io.File

class AboutUsVM : ViewModel() {
    /**
     * Holds the first fetched upgrade result, so later checks reuse it without another request.
     */
    var updateInfo: UpgradeInfoRes? = null
    /**
     * Used only for upgrade info, while updateRepository below serves the document list.
     */
    private val updateRep = UpdateRepository()

    private val updateRepository:UpdateRepository = UpdateRepository()
    /**
     * Set only after a network fetch, so it is not updated when the cached updateInfo is reused.
     */
    private val isLatestVersion:MutableLiveData<Boolean> = MutableLiveData()

    fun isLatestVersion(): MutableLiveData<Boolean> {
        return isLatestVersion
    }

    private val docList = mutableListOf<DocBean>()
    /**
     * Returns null until the init request has filled docList, or when no entry has that code.
     */
    private fun getDocByType(type:String):DocBean?{
        return docList.firstOrNull{it.doc_code==type}
    }

    /**
     * Runs once per ViewModel; a null response leaves docList empty, so both document buttons do
     * nothing.
     */
    init {
        requestNet(needShowLoading = false) {
            updateRepository.getDocList(listOf("Agreement","PrivacyPolicy"))?.let {
                docList.clear()
                docList.addAll(it)
            }
        }
    }

    /**
     * app用户协议
     */
    fun showService(){
        // Silently does nothing before the documents arrive.
        getDocByType("Agreement")?.let {
            ARouter.getInstance().build("/library/web").withString("title", it.des).withString("url",it.url).navigation()
        }
    }

    /**
     * app隐私政策
     */
    fun showPolicy(){
        getDocByType("PrivacyPolicy")?.let {
            ARouter.getInstance().build("/library/web").withString("title", it.des).withString("url",it.url).navigation()
        }
    }

    /**
     * 联系客服
     */
    fun goWeChat(context: Context){
        // Any exception, such as no app handling the weixin scheme, is swallowed so the tap just
        // has no effect.
        try {
            val uri = Uri.parse("weixin://")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }catch (e:Exception){
        }
    }

    /**
     * 检查更新
     */
    fun checkUpdateApp(
        supportFragmentManager: FragmentManager,
        showToast:Boolean){
        updateInfo?.let {
            showUpdateDialog(supportFragmentManager, showToast,it)
        }?:run {
            requestNet  {
                updateRep.appUpgradeInfo2(SysUtil.getAppVersion())?.let {
                    // postValue works from any thread, which suits code running inside requestNet.
                    isLatestVersion().postValue(it.isLatestVersion())
                    updateInfo = it
                    showUpdateDialog(supportFragmentManager, showToast, it)
                }
            }
        }

    }

    /**
     * 显示升级弹窗
     */
    private fun showUpdateDialog(supportFragmentManager: FragmentManager,
                                 showToast: Boolean,
                                 updateInfo: UpgradeInfoRes
    ){
        // Switches to the UI thread because this is also called from inside requestNet.
        runUI {
            // With showToast false, nothing is shown, and a fetch only updates the cache and flag.
            if(showToast){
                if (updateInfo.isLatestVersion()){//如果是最新版本，提示用户
                    ToastPet.showShort(SysUtil.getString(R.string.aboutUs_toast_latestVersion))
                }else{//否则才弹出升级的弹窗
                    // Skips the dialog when the manager is destroyed or its state is saved, where
                    // committing the dialog would fail.
                    if (!supportFragmentManager.isDestroyed && !supportFragmentManager.isStateSaved) {
                        AppUpdateDialog(updateInfo).show(supportFragmentManager, "showUpdateDialog")
                    }
                }
            }
        }
    }

    /**
     * 上传日志文件
     * */
    fun uploadLog(supportFragmentManager: FragmentManager) {
        DialogCommon(
            SysUtil.getString(R.string.uploadLogDialog_title_uploadLog),
            String.format(SysUtil.getString(R.string.uploadLogDialog_text_content),SysUtil.getAppVersion()),
            SysUtil.getString(R.string.uploadLogDialog_btn_cancel),
            SysUtil.getString(R.string.uploadLogDialog_btn_upload),
            needCenter = true,
            ensureCallback = {
                val filePath = SpUtil.getString(SysUtil.getAppContext(), "log")
                if (filePath.isNullOrEmpty()){
                    // An empty or missing path means no log was recorded, so nothing is uploaded.
                    ToastPet.showShort(SysUtil.getString(R.string.aboutUs_toast_noErrorLog))
                }else{
                    requestNet(needShowLoading = false) {
                        OssRepository().uploadLog(filePath)?.let {
                            LogPet.e("upload log success bean ${it.file_url}")

                            // Runs only when the upload returns a result, so a failed upload keeps
                            // the file and its path.
                            val file = File(filePath)
                            if (file.exists()){
                                file.delete()
                            }

                            ToastPet.showShort(SysUtil.getString(R.string.aboutUs_toast_uploadSuccess))
                            // Clearing the path makes the next tap show the no-log toast instead
                            // of re-uploading.
                            SpUtil.putString(SysUtil.getAppContext(), "log","")
                        }
                    }
                }
            }
        ).show(supportFragmentManager,"uploadLog")
    }

}
