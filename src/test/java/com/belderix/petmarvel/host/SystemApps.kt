/*
 * Registers activities with Robolectric's package manager so that intents the app sends to other
 * apps resolve. One local helper adds each component once and attaches its filters; another builds
 * a filter from an action, optional schemes and an optional MIME type. install() runs at each
 * fresh process, and addActivityIfNotPresent keeps a component from being added twice.
 */
package com.belderix.petmarvel.host

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Host adapter: the phone's own apps that the app's intents open (settings pages, browser, dialer,
 * gallery, camera, package installer, the media store's delete confirmation). With the declared-activity
 * check on, an intent that none of them (nor the app's manifest) takes fails, as on a device.
 */
object SystemApps {
    fun install() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        fun app(pkg: String, cls: String, vararg filters: IntentFilter) {
            val c = ComponentName(pkg, cls)
            pm.addActivityIfNotPresent(c)
            // Implicit intents passed to startActivity carry CATEGORY_DEFAULT and only match
            // filters that list it, so every filter gets it.
            filters.forEach { pm.addIntentFilterForActivity(c, it.apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        }
        fun filter(action: String, schemes: List<String> = emptyList(), type: String? = null) = IntentFilter(action).apply {
            // A filter with schemes only matches intents whose data uses one of them, e.g. a
            // package: Uri for the app details page.
            schemes.forEach { addDataScheme(it) }
            type?.let { addDataType(it) }
        }
        app("com.android.settings", "com.android.settings.Settings",
            filter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, listOf("package")),
            filter(Settings.ACTION_APP_NOTIFICATION_SETTINGS), filter(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            filter(Settings.ACTION_WIFI_SETTINGS))
        app("com.android.browser", "com.android.browser.BrowserActivity",
            filter(Intent.ACTION_VIEW, listOf("http", "https")).apply { addCategory(Intent.CATEGORY_BROWSABLE) })
        app("com.android.dialer", "com.android.dialer.DialtactsActivity", filter(Intent.ACTION_DIAL, listOf("tel")))
        app("com.android.gallery", "com.android.gallery.Picker",
            filter(Intent.ACTION_PICK, type = "image/*"), filter(Intent.ACTION_GET_CONTENT, type = "image/*"))
        app("com.android.documentsui", "com.android.documentsui.picker.PickActivity", filter(Intent.ACTION_GET_CONTENT, type = "*/*"))
        app("com.android.camera", "com.android.camera.Camera", filter(MediaStore.ACTION_IMAGE_CAPTURE))
        app("com.android.packageinstaller", "com.android.packageinstaller.InstallStart",
            filter(Intent.ACTION_VIEW, listOf("content", "file"), "application/vnd.android.package-archive"))
        // The action must equal the method name HostMediaStore.call puts in its pending intent.
        app("com.android.providers.media", "com.android.providers.media.PermissionActivity", filter("create_delete_request"))
    }
}
