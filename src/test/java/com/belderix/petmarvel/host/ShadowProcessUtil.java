package com.belderix.petmarvel.host;

import com.efs.sdk.base.core.util.ProcessUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adapter for Robolectric: Umeng's APM names the process from /proc/&lt;pid&gt;/cmdline, which this
 * host has no entry for (the app runs as pid 0 here); the app's only process is its main one.
 */
@Implements(value = ProcessUtil.class, isInAndroidSdk = false)
public class ShadowProcessUtil {
  @Implementation
  protected static String getProcessName(int pid) {
    return RuntimeEnvironment.getApplication().getPackageName();
  }
}
