/*
 * Gives app-wide access to the Application, its resources, package and build data, running
 * processes and tasks, and common intents. Most helpers go through getAppContext, which finds the
 * Application once by reflection and caches it in a private field. getStringLocal combines the
 * translation data with StringUtils.replaceAll to build format-ready localized strings, and falls
 * back to resources when no translation is found.
 */
package com.belderix.library.util

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.GsonUtils
import com.belderix.library.R

import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern

/**
 *  功能: 系统相关工具类
 */
object SysUtil {

    /**
     * Filled lazily by getAppContext. It stays null until a reflection lookup succeeds.
     */
    private var application: Application? = null

    /**
     * 去掉非数字字符后按字符串比较，one 小于 two 时返回 true，出错时返回 null
     */
    fun strLessThan(one: String?, two: String?): Boolean? {
        // Strips every non-digit and then compares the rest as text, not as numbers. "1.10" vs
        // "1.9" compares "110" with "19" and gives true, and "10" vs "9" also gives true. A null
        // input makes Pattern.matcher throw, which is caught, so the result is null.
        try {
            val patten = Pattern.compile("[^0-9]")
            val lBuilder = patten.matcher(one).replaceAll("")
            val rBuilder = patten.matcher(two).replaceAll("")
            return lBuilder.trim().compareTo(rBuilder.trim()) < 0
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
        return null
    }

    val appContext: Application
        @JvmName("appContext") get() = getAppContext()

    fun getAppContext(): Application {
        // If the reflection lookup throws one of the caught exceptions, the field stays null and
        // the !! below throws.
        if (application == null) {
            try {
                val classActivityThread = Class.forName("android.app.ActivityThread")
                application = classActivityThread.getMethod("currentApplication")
                    .invoke(null) as Application

            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        return application!!
    }

    fun getColor(colorResId: Int) = getAppContext().let { ContextCompat.getColor(it, colorResId) }
    fun getColor(colorStr: String) = Color.parseColor(colorStr)
    fun getString(stringResId: Int) = getAppContext().getString(stringResId)
    fun getStringArray(stringResId: Int) =
        getAppContext().resources.getStringArray(stringResId)


    fun getDrawable(drawableResId: Int) = getAppContext().getDrawable(drawableResId)
    fun getDimen(dimenRes: Int) = getAppContext().resources.getDimension(dimenRes)

    /**
     * Converts using the current display density. At density 2.0, 16dp gives 32f.
     */
    fun dpToPx(dp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        getAppContext().resources.displayMetrics
    )


    fun getAppVersion(): String = getPkgInfo().versionName
    /**
     * From API 28 the long version code is read. Older releases widen the int versionCode, so both
     * branches return Long.
     */
    fun getAppVersionCode() = if (Build.VERSION.SDK_INT >= 28) {
        getPkgInfo().longVersionCode
    } else {
        getPkgInfo().versionCode.toLong()
    }

    fun getDeviceInfo(): String {
        return "Product=${Build.PRODUCT}" +
                ",SDK=${Build.VERSION.SDK_INT}" +
                ",Android=${Build.VERSION.RELEASE}" +
                ",Brand=${Build.BRAND}" +
                ",Board=${Build.BOARD}" +
                ",ID=${Build.ID}" +
                ",Manufacturer=${Build.MANUFACTURER}"
    }


    /**
     * Reads the APK_CHANNEL entry from the application meta-data, which getAppInfo loads with
     * GET_META_DATA. Bundle.getString gives null when the key is absent.
     */
    fun getApkChannel(): String? {
        val info = getAppInfo()
        return info.metaData.getString("APK_CHANNEL")
    }

    /**
     * 是否安装
     */
    fun isAppInstalled(packageName: String): Boolean {
        // Scans every installed package in a linear search for an exact package-name match.
        val packageManager = SysUtil.getAppContext().packageManager
        val installedPackages = packageManager.getInstalledPackages(0)
        installedPackages.forEach {
            if (it.packageName == packageName) {
                return true
            }
        }
        return false
    }

    private fun getPkgInfo() = getAppContext().packageManager.getPackageInfo(
        getAppContext().packageName,
        PackageManager.GET_META_DATA
    )

    private fun getAppInfo() = getAppContext().packageManager.getApplicationInfo(
        getAppContext().packageName,
        PackageManager.GET_META_DATA
    )



    //检查App是否已经存活
    fun isAppAlive(context: Context?): Boolean {
        // A null context, or no activity service, counts as not alive.
        val su = context?.getSystemService(Context.ACTIVITY_SERVICE) ?: return false

        val activityManager: ActivityManager = su as ActivityManager
        val procInfos = activityManager.runningAppProcesses
        // Matches the process name against the package name, so only a process named exactly after
        // the package counts. A process whose name has a suffix such as ":push" does not match.
        for (i in procInfos.indices) {
            if (procInfos[i].processName == context?.packageName) {
                return true
            }
        }
        return false
    }

    //检查Push服务是否已经存活
    fun isPushServiceRunning(context: Context?): Boolean {
        //步骤一：创建activityManager
        val systemService = context?.getSystemService(Context.ACTIVITY_SERVICE) ?: return false
        //maxNum为前多少位服务项
        val maxNum = 30

        // Any of the first 30 running services that belongs to this package counts as running. The
        // service class is not checked.
        val activityManager: ActivityManager = systemService as ActivityManager
        //查询前maxNum位服务
        val serviceList = activityManager.getRunningServices(maxNum)
        if (serviceList.isEmpty()) {
            return false
        }
        for (i in serviceList.indices) {
            if (serviceList[i].service.packageName == context?.packageName) {
                return true
            }
        }
        return false
    }
    //检查Activity栈中是否为空
    fun isTaskEmpty(context: Context?): Boolean {
        // Looks at up to 100 tasks. A null context counts as empty, and any task whose top
        // activity is in this package makes the stack non-empty.
        val systemService = context?.getSystemService(Context.ACTIVITY_SERVICE) ?: return true

        val activityManager: ActivityManager = systemService as ActivityManager
        val taskInfo = activityManager.getRunningTasks(100)
        for (i in taskInfo.indices) {
            val activityInfo: ComponentName? = taskInfo[i].topActivity
            if (activityInfo != null) {
                if (activityInfo.packageName == context?.packageName) {
                    return false
                }
            }
        }
        return true
    }

    //遍历任务栈，目前匹配到本应用时不做任何处理
    fun setTopApp(context: Context?) {
        val systemService = context?.getSystemService(Context.ACTIVITY_SERVICE) ?: return

        val activityManager: ActivityManager = systemService as ActivityManager
        val taskInfo = activityManager.getRunningTasks(100)
        for (i in taskInfo.indices) {
            val activityInfo: ComponentName? = taskInfo[i].topActivity
            if (activityInfo != null) {
                if (activityInfo.packageName == context?.packageName) {

                }
            }
        }
    }

    fun reOpenApp(context: Context?){
        // NEW_TASK together with CLEAR_TASK removes the app's existing task and starts the
        // launcher activity in a fresh one. Nothing starts when no launch intent is found.
        var intent  = context?.packageManager?.getLaunchIntentForPackage(context.packageName);
        intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context?.startActivity(intent);
    }


    /**
     * An empty string means the name has not been loaded yet.
     */
    private var mAPPPackageName: String = ""

    /**
     * Uses double-checked caching. The fast path skips the lock once a name is stored. If the
     * lookup fails the field stays empty, so a later call tries again.
     */
    fun getPackageName(context: Context): String {
        if (!TextUtils.isEmpty(mAPPPackageName)) return mAPPPackageName
        synchronized(this) {
            if (!TextUtils.isEmpty(mAPPPackageName)) {
                return mAPPPackageName
            }
            try {
                val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                mAPPPackageName = packInfo.packageName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return mAPPPackageName
    }




    fun openBrowser(context: Context,url:String?){
        // A null or empty url shows the detail_none toast instead of opening anything.
        if (url==null||url.isEmpty()){
            ToastPet.showShort(SysUtil.getString(R.string.detail_none))
            return
        }
        url?.let {
            val result = Intent()
            // ACTION_VIEW with the parsed Uri lets the system choose an app for the url, usually a
            // browser for http links.
            result.setAction("android.intent.action.VIEW");
            val uri: Uri = Uri.parse(url);
            result.setData(uri);
            context?.startActivity(result)
        }
    }

    fun callPhone(phoneNum: String,context: Context?) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        var dialIntent = Intent(Intent.ACTION_DIAL)
        var data = Uri.parse("tel:" + phoneNum)
        dialIntent.setData(data)
        context?.startActivity(dialIntent)
    }




    /**
     * Looks up key in the translation JSON and returns it with placeholders turned into numbered
     * specifiers, or falls back to the resource string.
     */
    fun getStringLocal(stringResId: Int,key:String): String {
        val data=TranslateUtil.getInstance().translateRes
        var result=""
        if (data!=null){
            val language=data.language
            if (language!=null){
                val hashMap = GsonUtils.fromJson(
                    language,
                    HashMap::class.java
                ) as HashMap<*, *>
               // A missing key leaves result empty, so the resource string is used.
               if (hashMap.containsKey(key)){
                   result=hashMap[key] as String? ?: ""
                   result?.let {
                       // Maps the {{bb}} and {{cc}} forms, with or without spaces, onto {{aa}}.
                       // This lets one replaceAll pass number them all in order of appearance.
                       if (it.contains("{{bb}}")){
                           result =it.replace("{{bb}}","{{aa}}")
                       }
                           if (it.contains("{{ bb }}")){
                               result =result.replace("{{ bb }}","{{aa}}")

                       }
                       if (it.contains("{{cc}}")){
                           result =result.replace("{{cc}}","{{aa}}")

                       }
                       if (it.contains("{{ cc }}")){
                           result =result.replace("{{ cc }}","{{aa}}")
                       }
                   }

                   // The trimmed text is used only for the check, and result itself keeps its
                   // spacing. {{ aa }} is handled only when no {{aa}} is present. Example: "Hi
                   // {{bb}}, {{cc}} left" becomes "Hi {{aa}}, {{aa}} left" and then "Hi %1$s, %2$s
                   // left".
                   result.trim().let {
                       if (it.contains("{{aa}}")){
                           result = StringUtils.replaceAll(result,"{{aa}}")
                       }else{
                           if (it.contains("{{ aa }}")){
                               result = StringUtils.replaceAll(result,"{{ aa }}")
                           }
                       }

                   }
               }
            }
        }

        val finalData=if (TextUtils.isEmpty(result)){
            getString(stringResId)
        }else{
            result

        }
        return finalData
    }


}
