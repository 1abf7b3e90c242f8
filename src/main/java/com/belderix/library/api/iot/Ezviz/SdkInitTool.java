/*
 * Initializes the Ezviz SDK from an SdkInitParams, using either the global or the domestic entry
 * point according to usingGlobalSDK. Both paths turn on SDK logging and P2P streaming before
 * initLib. After initLib they give the token and the optional server pair to the EZOpenSDK
 * instance.
 */
package com.belderix.library.api.iot.Ezviz;

import android.app.Application;

import com.videogo.openapi.EZGlobalSDK;
import com.videogo.openapi.EZOpenSDK;

/**
 * SDK初始化工具
 */

public class SdkInitTool {

    /** 初始化SDK */
    public static void initSdk(Application application,SdkInitParams initParams ){

        // The global path always stores a non-null token as an access token and never checks for
        // the tk. prefix.
        if (initParams.usingGlobalSDK) { // 全球化
            //设置是否打印SDK日志
            EZGlobalSDK.showSDKLog(true);
            //设置是否支持P2P取流,详见api
            EZGlobalSDK.enableP2P(true);
            EZGlobalSDK.initLib(application, initParams.appKey);
            //设置AccessToken
            if (initParams.token != null) {
                EZOpenSDK.getInstance().setAccessToken(initParams.token);
            }
            // The server override needs both URLs to be non-null; if only one is supplied, neither
            // is applied.
            if (EZOpenSDK.getInstance()!=null && initParams.openApiServer!=null && initParams.openAuthApiServer!=null){
                EZOpenSDK.getInstance().setServerUrl(initParams.openApiServer,initParams.openAuthApiServer);
            }
        } else {//国内
            boolean enableHttpToken = false; // token以"tk."开头时使用httpToken方式
           if (initParams.token != null) {
               // A token such as tk.abc yields true. A null token keeps false, so TK-token mode
               // stays off before initLib.
               enableHttpToken = initParams.token.startsWith("tk.");
           }
           //设置是否打印SDK日志
           EZOpenSDK.showSDKLog(true);
           //设置是否支持P2P取流,详见api
           EZOpenSDK.enableP2P(true);
           //设置是否支持新版本AccessToken
           EZOpenSDK.enableSDKWithTKToken(enableHttpToken);
           EZOpenSDK.initLib(application, initParams.appKey);
           if (initParams.token!=null){
               if (enableHttpToken){
                   // Tokens with the tk. prefix go through setHttpToken, matching the mode enabled
                   // before initLib; all other tokens use setAccessToken.
                   EZOpenSDK.getInstance().setHttpToken(initParams.token);
               }else {
                   EZOpenSDK.getInstance().setAccessToken(initParams.token);
               }
           }
           if (EZOpenSDK.getInstance()!=null && initParams.openApiServer!=null && initParams.openAuthApiServer!=null){
               EZOpenSDK.getInstance().setServerUrl(initParams.openApiServer,initParams.openAuthApiServer);
           }

        }

    }


}
