/*
 * Carries, per service area, the values SdkInitParams.createBy copies; ASIA_CHINA is the only
 * entry, with the global flag off and both server addresses null.
 */
package com.belderix.library.api.iot.Ezviz;

/**
 * 萤石服务区域；国内区域使用国内 SDK 与默认服务地址
 */
public enum ServerAreasEnum {
    ASIA_CHINA(false, null, null);

    final boolean usingGlobalSDK;
    final String openApiServer;
    final String openAuthApiServer;

    ServerAreasEnum(boolean usingGlobalSDK, String openApiServer, String openAuthApiServer) {
        this.usingGlobalSDK = usingGlobalSDK;
        this.openApiServer = openApiServer;
        this.openAuthApiServer = openAuthApiServer;
    }
}
