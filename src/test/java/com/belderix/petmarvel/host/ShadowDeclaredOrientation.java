package com.belderix.petmarvel.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host adapter for Robolectric: on a phone an activity's requested orientation starts as its manifest entry
 * declares (android:screenOrientation) until the activity asks for another; Robolectric starts every activity
 * unspecified. Here an activity that declares an orientation starts with it.
 */
@Implements(Activity.class)
public class ShadowDeclaredOrientation extends ShadowActivity {
  @Override
  public void callAttach(Intent intent, Bundle activityOptions, Object lastNonConfigurationInstances, Configuration overrideConfig) {
    super.callAttach(intent, activityOptions, lastNonConfigurationInstances, overrideConfig);
    ActivityInfo info = ReflectionHelpers.getField(realActivity, "mActivityInfo");
    if (info != null && info.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
      setRequestedOrientation(info.screenOrientation);
    }
  }
}
