/*
 * Reads and writes camera settings as typed values in the private lv_settings SharedPreferences
 * file. After each write, every registered listener is called with the key just written. Getters
 * read on each call and return false, 0 or 0f when a key is absent. Setters store asynchronously
 * with apply before notifying, so a listener that reads the key back gets the new value from the
 * in-memory cache.
 */
package com.belderix.library.util.lv;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderix.library.util.SysUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 摄像机设备属性的本地缓存（SettingsCtrl 写入），每次写入通知已注册的监听，参数为属性名
 */
public class SharePreferenceManager {

    /**
     * Receives the name of the key that was just written, such as MicSwitch.
     */
    public interface OnCallSetListener {
        boolean onCallSet(String key);
    }

    private static final SharePreferenceManager INSTANCE = new SharePreferenceManager();

    /**
     * A copy-on-write list lets listeners register or unregister from any thread, even from inside
     * onCallSet, without disturbing an iteration already under way.
     */
    private final CopyOnWriteArrayList<OnCallSetListener> listeners = new CopyOnWriteArrayList<>();

    public static SharePreferenceManager getInstance() {
        return INSTANCE;
    }

    public void registerOnCallSetListener(OnCallSetListener listener) {
        // addIfAbsent stops a listener from being added twice, so it is called once per write.
        listeners.addIfAbsent(listener);
    }

    public void unRegisterOnCallSetListener(OnCallSetListener listener) {
        // Removing a listener that was never registered does nothing.
        listeners.remove(listener);
    }

    private SharedPreferences sp() {
        // The file is looked up on each call through SysUtil's application Context, so this class
        // holds no Context of its own.
        return SysUtil.INSTANCE.getAppContext().getSharedPreferences("lv_settings", Context.MODE_PRIVATE);
    }

    /**
     * Listeners run synchronously on the thread that wrote the value, in registration order.
     */
    private void onSet(String key) {
        for (OnCallSetListener listener : listeners) {
            listener.onCallSet(key);
        }
    }

    /**
     * Boolean settings default to false when the key has never been written.
     */
    public boolean getMicSwitch() { return sp().getBoolean("MicSwitch", false); }
    /**
     * Every setter follows one pattern: apply a single key, then notify with the same string. When
     * adding a setting, keep the stored key and the notified key identical.
     */
    public void setMicSwitch(boolean value) { sp().edit().putBoolean("MicSwitch", value).apply(); onSet("MicSwitch"); }

    public boolean getSpeakerSwitch() { return sp().getBoolean("SpeakerSwitch", false); }
    public void setSpeakerSwitch(boolean value) { sp().edit().putBoolean("SpeakerSwitch", value).apply(); onSet("SpeakerSwitch"); }

    public boolean getStatusLightSwitch() { return sp().getBoolean("StatusLightSwitch", false); }
    public void setStatusLightSwitch(boolean value) { sp().edit().putBoolean("StatusLightSwitch", value).apply(); onSet("StatusLightSwitch"); }

    public boolean getEncryptSwitch() { return sp().getBoolean("EncryptSwitch", false); }
    public void setEncryptSwitch(boolean value) { sp().edit().putBoolean("EncryptSwitch", value).apply(); onSet("EncryptSwitch"); }

    public boolean getAlarmSwitch() { return sp().getBoolean("AlarmSwitch", false); }
    public void setAlarmSwitch(boolean value) { sp().edit().putBoolean("AlarmSwitch", value).apply(); onSet("AlarmSwitch"); }

    /**
     * Integer settings default to 0 when they have never been written.
     */
    public int getDayNightMode() { return sp().getInt("DayNightMode", 0); }
    public void setDayNightMode(int value) { sp().edit().putInt("DayNightMode", value).apply(); onSet("DayNightMode"); }

    public int getStreamVideoQuality() { return sp().getInt("StreamVideoQuality", 0); }
    public void setStreamVideoQuality(int value) { sp().edit().putInt("StreamVideoQuality", value).apply(); onSet("StreamVideoQuality"); }

    public int getSubStreamVideoQuality() { return sp().getInt("SubStreamVideoQuality", 0); }
    public void setSubStreamVideoQuality(int value) { sp().edit().putInt("SubStreamVideoQuality", value).apply(); onSet("SubStreamVideoQuality"); }

    public int getImageFlip() { return sp().getInt("ImageFlip", 0); }
    public void setImageFlip(int value) { sp().edit().putInt("ImageFlip", value).apply(); onSet("ImageFlip"); }

    public int getMotionDetectSensitivity() { return sp().getInt("MotionDetectSensitivity", 0); }
    public void setMotionDetectSensitivity(int value) { sp().edit().putInt("MotionDetectSensitivity", value).apply(); onSet("MotionDetectSensitivity"); }

    public int getVoiceDetectSensitivity() { return sp().getInt("VoiceDetectSensitivity", 0); }
    public void setVoiceDetectSensitivity(int value) { sp().edit().putInt("VoiceDetectSensitivity", value).apply(); onSet("VoiceDetectSensitivity"); }

    public int getAlarmFrequencyLevel() { return sp().getInt("AlarmFrequencyLevel", 0); }
    public void setAlarmFrequencyLevel(int value) { sp().edit().putInt("AlarmFrequencyLevel", value).apply(); onSet("AlarmFrequencyLevel"); }

    public int getStorageStatus() { return sp().getInt("StorageStatus", 0); }
    public void setStorageStatus(int value) { sp().edit().putInt("StorageStatus", value).apply(); onSet("StorageStatus"); }

    public int getStorageRecordMode() { return sp().getInt("StorageRecordMode", 0); }
    public void setStorageRecordMode(int value) { sp().edit().putInt("StorageRecordMode", value).apply(); onSet("StorageRecordMode"); }

    /**
     * Capacities are stored as floats and default to 0f.
     */
    public float getStorageTotalCapacity() { return sp().getFloat("StorageTotalCapacity", 0f); }
    public void setStorageTotalCapacity(float value) { sp().edit().putFloat("StorageTotalCapacity", value).apply(); onSet("StorageTotalCapacity"); }

    public float getStorageRemainingCapacity() { return sp().getFloat("StorageRemainingCapacity", 0f); }
    public void setStorageRemainingCapacity(float value) { sp().edit().putFloat("StorageRemainingCapacity", value).apply(); onSet("StorageRemainingCapacity"); }
}
