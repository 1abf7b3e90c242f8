/*
 * Holds the settings for starting the Ezviz SDK; createBy fills only the global-SDK flag and the
 * two server addresses from a service area, leaving appKey, token and specifiedDevice null for the
 * caller to set.
 */
package com.belderix.library.api.iot.Ezviz;

/**
 * SDK初始化参数
 */
public class SdkInitParams {
    public String appKey;
    public String token;
    public String specifiedDevice;
    public boolean usingGlobalSDK;
    public String openApiServer;
    public String openAuthApiServer;

    /** 按服务区域创建参数 */
    public static SdkInitParams createBy(ServerAreasEnum area) {
        SdkInitParams params = new SdkInitParams();
        params.usingGlobalSDK = area.usingGlobalSDK;
        params.openApiServer = area.openApiServer;
        params.openAuthApiServer = area.openAuthApiServer;
        return params;
    }
}
