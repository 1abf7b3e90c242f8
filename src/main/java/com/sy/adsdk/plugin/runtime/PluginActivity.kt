/*
 * Base for plugin-side activities that receives extra framework callbacks with untyped parameters
 * and forwards them to a. Each override casts its Any? arguments back to the platform type and
 * calls the matching method on a. When a is null the call does nothing, and onSearchRequested then
 * returns false. plugin and hostActivity are assigned from outside and cleared in onDestroy.
 */
package com.sy.adsdk.plugin.runtime

import android.app.Activity
import android.app.DirectAction
import android.app.PictureInPictureUiState
import android.app.TaskStackBuilder
import android.app.assist.AssistContent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.PersistableBundle
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.SearchEvent
import com.sy.adsdk.a.f4
import java.util.function.Consumer

abstract class PluginActivity : GeneratedPluginActivity() {

    /**
     * 所属插件
     */
    var plugin: f4? = null

    /**
     * 宿主 Activity
     */
    var hostActivity: Activity? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This overload does not call the one-argument onCreate. It only forwards to a.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: Any?) {
        // A nullable cast lets null through, but any other type throws ClassCastException. The
        // same holds for every cast below.
        a?.a(savedInstanceState, persistentState as PersistableBundle?)
    }

    override fun onCreateNavigateUpTaskStack(builder: Any?) {
        a?.a(builder as TaskStackBuilder?)
    }

    /**
     * Drops the plugin and host references after the platform teardown, so this object no longer
     * keeps them.
     */
    override fun onDestroy() {
        super.onDestroy()
        hostActivity = null
        plugin = null
    }

    /**
     * The generic type of Consumer is not checked at runtime, so a wrong element type fails only
     * when the list is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onGetDirectActions(
        cancellationSignal: Any?,
        callback: Any?
    ) {
        a?.a(
            cancellationSignal as CancellationSignal?,
            callback as Consumer<MutableList<DirectAction>>?
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPerformDirectAction(
        actionId: String?,
        arguments: Bundle?,
        cancellationSignal: Any?,
        callback: Any?
    ) {
        a?.a(actionId, arguments, cancellationSignal as CancellationSignal?, callback as Consumer<Bundle>?)
    }

    override fun onPictureInPictureUiStateChanged(state: Any?) {
        a?.a(state as PictureInPictureUiState?)
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: Any?) {
        a?.b(savedInstanceState, persistentState as PersistableBundle?)
    }

    override fun onPrepareNavigateUpTaskStack(builder: Any?) {
        a?.b(builder as TaskStackBuilder?)
    }

    override fun onProvideAssistContent(outContent: Any?) {
        a?.a(outContent as AssistContent?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onProvideKeyboardShortcuts(
        data: Any?,
        menu: Menu?,
        deviceId: Int
    ) {
        a?.a(data as MutableList<KeyboardShortcutGroup>?, menu, deviceId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: Any?) {
        a?.c(savedInstanceState, persistentState as PersistableBundle?)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: Any?) {
        a?.d(outState, outPersistentState as PersistableBundle?)
    }

    override fun onSearchRequested(searchEvent: Any?): Boolean {
        return a?.a(searchEvent as SearchEvent?) ?: false
    }

    /**
     * There is no super call, so the theme is applied only through a and is ignored when a is
     * null.
     */
    override fun setTheme(resid: Int) {
        a?.setTheme(resid)
    }

    /**
     * Likewise, these intents are started only through a.
     */
    override fun startActivities(intents: Array<Intent>) {
        a?.startActivities(intents)
    }

    /**
     * These overloads with a caller have empty bodies, so such calls have no effect here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, caller: Any?) {}

    override fun onNewIntent(intent: Intent?, caller: Any?) {}
}
