package com.belderix.petmarvel.host;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adapter for Robolectric: relaunching the app starts its launcher in a new task and then ends the
 * process; on this host the process is the test run itself, so the launcher is started and the run goes on.
 */
@Implements(value = AppUtils.class, isInAndroidSdk = false)
public class ShadowAppUtils {
  @Implementation
  protected static void relaunchApp(boolean isKillProcess) {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }
}
