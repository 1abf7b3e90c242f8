/*
 * Shows a transparent, edge-to-edge screen that asks for runtime permissions and reports the
 * outcome through a callback stored beforehand in pendingCallbacks. A caller puts a callback in
 * the map under a nonzero key. It then starts the activity with that key as the "index" extra and
 * a "type" extra. onCreate removes the callback from the map and checks the list in a3.d for type
 * "notify". It requests only the permissions that are not yet granted. Either onCreate or
 * onRequestPermissionsResult then invokes the callback once and finishes the activity.
 */
package com.sy.adsdk.core.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.sy.adsdk.R
import com.sy.adsdk.a.a3
import com.sy.adsdk.a.hl
import com.sy.adsdk.a.ki

class AdPermissionActivity : Activity() {

    companion object {

        @JvmField
        var lastIndex = 0

        /**
         * Keyed by the "index" extra. onCreate removes each entry as soon as it reads it, so one
         * key reaches at most one activity instance.
         */
        @JvmField
        val pendingCallbacks = LinkedHashMap<Int, ((haveAllPermission: Boolean) -> Unit)>()

        @JvmStatic
        fun applyTopMargin(v: View, activity: AdPermissionActivity) {
            val lp = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = ki.b(activity) +
                    (20 * Resources.getSystem().displayMetrics.density + 0.5).toInt()
                v.layoutParams = lp
            }
        }
    }

    /**
     * Stays null when the key had no entry. Results are then still worked out, but nothing is
     * invoked.
     */
    @JvmField
    var callback: ((haveAllPermission: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        val lastIndex = intent.getIntExtra("index", 0)
        val type = intent.getStringExtra("type")
        hl.a("", "type=$type, index=$lastIndex")

        // Key 0 is the default when the extra is missing, so the activity finishes without a
        // layout and no callback runs.
        if (lastIndex == 0) {
            finish()
            return;
        }
        // Because the entry is removed, a later onCreate with the same intent, as after
        // recreation, finds no callback.
        callback = pendingCallbacks[lastIndex]
        pendingCallbacks.remove(lastIndex)

        setContentView(R.layout.syad_activity_permission_request)

        findViewById<View>(R.id.syad_ll_content)?.let { llContent ->
            llContent.post {
                applyTopMargin(llContent, this)
            }
        }

        // 强制全屏
        overridePendingTransition(0, 0);
        // Transparent bars and the LAYOUT flags let content draw behind the system bars, which is
        // why applyTopMargin pushes the content down.
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // 允许窗口外的触摸传递给下层窗口
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // Touches outside the window are reported to this activity as ACTION_OUTSIDE events.
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        val params = window.attributes
        // -1 means no brightness override, so the system setting applies.
        params.screenBrightness = -1f
        window.attributes = params

        // Only "notify" selects a permission set. Any other or missing type gives null and goes to
        // the run block, which reports false.
        val perNotify = if (TextUtils.equals(type, "notify")) {
            a3.d
        } else {
            null
        }

        perNotify?.let { po ->
            val permissionPairs = po.a;

            val permissionNames = mutableListOf<String>()
            // checkPermission with this process's pid and uid tests this app's own grants. If a3.d
            // lists two permissions and one is granted, only the other is requested.
            permissionPairs.forEach { permission ->
                if (checkPermission(
                        permission,
                        Process.myPid(),
                        Process.myUid()
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionNames.add(permission)
                }
            }

            if (permissionNames.isEmpty()) {
                callback?.invoke(true)
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            } else {
                hl.a("", "request permission =$permissionNames")
                // The request code must match the check in onRequestPermissionsResult.
                requestPermissions(permissionNames.toTypedArray(), 10000)
            }

            // These texts are set in both branches, even after finish() was called.
            findViewById<TextView>(R.id.syad_tv_pers_title)?.text = po.c
            findViewById<TextView>(R.id.syad_tv_pers_desc)?.text = po.b
        } ?: run {
            callback?.invoke(false)
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        results: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // Other request codes are ignored and the activity stays open.
        if (requestCode == 10000) {
            // Any denied entry makes the result false. An empty results array, as when the request
            // is interrupted, also makes it false.
            var result = results.isNotEmpty()
            results.forEach {
                if (it != PackageManager.PERMISSION_GRANTED) {
                    result = false
                }
            }

            if (hl.a) {
                hl.a("", "request permission=${permissions.toMutableList()}, result=$result")
            }

            // Both branches finish, and they differ only in the value passed to the callback.
            if (result) {
                callback?.invoke(true)
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            } else {
                callback?.invoke(false)
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            }
        }
    }
}
