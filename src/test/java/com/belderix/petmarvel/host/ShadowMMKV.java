package com.belderix.petmarvel.host;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

/**
 * Host adapter for Robolectric: MMKV's store lives in a native library built for Android only;
 * here its native calls keep the values in memory (one store, as the app uses only the default one).
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
  private static final Map<String, String> strings = new HashMap<>();

  @Implementation
  protected static long getDefaultMMKV(int mode, String cryptKey) {
    return 1;
  }

  @Implementation
  protected boolean encodeString(long handle, String key, String value) {
    strings.put(key, value);
    return true;
  }

  @Implementation
  protected String decodeString(long handle, String key, String defaultValue) {
    return strings.getOrDefault(key, defaultValue);
  }

  @Resetter
  public static void reset() {
    strings.clear();
  }
}
