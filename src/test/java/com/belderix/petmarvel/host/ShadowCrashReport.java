package com.belderix.petmarvel.host;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adapter for Robolectric: Bugly's crash reporting loads Android-only native code and uploads
 * to its vendor's server; on this host there is nothing to report to, so initialising it does nothing.
 */
@Implements(value = CrashReport.class, isInAndroidSdk = false)
public class ShadowCrashReport {
  @Implementation
  protected static void initCrashReport(Context context, String appId, boolean isDebug) {
  }
}
