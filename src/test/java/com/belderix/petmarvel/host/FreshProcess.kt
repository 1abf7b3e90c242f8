package com.belderix.petmarvel.host

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.config.CacheConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.SysUtil
import com.belderix.library.util.lv.PlayVideoUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stub.backend.BackendServer

/**
 * Host adapter for tests: each Robolectric test is a new app process with a new Application, but the
 * JVM keeps the statics in which the app's code caches the previous one; they start empty here, and
 * the backend stand-in runs. Starting an activity the manifest doesn't declare fails, as on a device.
 */
object FreshProcess {
    fun start() {
        BackendServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        SystemApps.install()
        ReflectionHelpers.setStaticField(SysUtil::class.java, "application", null)
        ReflectionHelpers.setStaticField(PlayVideoUtils::class.java, "playVideoManager", null) // the home cards' shared player
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(SPUtils::class.java, "SP_UTILS_MAP").clear()
        Utils.init(RuntimeEnvironment.getApplication())
        ServiceConfig.clearCountry()
        ServiceConfig.clearToken()
        CacheConfig.supportDeviceList.clear() // the supported products the last process fetched
    }

    fun end() {
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
    }
}
