/*
 * Builds analytics payloads about device connection steps and panel opens and hands them to a
 * DeviceStepBack callback instead of sending them itself. setDeviceStep buffers each StepData as a
 * JSON list in SpUtil storage. Once a step with tag 7 or higher arrives, setDeviceConnectStatus
 * condenses the list into a start time, a tag list and per-step gaps, and the buffer is cleared.
 * setDevicePanel builds a single result directly. The environment probes return "" on any
 * exception, so one failed check never aborts a report.
 */
package com.belderix.library.util.ymdata;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.openaccount.util.NetworkUtils;
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belderix.library.bean.local.CountryBean;
import com.belderix.library.bean.local.StepData;
import com.belderix.library.bean.local.StepDataTotal;
import com.belderix.library.bean.res.UserInfoRes;
import com.belderix.library.config.ServiceConfig;
import com.belderix.library.util.BreezeHelper;
import com.belderix.library.util.LocationUtil;
import com.belderix.library.util.SysUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YMDataUtil {
    /**
     * The payload is a map with one "data" entry holding the JSON of params. The callback fires
     * only for a non-null, non-empty list.
     */
    private static void setDeviceConnectStatus(String pk, String dn, String rs, List<StepData> list, DeviceStepBack deviceStepBack) {
        UserInfoRes unRes = ServiceConfig.Companion.getUserInfoRes();
        CountryBean country = ServiceConfig.Companion.getCountry();
        Map<String, Object> params = new HashMap<>();
        params.put("pk", pk);
        params.put("dn", dn);
        params.put("ac", unRes == null ? "" : unRes.accountImpl());
        params.put("ct", country == null ? "" : country.getCode());
        params.put("e", "release");
        // Environment flags are collected only when rs is non-empty; rs itself is always added.
        if (!TextUtils.isEmpty(rs)) {
            params.put("wf", isNetworkAvaiable());
            params.put("btp", isBle());
            params.put("bt", isBlePermission());
            params.put("lp", isLocation());
            params.put("l", isLocationPermission());
        }
        params.put("rs", rs);
        // Encoding example: ts 2000, 5000 and 9000 with tags 1, 2 and 7 give bt "2", n "1,2,7" and
        // pt "0,3,4", with each gap divided by 1000. totalT is 7000, which stays in raw ts units.
        if (list != null && list.size() > 0) {
            StepDataTotal stepData = new StepDataTotal();
            String n = "";
            String pt = "";
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    stepData.bt = "" + list.get(0).ts / 1000;
                    n = "" + list.get(0).tag;
                    pt = "0";
                } else if (i == list.size() - 1) {
                    n = n + "," + list.get(i).tag;
                    pt = pt + "," + (list.get(i).ts - list.get(i - 1).ts) / 1000;
                } else {
                    n = n + "," + list.get(i).tag;
                    pt = pt + "," + (list.get(i).ts - list.get(i - 1).ts) / 1000;
                }
            }
            stepData.n = n;
            stepData.pt = pt;
            params.put("steps", stepData);
            int totalT = (int) (list.get(list.size() - 1).ts - list.get(0).ts);

            Map<String, String> paramsReal = new HashMap<>();
            paramsReal.put("data", GsonUtils.toJson(params));
            System.out.println("DeviceConnectStatus----------------------->" + GsonUtils.toJson(params));
            deviceStepBack.stepBack(paramsReal, totalT);
        }
    }

    /**
     * Steps accumulate across calls under one storage key, so only one sequence is tracked at a
     * time. With empty storage a tag-10 step is dropped and any other step starts a new list. That
     * branch never reaches the flush check, so even a first step with tag 7 or higher waits for
     * the next call. With stored data the step is always appended.
     */
    public static void setDeviceStep(StepData stepData, String pk, String dn, String rs, DeviceStepBack deviceStepBack) {
        String steps = SpUtil.getString(SysUtil.INSTANCE.getAppContext(), "app_device_data_connect_status_ym");
        List<StepData> list;
        if (TextUtils.isEmpty(steps)) {
            if (stepData.tag != 10) {
                list = new ArrayList<>();
                list.add(stepData);
                SpUtil.putString(SysUtil.INSTANCE.getAppContext(), "app_device_data_connect_status_ym", GsonUtils.toJson(list));
            }
        } else {
            try {
                list = new Gson().fromJson(steps, new TypeToken<List<StepData>>() {
                }.getType());
                if (list != null) {
                    list.add(stepData);
                    SpUtil.putString(SysUtil.INSTANCE.getAppContext(), "app_device_data_connect_status_ym", GsonUtils.toJson(list));
                } else {
                    list = new ArrayList<>();
                    if (stepData.tag != 10) {
                        list.add(stepData);
                        SpUtil.putString(SysUtil.INSTANCE.getAppContext(), "app_device_data_connect_status_ym", GsonUtils.toJson(list));
                    }
                }
                // A tag of 7 or higher ends the sequence. A report goes out only if there are at
                // least two steps, and storage is cleared either way, so a lone terminal step is
                // discarded.
                if (list.size() > 0 && list.get(list.size() - 1).tag >= 7) {
                    if (list.size() > 1) {
                        setDeviceConnectStatus(pk, dn, rs, list, deviceStepBack);
                    }
                    SpUtil.putString(SysUtil.INSTANCE.getAppContext(), "app_device_data_connect_status_ym", "");
                }
            } catch (Exception e) {
                SpUtil.putString(SysUtil.INSTANCE.getAppContext(), "app_device_data_connect_status_ym", "");
            }
        }
    }

    /**
     * The callback always fires, with duration eT - sT cast to int.
     */
    public static void setDevicePanel(String pk, String dn, String iotId, boolean success, long sT, long eT, DeviceStepBack deviceStepBack) {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> paramsReal = new HashMap<>();
        params.put("pk", pk);
        params.put("dn", dn);
        params.put("iotId", iotId);
        params.put("network", isNetworkAvaiable());
        params.put("success", success + "");
        params.put("e", "release");
        params.put("sp", "");
        paramsReal.put("data", GsonUtils.toJson(params));
        System.out.println("DevicePanel----------------------->" + GsonUtils.toJson(params));
        System.out.println("DevicePanel----------------------->" + (eT - sT));
        deviceStepBack.stepBack(paramsReal, (int) (eT - sT));
    }

    /**
     * Returns one of two fixed labels depending on the connectivity check.
     */
    private static String isNetworkAvaiable() {
        try {
            return NetworkUtils.isNetworkAvaiable(SysUtil.INSTANCE.getAppContext()) ? "正常" : "无wifi";
        } catch (Exception e) {
            return "";
        }
    }

    private static String isBle() {
        try {
            return BreezeHelper.INSTANCE.breezrIsEnable() ? "on" : "off";
        } catch (Exception e) {
            return "";
        }
    }

    private static String isLocation() {
        try {
            return new LocationUtil().isLocationEnabled(SysUtil.INSTANCE.getAppContext()) ? "on" : "off";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Below API 31 this always yields "on"; from 31 both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must
     * be granted.
     */
    private static String isBlePermission() {
        try {
            return (isAndroid12() && (ContextCompat.checkSelfPermission(SysUtil.INSTANCE.getAppContext(),
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(SysUtil.INSTANCE.getAppContext(),
                            Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)) ? "off" : "on";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * From API 31 both fine and coarse location must be granted; below 31 only fine location is
     * checked.
     */
    private static String isLocationPermission() {
        try {
            if (isAndroid12()) {
                return (ContextCompat.checkSelfPermission(SysUtil.INSTANCE.getAppContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(SysUtil.INSTANCE.getAppContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) ? "off" : "on";
            } else {
                return ContextCompat.checkSelfPermission(SysUtil.INSTANCE.getAppContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? "off" : "on";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * API level 31 is Android 12.
     */
    private static boolean isAndroid12() {
        return android.os.Build.VERSION.SDK_INT >= 31;
    }
}
