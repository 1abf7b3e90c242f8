package com.belderix.petmarvel.host;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adapter for Robolectric: Umeng's analytics/APM starts Android-only native crash handlers and
 * senders to its vendor's server; on this host there is nothing to send to, so initialising it does
 * nothing (its light pre-init runs as it is). Instrumenting the package also gives its classes the stack map frames this JVM needs.
 */
@Implements(value = UMConfigure.class, isInAndroidSdk = false)
public class ShadowUMConfigure {
  @Implementation
  protected static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
  }
}
