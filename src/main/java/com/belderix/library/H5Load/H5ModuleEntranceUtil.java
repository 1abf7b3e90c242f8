/*
 * Starts loading an H5 panel and reports progress through CallBackH5. Given panel info it hands
 * off straight to H5Download; given only a product key it first fetches the info over Retrofit and
 * then takes that same path. removePanel deletes a panel's local cache by name.
 */
package com.belderix.library.H5Load;

import com.belderix.library.bean.res.PanelInfoRes;
import com.belderix.library.bean.res.panel.H5Result;

import cn.com.gartator.h5load.bean.PanelInfo;
import cn.com.gartator.service.DownloadService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;

/*
 *
 * H5模块入口初始化
 */
public class H5ModuleEntranceUtil {

    //初始化H5模块
    public static void entranceH5(PanelInfoRes res, final CallBackH5 callBackH5) {

        H5Download.downloadH5(res, callBackH5);

    }

    // 先查询产品pk对应的面板信息，再下载（在子线程调用）
    public static void entranceH5(Retrofit retrofit, String productKey, final CallBackH5 callBackH5) {
        PanelInfo info;
        try {
            DownloadService service = retrofit.create(DownloadService.class);
            // runBlocking holds the calling thread until the suspend request returns, so this
            // overload must not run on the main thread.
            info = (PanelInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> service.panelH5UpgradeInfo(productKey, continuation));
        } catch (Exception e) {
            e.printStackTrace();
            // A thrown request reports onError and stops, so no result is delivered.
            callBackH5.onError();
            return;
        }
        PanelInfoRes res = info.getData();
        // Missing data, or a code that res judges an error, reports a failed H5Result carrying the
        // server message and skips the download.
        if (res == null || res.isError(info.getCode())) {
            callBackH5.onResponse(new H5Result(false, info.getMessage()));
            return;
        }
        // Attaches the queried product key so the download step gets it along with the panel info.
        res.setProductKey(productKey);
        entranceH5(res, callBackH5);
    }

    public static void removePanel(String name) {
        H5LocalCacheUtil.deletH5ModuleLocalCache(name);
    }


}
