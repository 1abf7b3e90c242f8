/*
 * Exposes native actions to a web panel through DSBridge. Each @JavascriptInterface method reads
 * the page's argument as JSON text, does native work such as ARouter navigation, EventBus posts or
 * dialogs, and replies through the supplied CompletionHandler. Some calls cannot reply at once:
 * they store their handler in a field and open another screen, and a main-thread EventBus
 * subscriber completes that stored handler when the matching result event arrives. The constructor
 * registers with the default EventBus and onDestroy unregisters, so the two must be paired over
 * the panel's life. In most methods a JSON failure is only printed, and the handler is not
 * completed.
 */
package com.belderix.petmarvel.device.panel.panel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.belderix.library.H5Load.H5LocalCacheUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.iot.push.utils.ALog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.belderix.library.bean.event.CloseVideoBackActivity;
import com.belderix.library.bean.event.DevicePanelFinishUnBind;
import com.belderix.library.bean.event.FeedDevice;
import com.belderix.library.bean.event.M3ProVideoData;
import com.belderix.library.bean.event.RefreshEditPetH5;
import com.belderix.library.bean.event.RefreshPetInfo;
import com.belderix.library.bean.event.RefreshVarietyPetH5;
import com.belderix.library.bean.event.UpdateImageEvent;
import com.belderix.library.bean.event.ZxingResult;
import com.belderix.library.bean.local.CountryBean;
import com.belderix.library.bean.req.PetAddReq;
import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.belderix.library.bean.res.LoginRes;
import com.belderix.library.bean.res.PetRes;
import com.belderix.library.bean.res.TranslateRes;
import com.belderix.library.config.ServiceConfig;
import com.belderix.library.util.FileSaveUtil;
import com.belderix.library.util.SysUtil;
import com.belderix.library.util.TranslateUtil;
import com.belderix.library.util.WXPayUtil;
import com.belderix.petmarvel.R;
import com.belderix.petmarvel.start.WebViewStartActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class PageBridgeJsApi {
    public static final String TAG = "PageBridgeJsApi";
    /**
     * Used to start activities, read resources and display density, save photos and log analytics
     * events; goPay checks it for null before paying.
     */
    Context context;
    /**
     * Host screen callbacks used here to finish the activity and to show the photo picker dialog.
     */
    IBelderixPanelView view;
    /**
     * Bound-device data attached as the deviceInfo extra on every route opened by go.
     */
    DeviceBindInfoRes deviceInfo;
    /**
     * Pending handlers. Each is set by the bridge call that opens a screen and completed by the
     * subscriber for that screen's result event. A later call of the same kind replaces the
     * earlier handler, and no field is cleared after use, so a repeated event completes the same
     * handler again.
     */
    private CompletionHandler subscribeHandler;
    private CompletionHandler petAddHandler;
    private CompletionHandler petUpdateHandler;
    private CompletionHandler petVarietyHandler;
    private CompletionHandler zxingSubscribeHandler;

    public PageBridgeJsApi(Context contex, IBelderixPanelView view, DeviceBindInfoRes deviceInfo) {
        this.context = contex;
        this.view = view;
        this.deviceInfo = deviceInfo;
        EventBus.getDefault().register(this);
    }

    /**
     * Has an empty body, so the page's title call changes nothing natively.
     */
    @JavascriptInterface
    public void setTitle(Object str) {
    }

    /**
     * 跳转路由
     *
     * @param obj
     */
    @JavascriptInterface
    public void go(Object obj, CompletionHandler handler) {
        // obj must not be null, since toString is called on it here and again below.
        ALog.e(TAG, obj.toString());
        try {
            Bundle bundle = new Bundle();
            // Expected shape is {"path": "page/x", "query": {"k": "v"}}; getString throws when
            // path is absent, so nothing is opened and no reply is sent.
            JSONObject jsonObject = new JSONObject(obj.toString());
            String path = jsonObject.getString("path");
            String appPackageName = AppUtils.getAppPackageName();
            // ARouter paths need a leading slash, so "page/pet" becomes "/page/pet".
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
            // Every query value is copied as a string extra, so {"id": 5} arrives as the extra
            // "5".
            if (jsonObject.has("query")) {
                JSONObject query = jsonObject.getJSONObject("query");
                Iterator it = query.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    bundle.putString(key, query.getString(key));
                }
            }

            // For the playback route a CloseVideoBackActivity event is posted first; the route is
            // then still opened below like any other.
            if ("/page/carmera/videoback".equals(path)) {
                EventBus.getDefault().post(new CloseVideoBackActivity());
            }

            // Only the live camera route is opened with this context and fade animations; every
            // other route is opened without a context or transition.
            if ("/page/carmera/m3/ipcamera".equals(path)) {
                // Navigation
                ARouter.getInstance().build(path).with(bundle)
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .withObject("deviceInfo", deviceInfo).navigation(this.context);
                // Completes and returns here so the shared completion below is not reached a
                // second time.
                handler.complete();
                return;
            } else {
                ARouter.getInstance().build(path).with(bundle).withObject("deviceInfo", deviceInfo).navigation();
            }

            handler.complete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入宠迹智能设备进入页面
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void gotoPetEnter(Object obj, CompletionHandler handler) {
        // The handler waits until an UpdateImageEvent reaches subscribeImagePathEvent, which
        // replies with the captured image paths.
        this.subscribeHandler = handler;
        ARouter.getInstance().build("/page/carmera/kitcamera").navigation();
    }

    // Called on the main thread when an UpdateImageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeImagePathEvent(UpdateImageEvent event) {
        // No gotoPetEnter call has stored a handler yet, so no page is waiting for the image.
        if (subscribeHandler == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // Reply is {imgUrl, imgUrl_avatar, timeInterval}, taken from the event's face path,
            // avatar path and temp value.
            json.put("imgUrl", event.getImageFacepath());
            json.put("imgUrl_avatar", event.getImageAvatarPath());
            json.put("timeInterval", event.getTemp());
            subscribeHandler.complete(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * H5创建宠物回调
     *
     * @param refreshPetInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPet(RefreshPetInfo refreshPetInfo) {
        // Completes the creatPet handler with no data; the page learns only that the event
        // happened.
        if (petAddHandler != null) {
            petAddHandler.complete();
        }
    }

    /**
     * H5更新宠物回调
     *
     * @param refreshEditPetH5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEditPet(RefreshEditPetH5 refreshEditPetH5) {
        // Completes the modifyPet handler, again with no payload.
        if (petUpdateHandler != null) {
            petUpdateHandler.complete();
        }
    }

    /**
     * H5宠物品种选择回调
     *
     * @param varietyPetH5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVarietyPet(RefreshVarietyPetH5 varietyPetH5) {
        // Replies to selectBreed with the breed's three names and id; getEnnam feeds the enname
        // key.
        if (petVarietyHandler != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("cnname", varietyPetH5.getCnname());
                json.put("tcname", varietyPetH5.getTcname());
                json.put("enname", varietyPetH5.getEnnam());
                json.put("id", varietyPetH5.getId());
                petVarietyHandler.complete(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * H5二维码扫描回调
     *
     * @param zxingResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zxingResult(ZxingResult zxingResult) {
        // Returns the scanned text under "result" to the page that called toZxingPage.
        if (zxingSubscribeHandler != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", zxingResult.getZxingResult());
                zxingSubscribeHandler.complete(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 关闭webview
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void closeWebView(Object obj, CompletionHandler handler) {
        // Finishes only the current host activity, unlike closeWebViewToRoot, which leaves the
        // closing to event subscribers.
        view.finishActivity();
        handler.complete();
    }

    /**
     * 关闭整个webview页面栈
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void closeWebViewToRoot(Object obj, CompletionHandler handler) {
        // Closing the stack is left to whatever subscribes to DevicePanelFinishUnBind; the reply
        // is sent at once without waiting for it.
        EventBus.getDefault().post(new DevicePanelFinishUnBind());
        handler.complete();
    }

    /**
     * 获取app 基础信息
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void getPlatformInfo(Object obj, CompletionHandler handler) {
        // Replies {platform: "android", version: version name}; the platform string is lowercase
        // here but "Android" in country.
        JSONObject panelJson = new JSONObject();
        try {
            panelJson.put("platform", "android");
            panelJson.put("version", AppUtils.getAppVersionName());
            handler.complete(panelJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取安全区域上下
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void getBarHeight(Object obj, CompletionHandler handler) {
        JSONObject json = new JSONObject();
        try {
            ALog.e("===StatusBarHeight====", "" + getStatusBarHeight(context));
            // Converts pixels to dp for the page: a 72 px bar at density 3.0 gives top 24, and the
            // cast truncates, so 73 px also gives 24. The bottom inset is always 0.
            json.put("top", (int) (getStatusBarHeight(context) / context.getResources().getDisplayMetrics().density));
            json.put("bottom", 0);
            handler.complete(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地H5包的版本
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void getPanelVersion(Object obj, CompletionHandler handler) {
        String pKey = "";
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            // pk is required; a missing key throws and the page gets no reply.
            pKey = jsonObject.getString("pk");
            // Reads the current version of the H5 package cached under the pk key.
            String version = H5LocalCacheUtil.getH5ModuleLocalCache(pKey).getCurrentVerison();
            JSONObject panelJson = new JSONObject();
            panelJson.put("currentVersion", version);
            handler.complete(panelJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照或相册上传
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void openCameraOrPhoto(Object obj, CompletionHandler handler) {
        // The reply is sent from the dialog's callback, so the page waits until the photo has been
        // chosen and its path is known.
        view.showPhotoDialog((String imageHost) -> {
            try {
                CountryBean country = ServiceConfig.Companion.getCountry();
                // With a country configured its host is prepended, so a host "h/" and path "a.jpg"
                // give "h/a.jpg"; without one the raw path is returned.
                if (country != null) {
                    String oosHost = country.getOosHost(false);
                    imageHost = oosHost + imageHost;
                }
                // The page's own argument is echoed back with imgUrl and debug added, so any other
                // keys it sent return unchanged.
                JSONObject json = new JSONObject(obj.toString());
                json.put("imgUrl", imageHost);
                // 图片上传调试模式，0表示非调试模式， 1表示调试模式。
                json.put("debug", 0);
                handler.complete(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        });
    }


    /**
     * 保存宠物图片
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void savePetPhoto(Object obj, CompletionHandler handler) {
        try {
            JSONObject json = new JSONObject(obj.toString());
            // imgUrl is required; a missing key throws before the download starts and no reply is
            // sent.
            String petImgUrl = json.getString("imgUrl");
            JSONObject result = new JSONObject();
            // The {isSuccess} reply is sent from the download callback, with the flag the download
            // reports.
            FileSaveUtil.downUrlPhoto(context, petImgUrl, isSuccess -> {
                try {
                    result.put("isSuccess", isSuccess);
                    handler.complete(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取地区信息
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void country(Object obj, CompletionHandler handler) {
        JSONObject json = new JSONObject();
        try {
            CountryBean country = ServiceConfig.Companion.getCountry();
            // Without a configured country the reply is an empty object carrying none of the four
            // keys.
            if (country != null) {
                json.put("country", country.getDomain_abbreviation());
                json.put("appVersion", SysUtil.INSTANCE.getAppVersionCode());
                json.put("platform", "Android");
                // isAbroad is fixed to false whatever the country.
                json.put("isAbroad", false);
            }
            handler.complete(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 有赞商城
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void toYouZan(Object obj, CompletionHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            // youzanUrl is required and is passed unchanged as the url extra of the shop route.
            String youzanUrl = jsonObject.getString("youzanUrl");
            // Navigation
            ARouter.getInstance().build("/page/main/shop").withString("url",
                    youzanUrl).navigation();
            handler.complete();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 创建宠物
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void creatPet(Object obj, CompletionHandler handler) {
        // Stored before parsing, so a later RefreshPetInfo event completes it even if parsing
        // fails and nothing is opened.
        this.petAddHandler = handler;
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            // isHideDog is true only when hidedog is exactly 1; a missing key or any other number
            // gives false.
            boolean isHideDog = jsonObject.has("hidedog")
                    && jsonObject.getInt("hidedog") == 1;
            // Navigation
            ARouter.getInstance().build("/page/pet/addNew/type").withBoolean("isHideDog",
                    isHideDog).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新宠物信息
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void modifyPet(Object obj, CompletionHandler handler) {
        // Stored before parsing, as in creatPet, so a RefreshEditPetH5 event completes it even
        // when nothing was opened here.
        this.petUpdateHandler = handler;
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            // pet_info's text is deserialised with Gson into PetRes; an empty string skips
            // navigation and leaves the stored handler waiting.
            String petInfo = jsonObject.getString("pet_info");
            if (petInfo.length() > 0) {
                // Navigation
                ARouter.getInstance().build("/page/pet/addNew/edit").withBoolean("isH5", true)
                        .withObject("petRes", GsonUtils.fromJson(petInfo, PetRes.class)).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化品种
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void selectBreed(Object obj, CompletionHandler handler) {
        System.out.println(obj);
        // The breed screen opens in edit and H5 mode with a request carrying only pet_type; the
        // choice comes back through refreshVarietyPet.
        this.petVarietyHandler = handler;
        try {
            JSONObject json = new JSONObject(obj.toString());
            int pet_type = json.getInt("pet_type");
            PetAddReq petAddReq = new PetAddReq();
            petAddReq.setPet_type(pet_type);
            // Navigation
            ARouter.getInstance().build("/page/pet/addNew/variety").withBoolean("isEdit",
                    true).withBoolean("isH5", true).withObject("petInfo", petAddReq).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买服务保单
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void goPay(Object obj, CompletionHandler handler) {
        // Without a context nothing happens and the page never gets a reply.
        if (context != null) {
            JSONObject panelJson = new JSONObject();
            // WXPayUtil is initialised on every call before doPay receives the page's raw
            // argument.
            WXPayUtil.init(context, "YOUR_WX_APP_ID");
            // All three outcomes fill the same {result, code} object: success gives code 200, an
            // error passes its own code and cancel gives 4.
            WXPayUtil.getInstance().doPay(obj, new WXPayUtil.WXPayResultCallBack() {

                @Override
                public void onSuccess() {
                    try {
                        panelJson.put("result", "success");
                        panelJson.put("code", 200);
                        handler.complete(panelJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int error) {
                    try {
                        panelJson.put("result", "fail");
                        panelJson.put("code", error);
                        handler.complete(panelJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    try {
                        panelJson.put("result", "fail");
                        panelJson.put("code", 4);
                        handler.complete(panelJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 喂食
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void feedSuccess(Object obj, CompletionHandler handler) {
        // Posts FeedDevice(0, true) and never completes the handler, so the page gets no reply.
        EventBus.getDefault().post(new FeedDevice(0, true));
    }


    /**
     * 星空M3pro的直播视频
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void m3ProDevice(Object obj, CompletionHandler handler) {
        // Forwards the raw argument text as M3ProVideoData; a null argument is dropped, and no
        // reply is sent either way.
        if (obj != null) {
            System.out.println("------------>" + obj.toString());
            EventBus.getDefault().post(new M3ProVideoData(obj.toString()));
        }
    }

    /**
     * 拨打电话
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void callphone(Object obj, CompletionHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            // phoneNumber is required; SysUtil dials it with this context before the reply is
            // sent.
            String phoneNumber = jsonObject.getString("phoneNumber");
            SysUtil.INSTANCE.callPhone(phoneNumber, context);
            handler.complete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告点击
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void toAdvertise(Object obj, CompletionHandler handler) {
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            String content = jsonObject.getString("click_url");
            // click_url and action are both required; action picks how goAdvertisePage opens the
            // URL.
            int action = jsonObject.getInt("action");
            goAdvertisePage(action, content);
            handler.complete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描二维码
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void toZxingPage(Object obj, CompletionHandler handler) {
        // The scanner's result returns later through zxingResult, which completes this stored
        // handler.
        this.zxingSubscribeHandler = handler;
        ARouter.getInstance().build("/page/zxing").navigation();
    }


    /**
     * 获取用户信息
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void getUserAccount(Object obj, CompletionHandler handler) {
        try {
            // Without a login the account is an empty string; the input object is echoed back with
            // account added.
            LoginRes loginRes = ServiceConfig.Companion.getLoginRes();
            String phone = "";
            if (loginRes != null) {
                phone = loginRes.getPhone();
            }
            JSONObject json = new JSONObject(obj.toString());
            json.put("account", phone);
            handler.complete(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前使用的语言信息
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void onlineLanguage(Object obj, CompletionHandler handler) {
        try {
            TranslateRes h5TranslateRes = TranslateUtil.getInstance().h5TranslateRes;
            // A missing translation or language yields an empty object; otherwise the language
            // text must itself be a JSON object, or the JSONException skips the reply.
            if (h5TranslateRes == null || h5TranslateRes.getLanguage() == null) {
                handler.complete(new JSONObject());
            } else {
                handler.complete(new JSONObject(h5TranslateRes.getLanguage()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转宠医小程序
     *
     * @param obj
     * @param handler
     */
    @JavascriptInterface
    public void goPetDoctor(Object obj, CompletionHandler handler) {
        JSONObject panelJson = new JSONObject();
        try {
            JSONObject json = new JSONObject(obj.toString());
            String content = json.getString("url");
            IWXAPI mWxApi;
            // A new WeChat API object is created on each call from the app context.
            mWxApi = WXAPIFactory.createWXAPI(SysUtil.INSTANCE.getAppContext(), "YOUR_WX_APP_ID");
            int supportWXAppApi = mWxApi.getWXAppSupportAPI();
            // minimum WeChat API level that supports launching mini programs
            boolean canJump = mWxApi.isWXAppInstalled() &&
                    supportWXAppApi >= 570425345;
            // After a launch request the reply is an empty object; when WeChat is absent or too
            // old it is {code: 1}.
            if (canJump) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
                req.path = content;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                mWxApi.sendReq(req);
            } else {
                // 未安装微信时的处理
                panelJson.put("code", 1);
            }
            handler.complete(panelJson);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * h5上报统计信息
     *
     * @param handler
     */
    @JavascriptInterface
    public void goStatistics(Object obj, CompletionHandler handler) {
        try {
            JSONObject json = new JSONObject(obj.toString());
            int content = json.getInt("content");
            // Maps content 1, 2 and 3 to one analytics event id each; any other value records
            // nothing but still completes.
            if (content == 1) {
                MobclickAgent.onEvent(context, "id_7");
            } else if (content == 2) {
                MobclickAgent.onEvent(context, "id_8");
            } else if (content == 3) {
                MobclickAgent.onEvent(context, "id_9");
            }
            handler.complete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取手机状态栏高度
     *
     * @param context
     * @return
     */
    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            // Fallback of 25 dp, or 24 dp from API 23 up, rounded up to pixels: 24 dp at density
            // 2.75 is 66 px, and 25 dp at 1.5 is 37.5, rounded up to 38.
            int topPadding = 25;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                topPadding = 24;
            }
            height = (int) Math.ceil(resources.getDisplayMetrics().density * topPadding);
        }
        return height;
    }

    /**
     * 广告点击跳转
     *
     * @param action
     * @param content
     */
    private void goAdvertisePage(int action, String content) {
        // Action 1 and any unknown action open the URL in WebViewStartActivity; 2 opens the shop
        // route, 3 treats content as an ARouter path, 4 hands it to an outside browser.
        switch (action) {
            case 1:
            default:
                Intent intent = new Intent(context, WebViewStartActivity.class);
                intent.putExtra("url", content);
                context.startActivity(intent);
                break;
            case 2:
                // 有赞商城
                // Navigation
                ARouter.getInstance().build("/page/main/shop").withString("url",
                        content).navigation();
                break;
            case 3:
                // 应用内页面
                ARouter.getInstance().build(content).navigation();
                break;
            case 4:
                // 外部浏览器
                Uri uri = Uri.parse(content);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                // A missing browser raises ActivityNotFoundException, caught here so toAdvertise
                // still completes its handler.
                try {
                    context.startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Once unregistered, no subscriber here runs again, so any stored handler still waiting is
     * never completed.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
