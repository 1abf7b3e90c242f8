/*
 * Checks library UI under Robolectric on a themed AppCompatActivity. Every binding class in the
 * library's databinding package must inflate, and the common and permission dialogs must call back
 * and close from their buttons. idle runs queued main-looper work, so showing a dialog or touching
 * a button takes effect before the assertions.
 */
package com.belderix.library.dialog

import com.belderix.petmarvel.host.touch
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belderix.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryDialogsTest {
    /**
     * The AppCompat theme is set before setup so AppCompat widgets and dialogs can inflate.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun everyLibraryLayoutInflatesThroughItsBinding() {
        // Finds the binding class files in that package on the test classpath; getResource must
        // resolve to a directory on disk.
        val dir = File(javaClass.classLoader!!.getResource("com/belderix/library/databinding")!!.toURI())
        val inflater = LayoutInflater.from(activity)
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }
        // More than 50 guards against a listing that finds almost nothing and passes vacuously.
        assertTrue(names.size > 50)
        names.forEach { name ->
            val cls = Class.forName("com.belderix.library.databinding." + name.removeSuffix(".class"))
            // Bindings without a one-argument inflate, such as those of merge layouts, are
            // inflated into a FrameLayout parent instead.
            val single = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
            // Any layout that fails to inflate throws here and fails the test.
            if (single != null) single.invoke(null, inflater)
            else cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity))
        }
    }

    @Test
    fun commonDialogButtonsCallBackAndClose() {
        var ensured = false
        var cancelled = false
        val dialog = DialogCommon(title = "Delete?", cancelCallback = { cancelled = true }, ensureCallback = { ensured = true })
        dialog.show(activity.supportFragmentManager, "common")
        idle()
        assertEquals("Delete?", dialog.requireDialog().findViewById<TextView>(R.id.tv_dialog_common_title).text)
        // After the ensure button is touched, only ensureCallback may have run and the dialog must
        // be removed.
        dialog.requireDialog().findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        idle()
        assertTrue(ensured)
        assertFalse(cancelled)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun permissionDialogAsksOnlyOnAllow() {
        var asked = 0
        val refused = DialogPermissionNew("Needs location") { asked++ }
        refused.show(activity.supportFragmentManager, "refuse")
        idle()
        assertTrue(refused.isShow())
        // Refusing closes the dialog without running its callback, so asked stays 0.
        refused.requireDialog().findViewById<View>(R.id.tv_dialog_permission_refuse).touch()
        idle()
        assertEquals(0, asked)
        assertFalse(refused.isShow())

        val allowed = DialogPermission("Needs camera") { asked++ }
        allowed.show(activity.supportFragmentManager, "allow")
        idle()
        // Allowing runs the callback once, so asked goes from 0 to 1.
        allowed.requireDialog().findViewById<View>(R.id.tv_dialog_permission_allow).touch()
        idle()
        assertEquals(1, asked)
    }
}
