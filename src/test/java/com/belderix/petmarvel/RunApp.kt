/*
 * Starts the app from its launcher intent and walks the screens in the same way each time. It lets
 * real time and the paused main looper run, builds the activity last started, and can feed the
 * first-run screens their input. When nothing more starts, the top window and every shown dialog
 * window are collected, their visible texts are printed, and each window is drawn at its screen
 * position into one bitmap. main wraps this as a JUnit run and exits with 0 or 1.
 */
package com.belderix.petmarvel

import com.belderix.petmarvel.host.SystemApps
import com.belderix.petmarvel.host.swipeLeft
import com.belderix.petmarvel.host.touch
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belderix.petmarvel.login.country.SelectCountryVM
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command (profile run-app): starts the backend stand-in, then the real App and the
 * manifest's launcher activity from a fresh install, follows the activities the code starts, and
 * shows the screen it stops at (its texts, and target/run-app.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class RunApp {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Running through JUnitCore lets this class act as a plain program entry. Each
            // failure's trace is printed before the exit code gives the result.
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /** Lets the main looper and the app's background work run for a while of real time. */
        fun settle(millis: Long = 3000) {
            // Works in 100 ms slices: sleeping lets background threads progress in real time, then
            // the main looper runs the tasks due in the next 100 ms. A value below 100 runs no
            // slice at all.
            repeat((millis / 100).toInt()) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
        }

        /** Builds each activity the code starts, as the system would, for a bounded number of steps. */
        fun follow(first: ActivityController<out Activity>, steps: Int = 16, user: (Activity) -> Unit = {}): ActivityController<out Activity> {
            val app = RuntimeEnvironment.getApplication()
            var top = first
            repeat(steps) {
                settle()
                // If nothing was started, the user callback gets one turn on the top activity and
                // the check is repeated. Following stops when still nothing has started.
                val next = shadowOf(app).nextStartedActivity ?: run { user(top.get()); settle(); shadowOf(app).nextStartedActivity } ?: return top
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                println("-> ${cls.simpleName}")
                // The activity being left is paused and stopped as the system would do. Only one
                // that called finish is also destroyed, so activities left on the back stack stay
                // alive.
                if (top.get().isFinishing) top.pause().stop().destroy() else top.pause().stop()
                top = Robolectric.buildActivity(cls, next).setup()
            }
            return top
        }

        /**
         * Gathers the decor views of dialog fragments that have a window. It recurses into child
         * fragment managers so that dialogs opened from nested fragments are found too.
         */
        fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView) + dialogs(f.childFragmentManager)
        }

        /**
         * Collects non-blank texts depth first in child order. A view that is not shown is skipped
         * together with everything under it.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    /** What a user does on the first-run screens to sign in (China: phone and SMS code, then a password). */
    private fun signIn(a: Activity) {
        // Both helpers look views up by id in the activity's window, or under a given root for
        // targets inside a list row or fragment.
        fun type(id: Int, text: String?) = a.findViewById<EditText>(id).setText(text)
        fun tap(id: Int, root: View = a.window.decorView) = root.findViewById<View>(id).touch()
        val phone = "13800000000"
        // Chooses the action by the activity's simple name. Any other screen gets no input, so
        // following ends there unless that screen starts something on its own.
        when (a.javaClass.simpleName) {
            "BootPageShopActivity" -> { repeat(2) { a.findViewById<View>(R.id.vp_boot).swipeLeft() }; tap(R.id.tv_go_app) }
            "SelectCountryActivity" -> tap(R.id.tv_country, a.findViewById<RecyclerView>(R.id.rv_country)
                .findViewHolderForAdapterPosition(SelectCountryVM().run { getCountryData(); data.indexOfFirst { it.isZh() } })!!.itemView)
            "LaunchActivity" -> tap(R.id.tv_start_agreement, (a as AppCompatActivity).supportFragmentManager.findFragmentByTag("LaunchActivity")!!.requireView())
            "LoginSmsActivity" -> { type(R.id.et_phone, phone); tap(R.id.tv_send_ver); settle(); type(R.id.et_ver, BackendServer.lastCode(phone)); tap(R.id.iv_agree); tap(R.id.btn_login) }
            "LoginResetPwdActivity" -> { type(R.id.et_phone, "pet12345"); type(R.id.et_ver, "pet12345"); tap(R.id.btn_save_password) }
            "PwdSettingSuccessActivity" -> tap(R.id.btn_save_password)
        }
    }

    @Test
    fun start() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        // With this set, starting an activity that no manifest entry resolves fails, as it would
        // on a device.
        shadowOf(app).checkActivities(true)
        SystemApps.install()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        println("App: ${app.javaClass.name}, launcher: ${cls.simpleName}")
        // Sign-in steps run only when the start.loggedIn property is exactly "true". Otherwise the
        // run stops at the first screen that waits for input.
        val loggedIn = System.getProperty("start.loggedIn") == "true"
        val top = follow(Robolectric.buildActivity(cls, launch).setup()) { if (loggedIn) signIn(it) }
        val windows = (listOf(top.get().window.decorView) + dialogs((top.get() as FragmentActivity).supportFragmentManager)).filter { it.isShown }
        println("Top activity: ${top.get().javaClass.name}")
        windows.flatMap { texts(it) }.forEach { println("  \"$it\"") }
        // 1080 by 2280 px is 360 by 760 dp at xxhdpi's factor of 3 from the @Config qualifiers, so
        // every window fits the bitmap.
        val bmp = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply {
            drawColor(Color.WHITE)
            for (w in windows) {
                val at = IntArray(2).also { w.getLocationOnScreen(it) }
                // Each window is drawn in its own saved canvas state, shifted to its on-screen
                // position, so dialogs land over the activity where they appear.
                save(); translate(at[0].toFloat(), at[1].toFloat()); w.draw(this); restore()
            }
        }
        val png = File("target/run-app.png")
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
    }
}
