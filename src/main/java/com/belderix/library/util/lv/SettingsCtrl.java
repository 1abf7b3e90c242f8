/*
 * Keeps locally stored camera settings in step with a device's properties through the IPCManager
 * panel API. getProperties fetches the device properties asynchronously and copies each recognised
 * one into SharePreferenceManager, writing only values that differ from the stored ones.
 * updateSettings sends a property map to the device and, on a reply with code 200, calls
 * getProperties so the local values reflect what the device now reports. Both callbacks treat an
 * unsuccessful, null or empty reply as nothing to do and report nothing back to their caller.
 */
package com.belderix.library.util.lv;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;

import java.util.Map;

public class SettingsCtrl {

    private SettingsCtrl() {

    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs that
     * initialisation once, so every caller gets the same instance.
     */
    private static class SettingsCtrlHolder {
        public static final SettingsCtrl INSTANCE = new SettingsCtrl();
    }

    public static SettingsCtrl getInstance() {
        return SettingsCtrlHolder.INSTANCE;
    }


    /**
     * Returns before the device answers; results end up only in SharePreferenceManager, and
     * nothing is returned or called back to the caller.
     */
    public void getProperties(String iotId) {
        IPCManager.getInstance().getDevice(iotId).getProperties(new IPanelCallback() {
            @Override
            public void onComplete(boolean isSuccess, Object object) {
                // The reply object is checked through its string form, so only a non-empty textual
                // reply is parsed as JSON.
                if (isSuccess
                        && null != object
                        && !"".equals(String.valueOf(object))) {
                    JSONObject response = JSONObject.parseObject(String.valueOf(object));
                    // A reply without code is accepted; only an explicit code other than 200 stops
                    // processing, so a reply with code 500 leaves every stored value untouched.
                    if (response.containsKey("code")) {
                        int code = response.getInteger("code");
                        if (code != 200) {
                            return;
                        }
                    }
                    // Without a data object the reply is ignored; each key below is optional and
                    // is handled on its own when present.
                    if (response.containsKey("data")) {
                        // All blocks share this try, so an exception in one block skips every
                        // later block while the values already written stay stored.
                        try {
                            JSONObject data = response.getJSONObject("data");
                            if (data.containsKey("MicSwitch")) {
                                JSONObject micSwitchBean = data.getJSONObject("MicSwitch");
                                if (micSwitchBean.containsKey("value")) {
                                    // Switch properties become true only for value 1; 0 or any
                                    // other number stores false.
                                    boolean micSwitch = micSwitchBean.getInteger("value") == 1;
                                    // 当前值与本地值不一致时才更新
                                    if (SharePreferenceManager.getInstance().getMicSwitch() != micSwitch) {
                                        SharePreferenceManager.getInstance().setMicSwitch(micSwitch);
                                    }
                                }
                            }
                            // The speaker switch uses the same rule as the microphone (1 means
                            // true) and goes through getSpeakerSwitch and setSpeakerSwitch.
                            if (data.containsKey("SpeakerSwitch")) {
                                JSONObject speakerSwitchBean = data.getJSONObject("SpeakerSwitch");
                                if (speakerSwitchBean.containsKey("value")) {
                                    boolean speakerSwitch = speakerSwitchBean.getInteger("value") == 1;
                                    // 当前值与本地值不一致时才更新
                                    if (SharePreferenceManager.getInstance().getSpeakerSwitch() != speakerSwitch) {
                                        SharePreferenceManager.getInstance().setSpeakerSwitch(speakerSwitch);
                                    }
                                }
                            }
                            // The status light switch is stored as a boolean with the same rule,
                            // where only 1 means true.
                            if (data.containsKey("StatusLightSwitch")) {
                                JSONObject statusLightSwitchBean = data.getJSONObject("StatusLightSwitch");
                                if (statusLightSwitchBean.containsKey("value")) {
                                    boolean statusLightSwitch = statusLightSwitchBean.getInteger("value") == 1;
                                    // 当前值与本地值不一致时才更新
                                    if (SharePreferenceManager.getInstance().getStatusLightSwitch() != statusLightSwitch) {
                                        SharePreferenceManager.getInstance().setStatusLightSwitch(statusLightSwitch);
                                    }
                                }
                            }
                            // Integer settings are stored unchanged, for example a DayNightMode of
                            // 2 is written as 2 when the stored value differs.
                            if (data.containsKey("DayNightMode")) {
                                JSONObject dayNightModeBean = data.getJSONObject("DayNightMode");
                                if (dayNightModeBean.containsKey("value")) {
                                    // getInteger returns an Integer that is unboxed here, so a
                                    // value field holding null throws and ends in the catch below.
                                    int dayNightMode = dayNightModeBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (dayNightMode != SharePreferenceManager.getInstance().getDayNightMode()) {
                                        SharePreferenceManager.getInstance().setDayNightMode(dayNightMode);
                                    }
                                }
                            }
                            // Main stream quality and sub stream quality arrive under separate
                            // keys and are kept as separate stored values.
                            if (data.containsKey("StreamVideoQuality")) {
                                JSONObject streamVideoQualityBean = data.getJSONObject("StreamVideoQuality");
                                if (streamVideoQualityBean.containsKey("value")) {
                                    int streamVideoQuality = streamVideoQualityBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (streamVideoQuality != SharePreferenceManager.getInstance().getStreamVideoQuality()) {
                                        SharePreferenceManager.getInstance().setStreamVideoQuality(streamVideoQuality);
                                    }
                                }
                            }
                            if (data.containsKey("SubStreamVideoQuality")) {
                                JSONObject SubStreamVideoQualityBean = data.getJSONObject("SubStreamVideoQuality");
                                if (SubStreamVideoQualityBean.containsKey("value")) {
                                    int SubStreamVideoQuality = SubStreamVideoQualityBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (SubStreamVideoQuality != SharePreferenceManager.getInstance().getSubStreamVideoQuality()) {
                                        SharePreferenceManager.getInstance().setSubStreamVideoQuality(SubStreamVideoQuality);
                                    }
                                }
                            }
                            // The device key ImageFlipState is stored through getImageFlip and
                            // setImageFlip.
                            if (data.containsKey("ImageFlipState")) {
                                JSONObject ImageFlipStateBean = data.getJSONObject("ImageFlipState");
                                if (ImageFlipStateBean.containsKey("value")) {
                                    int ImageFlipState = ImageFlipStateBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (ImageFlipState != SharePreferenceManager.getInstance().getImageFlip()) {
                                        SharePreferenceManager.getInstance().setImageFlip(ImageFlipState);
                                    }
                                }
                            }
                            // The encryption switch is stored as a boolean, where only 1 means
                            // true.
                            if (data.containsKey("EncryptSwitch")) {
                                JSONObject encryptSwitchBean = data.getJSONObject("EncryptSwitch");
                                if (encryptSwitchBean.containsKey("value")) {
                                    boolean encryptSwitch = encryptSwitchBean.getInteger("value") == 1;
                                    // 当前值与本地值不一致时才更新
                                    if (SharePreferenceManager.getInstance().getEncryptSwitch() != encryptSwitch) {
                                        SharePreferenceManager.getInstance().setEncryptSwitch(encryptSwitch);
                                    }
                                }
                            }
                            /// 报警设置属性
                            if (data.containsKey("AlarmSwitch")) {
                                JSONObject alarmSwitchBean = data.getJSONObject("AlarmSwitch");
                                if (alarmSwitchBean.containsKey("value")) {
                                    // The ternary gives the same result as the plain comparison
                                    // used by the other switches.
                                    boolean alarmSwitch = alarmSwitchBean.getInteger("value") == 1 ? true : false;
                                    // 当前值与本地值不一致时才更新
                                    if (SharePreferenceManager.getInstance().getAlarmSwitch() != alarmSwitch) {
                                        SharePreferenceManager.getInstance().setAlarmSwitch(alarmSwitch);
                                    }
                                }
                            }
                            // The motion sensitivity integer is copied as is.
                            if (data.containsKey("MotionDetectSensitivity")) {
                                JSONObject MotionDetectSensitivityBean = data.getJSONObject("MotionDetectSensitivity");
                                if (MotionDetectSensitivityBean.containsKey("value")) {
                                    int MotionDetectSensitivity = MotionDetectSensitivityBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (MotionDetectSensitivity != SharePreferenceManager.getInstance().getMotionDetectSensitivity()) {
                                        SharePreferenceManager.getInstance().setMotionDetectSensitivity(MotionDetectSensitivity);
                                    }
                                }
                            }
                            // The device key VoiceDetectionSensitivity is stored through
                            // getVoiceDetectSensitivity and setVoiceDetectSensitivity.
                            if (data.containsKey("VoiceDetectionSensitivity")) {
                                JSONObject VoiceDetectionSensitivityBean = data.getJSONObject("VoiceDetectionSensitivity");
                                if (VoiceDetectionSensitivityBean.containsKey("value")) {
                                    int VoiceDetectionSensitivity = VoiceDetectionSensitivityBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (VoiceDetectionSensitivity != SharePreferenceManager.getInstance().getVoiceDetectSensitivity()) {
                                        SharePreferenceManager.getInstance().setVoiceDetectSensitivity(VoiceDetectionSensitivity);
                                    }
                                }
                            }
                            // The alarm frequency level integer is stored as is.
                            if (data.containsKey("AlarmFrequencyLevel")) {
                                JSONObject AlarmFrequencyLevelBean = data.getJSONObject("AlarmFrequencyLevel");
                                if (AlarmFrequencyLevelBean.containsKey("value")) {
                                    int AlarmFrequencyLevel = AlarmFrequencyLevelBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (AlarmFrequencyLevel != SharePreferenceManager.getInstance().getAlarmFrequencyLevel()) {
                                        SharePreferenceManager.getInstance().setAlarmFrequencyLevel(AlarmFrequencyLevel);
                                    }
                                }
                            }
                            /*存储设置属性*/
                            if (data.containsKey("StorageStatus")) {
                                // The storage status integer is stored as is.
                                JSONObject StorageStatusBean = data.getJSONObject("StorageStatus");
                                if (StorageStatusBean.containsKey("value")) {
                                    int StorageStatus = StorageStatusBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (StorageStatus != SharePreferenceManager.getInstance().getStorageStatus()) {
                                        SharePreferenceManager.getInstance().setStorageStatus(StorageStatus);
                                    }
                                }
                            }
                            if (data.containsKey("StorageTotalCapacity")) {
                                JSONObject StorageTotalCapacityBean = data.getJSONObject("StorageTotalCapacity");
                                if (StorageTotalCapacityBean.containsKey("value")) {
                                    // getFloatValue returns a primitive float and the comparison
                                    // is exact, so a stored 31.5 against a reported 31.5 writes
                                    // nothing, while 31.49 writes.
                                    float StorageTotalCapacity = StorageTotalCapacityBean.getFloatValue("value");
                                    // 当前值与本地值不一致时才更新
                                    if (StorageTotalCapacity != SharePreferenceManager.getInstance().getStorageTotalCapacity()) {
                                        SharePreferenceManager.getInstance().setStorageTotalCapacity(StorageTotalCapacity);
                                    }
                                }
                            }
                            if (data.containsKey("StorageRemainCapacity")) {
                                JSONObject StorageRemainCapacityBean = data.getJSONObject("StorageRemainCapacity");
                                if (StorageRemainCapacityBean.containsKey("value")) {
                                    // Remaining capacity goes through the StorageRemainingCapacity
                                    // getter and setter, with the same exact float comparison.
                                    float StorageRemainCapacity = StorageRemainCapacityBean.getFloatValue("value");
                                    // 当前值与本地值不一致时才更新
                                    if (StorageRemainCapacity != SharePreferenceManager.getInstance().getStorageRemainingCapacity()) {
                                        SharePreferenceManager.getInstance().setStorageRemainingCapacity(StorageRemainCapacity);
                                    }
                                }
                            }
                            if (data.containsKey("StorageRecordMode")) {
                                JSONObject StorageRecordModeBean = data.getJSONObject("StorageRecordMode");
                                if (StorageRecordModeBean.containsKey("value")) {
                                    // The record mode is the last property read, so an exception
                                    // in any earlier block inside the try skips it.
                                    int StorageRecordMode = StorageRecordModeBean.getInteger("value");
                                    // 当前值与本地值不一致时才更新
                                    if (StorageRecordMode != SharePreferenceManager.getInstance().getStorageRecordMode()) {
                                        SharePreferenceManager.getInstance().setStorageRecordMode(StorageRecordMode);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions are only printed; no retry or callback follows.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the map to the device unchanged and returns before the device replies.
     */
    public void updateSettings(final String iotId, Map<String, Object> setting) {
        IPCManager.getInstance().getDevice(iotId).setProperties(setting, new IPanelCallback() {
            @Override
            public void onComplete(boolean isSuccess, Object object) {
                // An unsuccessful or empty reply ends the callback without any signal to the
                // caller.
                if (isSuccess
                        && null != object
                        && !"".equals(String.valueOf(object))) {
                    JSONObject response = JSONObject.parseObject(String.valueOf(object));
                    if (response.containsKey("code")) {
                        int code = response.getInteger("code");
                        if (code != 200) {
                            return;
                        }
                        // The refresh sits inside the code check, so a reply with code 200
                        // re-reads the properties, but a reply with no code key refreshes nothing,
                        // unlike getProperties, which accepts a missing code.
                        getProperties(iotId);
                    }
                }
            }
        });
    }
}
