/*
 * Drives the main screen: on creation it requests user stats, upgrade info and supported devices,
 * and it exposes loaders whose results reach the UI through LiveData set with postValue inside
 * requestNet blocks. Pet reminders are kept in a queue and shown one dialog at a time, each answer
 * being sent before the next appears. Home and start advertise lists are sorted by idx, compared
 * as JSON with copies stored in SPUtils, and re-saved when they change. Stored advertise and
 * notice entries are routed to a screen by their action code. The notification-permission prompt
 * is limited by a back-off window that grows each time it is dismissed.
 */
package com.belderix.petmarvel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.reflect.TypeToken
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.RefreshPetHealthInfo
import com.belderix.library.bean.local.NoticePermissionBean
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.AppRecdNewTwoRes
import com.belderix.library.bean.res.RemindHintBean
import com.belderix.library.bean.res.UpgradeInfoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.dialog.DialogHomeAdvertise
import com.belderix.library.dialog.DialogNoticePermission
import com.belderix.library.ext.requestNet
import com.belderix.library.util.NotifyManagerUtils
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TranslateUtil
import com.belderix.petmarvel.start.WebViewStartActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

class MainVM : ViewModel() {

    /**
     * Seven days in milliseconds: 1000*60*60*24 = 86,400,000 still fits in Int, and multiplying by
     * 7L makes the result the Long 604,800,000.
     */
    private val TIME7 = 1000 * 60 * 60 * 24 * 7L

    private val petRep = PetRepository()
    private val userRep = UserRepository()

    /**
     * Reminder queue: showRemind displays the head, and setPetRemind removes it once the answer
     * has been sent.
     */
    private val remindData = mutableListOf<RemindHintBean>()
    /**
     * Set to true when a loaded reminder list has entries, false when it is empty.
     */
    val remindDataChanged = MutableLiveData<Boolean>()

    val upgradeInfoRes = MutableLiveData<UpgradeInfoRes>()

    /**
     * Only entries whose isShow is set; cleared before every refill so repeated loads do not pile
     * up.
     */
    private val tabData = mutableListOf<AppRecdNewRes>()
    private val advertiseData = mutableListOf<AppRecdNewRes>()

    /**
     * Carries the pic_url of the first shown tab entry, not the whole list.
     */
    val tabDataResult = MutableLiveData<String>()
    val advertiseDataResult = MutableLiveData<AppRecdNewRes>()

    /**
     * Three requests start as soon as the ViewModel is built; only the upgrade result is kept, and
     * the device call is given an empty callback.
     */
    init {
        requestNet {
            userRep.userStat()
        }
        requestNet(false) {
            UpdateRepository().appUpgradeInfo2(SysUtil.getAppVersion())?.let { upgradeInfoRes.postValue(it) }
        }
        IoTRep().getSupportDevice { }
    }

    /**
     * A null response leaves the old queue untouched and posts nothing; otherwise the queue is
     * fully replaced.
     */
    fun getPetRemind() {
        requestNet {
            // 提醒列表
            val remindRes = petRep.remindRemind()
            remindRes?.also {
                remindData.clear()
                remindData.addAll(it.list)
                remindDataChanged.postValue(!it.list.isNullOrEmpty())
            }
        }
    }

    fun getAppRecd() {
        // Without a configured country no request is made.
        val country = ServiceConfig.country ?: return
        requestNet {
            userRep.getAppRecd2(country.domain_abbreviation)?.also { list ->
                tabData.clear()
                for (res in list) {
                    if (res.isShow) {
                        tabData.add(res)
                    }
                }
                // An empty filtered list posts nothing, so observers keep the previous image.
                if (tabData.size > 0) {
                    tabDataResult.postValue(tabData[0].pic_url)
                }
            }
        }
    }

    /**
     * The permission prompt comes first: with notifications off and the back-off window expired,
     * the dialog is shown and no advertise fetch happens on this call.
     */
    fun getAdvertise(context: Context, supportManager: FragmentManager) {
        val notifyState = NotifyManagerUtils.checkNotifySetting(context)
        val isNoticeDialog = getSPNotice("app_local_notice_total_home_permission_page")
        if (!notifyState && isNoticeDialog) {
            noticePermissionDialog(context, supportManager)
            return
        }
        val country = ServiceConfig.country ?: return
        requestNet {
            userRep.getAdvertise(country.domain_abbreviation)?.also { list ->
                val newList = list.sortedBy { it.idx }
                // The comparison uses the list as it came from the server. The copy written to
                // storage is taken after resetRepeated has run on every entry.
                if (homeLocalAdvertiseAndCloudAdvertise(newList)) {
                    newList.forEach {
                        it.resetRepeated()
                    }
                    SPUtils.getInstance().put("app_local_home_advertise", GsonUtils.toJson(newList))
                    println("--------------->change")
                }
                // Only entries with isShow set and isRepeated unset are kept, in idx order, and
                // the first of them is posted.
                advertiseData.clear()
                for (res in newList) {
                    //不显示和已显示过的不显示
                    if (res.isShow && !res.isRepeated) {
                        advertiseData.add(res)
                    }
                }
                if (advertiseData.size > 0) {
                    advertiseDataResult.postValue(advertiseData[0])
                    println("--------------->${advertiseData.size}")
                }
            }
        }
    }

    /**
     * Uses its own storage key. Only when the list has changed is each entry's start image
     * preloaded with DiskCacheStrategy.ALL, so the cache is filled ahead of display.
     */
    fun getAdvertiseStart(context: Context) {
        val country = ServiceConfig.country ?: return
        requestNet {
            userRep.getAdvertiseStart(country.domain_abbreviation)?.also { list ->
                val newList = list.sortedBy { it.idx }
                if (startLocalAdvertiseAndCloudAdvertise(newList)) {
                    newList.forEach {
                        it.resetRepeated()
                    }
                    SPUtils.getInstance().put("app_local_start_advertise", GsonUtils.toJson(newList))
                    for (res in newList) {
                        Glide.with(context)
                            .load(res.getStartUrl(context))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload()
                    }
                }
            }
        }
    }

    /**
     * The answered bean is the one showRemind took from index 0, so removing index 0 drops it.
     * Showing the next head chains the dialogs until the queue is empty.
     */
    internal fun setPetRemind(supportManager: FragmentManager, req: RemindHintBean) {
        requestNet {
            val res = petRep.remindExpire(req)
            remindData.removeAt(0)
            showRemind(supportManager)
            // When operateComplete holds, other screens are told through EventBus to reload pet
            // health info.
            if (req.operateComplete()) {
                EventBus.getDefault().post(RefreshPetHealthInfo())
            }
        }
    }

    /**
     * Reads the head without removing it. Cancel sets status 0 and confirm sets status 1, and both
     * go through setPetRemind. An empty queue shows nothing.
     */
    fun showRemind(supportManager: FragmentManager) {
        if (remindData.isEmpty()) return
        val remindBean = remindData[0]
        DialogCommon(
            title = SysUtil.getString(R.string.healthManage_text_healthManage),
            content = remindBean.words,
            cancelMsg = SysUtil.getString(R.string.healthManagePopup_button_notCompleted),
            ensureMsg = SysUtil.getString(R.string.healthManagePopup_button_completed),
            cancelCallback = {
                remindBean.apply { status = 0 }
                setPetRemind(supportManager, remindBean)
            },
            ensureCallback = {
                remindBean.apply { status = 1 }
                setPetRemind(supportManager, remindBean)
            }
        ).apply { isCancelable = true }.show(supportManager, "showRemind")
    }

    /**
     * Assumes the view's first child is the menu view and that index is a valid item position;
     * otherwise the casts or getChildAt fail.
     */
    fun initBottomNavigationView(activity: MainActivity, bottomNavigationView: BottomNavigationView, index: Int, url: String) {
        val navigationBarMenuView: BottomNavigationMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView = navigationBarMenuView.getChildAt(index) as BottomNavigationItemView
        // Returning true consumes the long press, so the item's default long-press handling does
        // not run.
        itemView.setOnLongClickListener {
            true
        }
        val itemIconView = itemView.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)
        val subView = LayoutInflater.from(activity).inflate(R.layout.item_red_dot, navigationBarMenuView, false)
        val gifView = subView.findViewById<ImageView>(R.id.iv_home_gif)
        val params = FrameLayout.LayoutParams(subView.layoutParams)
        // Posted so the icon is laid out and its width is known. Integer division comes first: a
        // width of 72 gives 24*2 = 48, and a width of 70 gives 23*2 = 46.
        itemIconView.post {
            //gif在icon顶部居中显示
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            params.leftMargin = itemIconView.width / 3 * 2
            itemView.addView(subView, params)
        }
        Glide.with(activity).load(url).into(gifView)
    }

    fun homeAdvertise(transaction: FragmentManager, appRecdNewRes: AppRecdNewRes, ensureCallback: () -> Unit) {
        DialogHomeAdvertise(appRecdNewRes, ensureCallback
        ).show(transaction, "showRemind")
    }

    /**
     * Both buttons record a dismissal, which lengthens the back-off; the second button also opens
     * the system notification settings.
     */
    private fun noticePermissionDialog(context: Context, transaction: FragmentManager) {
        DialogNoticePermission({
            setSPNotice("app_local_notice_total_home_permission_page")
        }, {
            setSPNotice("app_local_notice_total_home_permission_page")
            NotifyManagerUtils.goSystemSetting(context)
        }).show(transaction, "showRemind")
    }


    fun deviceDataDelete() {

    }

    /**
     * A plain string comparison. With nothing stored, SPUtils returns an empty string, which never
     * equals a serialized list, so the first load always counts as changed.
     */
    private fun homeLocalAdvertiseAndCloudAdvertise(cloudDataList: List<AppRecdNewRes>): Boolean {
        val jsonLocal = SPUtils.getInstance().getString("app_local_home_advertise")
        val jsonCloud = GsonUtils.toJson(cloudDataList)
        return jsonLocal != jsonCloud
    }


    /**
     * Clears isAdvertiseGoShop first. Unlike the two methods below, it leaves the stored entry in
     * place, so later calls can route to it again.
     */
    fun goAdvertisePageBefore(context: Context) {
        App.instance().isAdvertiseGoShop = false
        val json = SPUtils.getInstance().getString("app_local_start_advertise_page")
        if (!TextUtils.isEmpty(json)) {
            val appRecdNewRes: AppRecdNewRes? = GsonUtils.fromJson(json, object : TypeToken<AppRecdNewRes>() {}.type)
            appRecdNewRes?.let {
                goAdvertisePage(appRecdNewRes, context)
            }
        }
    }

    /**
     * The stored entry is emptied after it parses, so it is routed only once.
     */
    fun goAdvertiseTwoPageBefore(context: Context) {
        App.instance().isAdvertiseGoShopTwo = false
        val json = SPUtils.getInstance().getString("app_local_start_advertise_two_page")
        if (!TextUtils.isEmpty(json)) {
            val appRecdNewRes: AppRecdNewTwoRes? = GsonUtils.fromJson(json, object : TypeToken<AppRecdNewTwoRes>() {}.type)
            appRecdNewRes?.let {
                SPUtils.getInstance().put("app_local_start_advertise_two_page", "")
                goAdvertisePage(appRecdNewRes, context)
            }
        }
    }

    /**
     * One-shot like the method above, but it reads and clears the notice key and resets
     * isNoticeGoShop.
     */
    fun goNoticePage(context: Context) {
        App.instance().isNoticeGoShop = false
        val json = SPUtils.getInstance().getString("app_local_start_notice_page")
        if (!TextUtils.isEmpty(json)) {
            val appRecdNewRes: AppRecdNewTwoRes? = GsonUtils.fromJson(json, object : TypeToken<AppRecdNewTwoRes>() {}.type)
            appRecdNewRes?.let {
                SPUtils.getInstance().put("app_local_start_notice_page", "")
                goAdvertisePage(appRecdNewRes, context)
            }
        }
    }

    /**
     * Same check as the home variant, under the start advertise key.
     */
    private fun startLocalAdvertiseAndCloudAdvertise(cloudDataList: List<AppRecdNewRes>): Boolean {
        val jsonLocal = SPUtils.getInstance().getString("app_local_start_advertise")
        val jsonCloud = GsonUtils.toJson(cloudDataList)
        return jsonLocal != jsonCloud
    }

    /**
     * Action 1 opens the in-app web view, 2 opens the shop route with the url, 3 uses click_url
     * itself as the route path, and 4 hands the URL to an external browsable activity. Any other
     * value falls back to the web view, the same as 1.
     */
    fun goAdvertisePage(bannerRes: AppRecdNewRes, context: Context) {
        when (bannerRes.action) {
            1 -> {
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                context.startActivity(intent)
            }
            2 -> {
                ARouter.getInstance().build("/page/main/shop")
                    .withString("url", bannerRes.click_url)
                    .navigation()
            }
            3 -> {
                ARouter.getInstance().build(bannerRes.click_url)
                    .navigation()
            }
            4 -> {
                val intent = Intent("android.intent.action.VIEW")
                val contentUrl = Uri.parse(bannerRes.click_url)
                intent.data = contentUrl
                intent.addCategory("android.intent.category.BROWSABLE")
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Same action mapping for the second response type; it is only reached from the stored
     * advertise-two and notice entries.
     */
    private fun goAdvertisePage(bannerRes: AppRecdNewTwoRes, context: Context) {
        when (bannerRes.action) {
            1 -> {
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                context.startActivity(intent)
            }
            2 -> {
                ARouter.getInstance().build("/page/main/shop")
                    .withString("url", bannerRes.click_url)
                    .navigation()
            }
            3 -> {
                ARouter.getInstance().build(bannerRes.click_url)
                    .navigation()
            }
            4 -> {
                val intent = Intent("android.intent.action.VIEW")
                val contentUrl = Uri.parse(bannerRes.click_url)
                intent.data = contentUrl
                intent.addCategory("android.intent.category.BROWSABLE")
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                context.startActivity(intent)
            }
        }
    }


    /**
     * Starts from a default bean when nothing usable is stored. Each dismissal raises num and
     * pushes the next allowed time to now + num*7 days: 7 days after the first, 14 after the
     * second, 21 after the third.
     */
    private fun setSPNotice(tag: String) {
        val json = SPUtils.getInstance().getString(tag, "")
        var bean = NoticePermissionBean(0, -1)
        if (!TextUtils.isEmpty(json)) {
            val bn: NoticePermissionBean? = GsonUtils.fromJson(json, object : TypeToken<NoticePermissionBean>() {}.type)
            bn?.let {
                bean = bn
            }
        }
        bean.num += 1
        bean.date = System.currentTimeMillis() + bean.num * TIME7
        SPUtils.getInstance().put(tag, GsonUtils.toJson(bean))
    }

    /**
     * True when nothing parsable is stored or the stored time has passed; false while still inside
     * the back-off window.
     */
    private fun getSPNotice(tag: String): Boolean {
        val json = SPUtils.getInstance().getString(tag, "")
        if (!TextUtils.isEmpty(json)) {
            val bean: NoticePermissionBean? = GsonUtils.fromJson(json, object : TypeToken<NoticePermissionBean>() {}.type)
            bean?.let {
                return System.currentTimeMillis() > bean.date
            }
        }
        return true
    }


    fun getAreaUser() {
        requestNet {
            userRep.getUserArea()?.also {
                // The area is part of the key, so each area keeps its own shop link.
                SpPetUtil.putString("app_area_user_shop_${it.area}", it.shopLink)
            }
        }
    }

    /**
     * Returns early when the translation data is already marked current.
     */
    fun getUserTranslate(context: Context) {
        if (TranslateUtil.getInstance().isSameDataTag(context)) {
            return
        }

        // Sends "0" when no translation has been loaded yet.
        val versionStr = TranslateUtil.getInstance().translateRes?.version ?: "0"
        val language = TranslateUtil.getInstance().getCurrentLanguage(context)
        val kv = MMKV.defaultMMKV()

        requestNet {
            val re = userRep.getUserTranslate(versionStr, language, "native")
            re?.let {
                // The full response is stored only when it names a language. Any non-null response
                // still records the fetch time under the separate total key.
                if (!TextUtils.isEmpty(re.language)) {
                    kv.putString("app_language_$language", GsonUtils.toJson(re))
                }
                kv.putString("app_language_total_$language", "${System.currentTimeMillis()}")
            }
        }
    }


}
