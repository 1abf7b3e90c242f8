// Stand-in for the Ezviz open SDK and its cloud (the SDK is served by no registry). The cloud is
// not rebuilt: it knows the devices a run registers (registerDevice), each with one camera, and
// answers device info, device lists and video-level changes for them; players come from
// createPlayer. Sign-in only keeps the token the app hands it.
package com.videogo.openapi;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ezviz.sdk.configwifi.touchAp.GetTokenCallback;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EZOpenSDK {
    // The error for a device the cloud does not know.
    private static final int ERROR_DEVICE_NOT_FOUND = 404;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private static boolean tkToken;
    private final Map<String, EZDeviceInfo> devices = new LinkedHashMap<>();
    private String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /** For a run: puts a device with camera No. 1 on the account; status 1 is online. */
    public static void registerDevice(String deviceSerial, int status) {
        synchronized (INSTANCE) {
            INSTANCE.devices.put(deviceSerial, new EZDeviceInfo(deviceSerial, status, Collections.singletonList(new EZCameraInfo(1))));
        }
    }

    /** The stand-in writes no SDK log. */
    public static void showSDKLog(boolean show) {
    }

    /** The stand-in has no stream transport to choose. */
    public static void enableP2P(boolean enable) {
    }

    public static void enableSDKWithTKToken(boolean enable) {
        tkToken = enable;
    }

    public static boolean isEnableSDKWithTKToken() {
        return tkToken;
    }

    public static void initLib(Application application, String appKey) {
        EzvizAPI.getInstance().setUsingGlobalSDK(false);
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setHttpToken(String token) {
        accessToken = token;
    }

    /** There is no server to point at here. */
    public void setServerUrl(String apiServer, String authServer) {
    }

    public boolean isLogin() {
        return accessToken != null;
    }

    public void logout() {
        accessToken = null;
    }

    /** A token for provisioning a device over its access point, given on the main looper. */
    public void getNewApConfigToken(GetTokenCallback callback) {
        String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    public synchronized List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) {
        List<EZDeviceInfo> all = new ArrayList<>(devices.values());
        int from = Math.min(all.size(), pageIndex * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public synchronized EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        EZDeviceInfo device = devices.get(deviceSerial);
        if (device == null) throw new BaseException(ERROR_DEVICE_NOT_FOUND, "device not found: " + deviceSerial);
        return device;
    }

    /** False when the device is offline, the camera is missing or the level is not 0-2. */
    public synchronized boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        EZDeviceInfo device = getDeviceInfo(deviceSerial);
        if (device.getStatus() != 1 || videoLevel < 0 || videoLevel >= EZCameraInfo.VideoLevel.values().length) return false;
        for (EZCameraInfo camera : device.getCameraInfoList()) {
            if (camera.getCameraNo() == cameraNo) {
                camera.setVideoLevel(EZCameraInfo.VideoLevel.values()[videoLevel]);
                return true;
            }
        }
        return false;
    }

    synchronized EZDeviceInfo findDevice(String deviceSerial) {
        return devices.get(deviceSerial);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
