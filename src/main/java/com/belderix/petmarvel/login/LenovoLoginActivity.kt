/*
 * Hosts the login screen inflated from activity_lenovo_login and closes it when a LoginFinishEvent
 * arrives. Most lifecycle overrides bracket their super call with PageManger begin and end trace
 * calls, and most also send a named LaunchManager page trace, so the measured time includes the
 * framework work done in super.
 */
package com.belderix.petmarvel.login

import android.os.Bundle
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LenovoLoginActivity : BaseActivity() {
    /**
     * Created lazily by the viewModels delegate on first access and scoped to this activity, so
     * the same instance survives configuration changes.
     */
    private val mVM: LoginLenovoVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both traces start before super, so the measured span includes the base class setup and
        // the layout inflation below.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this,"onCreate",true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lenovo_login)

        PageManger.onTracePageEnd(this,"onCreate",true)
    }


    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume",true)
        super.onResume()
        // Unlike the other callbacks, this launch trace runs after super and passes false.
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this,"onResume",true)
    }

    /**
     * Delivered on the main thread, where finish() must run; LoginLenovoVM posts this event after
     * a successful IoT login, once it has already routed to the main page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFinish(loginFinishEvent: LoginFinishEvent) {
        finish()
    }

    fun getLenovoState() {
    }


    override fun onPause() {
        PageManger.onTracePageBegin(this,"onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this,"onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }
}
