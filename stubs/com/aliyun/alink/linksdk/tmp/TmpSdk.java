// Stand-in for the IoT platform's thing-model SDK (TmpSdk): keeps the ability settings the app gives it.
package com.aliyun.alink.linksdk.tmp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TmpSdk {
    private static final Map<String, String> abilityConfig = new ConcurrentHashMap<>();

    public static void setTmpAbilityConfigMap(String key, String value) { abilityConfig.put(key, value); }
}
