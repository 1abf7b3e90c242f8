package com.belderix.library.H5Load;

import com.belderix.library.bean.res.PanelInfoRes;

/*
 *
 * H5模块入口初始化
 */
public class H5ModuleEntranceUtil {

    //初始化H5模块
    public static void entranceH5(PanelInfoRes res, final CallBackH5 callBackH5) {

        // All work is delegated; callBackH5 is handed on unchanged.
        H5Download.downloadH5(res, callBackH5);

    }

    public static void removePanel(String name) {
        H5LocalCacheUtil.deletH5ModuleLocalCache(name);
    }


}
