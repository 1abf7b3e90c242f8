/*
 * Starts WeChat payments through the WeChat Open SDK. init creates one shared instance whose
 * IWXAPI registers the app id. doPay reads the prepay fields from a JSON string and doPayTest
 * reads them from a WeChatPrePayRes bean; both check the WeChat app first and then send a PayReq.
 * The outcome does not come back from sendReq: whoever receives the SDK response must pass its
 * error code to onResp. onResp reports to the callback stored by the last pay call and then clears
 * it, so a new payment replaces any callback still waiting.
 */
package com.belderix.library.util;

import android.content.Context;
import android.text.TextUtils;

import com.belderix.library.bean.res.WeChatPrePayRes;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXPayUtil {

    private static WXPayUtil mWXPay;
    /**
     * Codes passed to onError: 1 when WeChat is missing or too old, 2 for missing or bad pay
     * fields, 3 when the response reports failure.
     */
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;


    public WXPayUtil(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }


    public static void init(Context context, String appId) {
        if (mWXPay == null) {
            mWXPay = new WXPayUtil(context, appId);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static WXPayUtil getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void doPay(Object payInfo, WXPayResultCallBack callback) {
        this.mCallback = callback;

        if (!check()) {
            if (this.mCallback != null) {
                this.mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        try {
            // payInfo.toString() must be a JSON object with the keys partnerId, prepayId, package,
            // nonceStr, timeStamp and sign; a missing key, malformed JSON or null payInfo throws
            // inside the try and reports ERROR_PAY_PARAM.
            JSONObject jsonObject = new JSONObject(payInfo.toString());
            String partnerId = jsonObject.getString("partnerId");
            String prepayId = jsonObject.getString("prepayId");
            String packageValue = jsonObject.getString("package");
            String nonceStr = jsonObject.getString("nonceStr");
            String timeStamp = jsonObject.getString("timeStamp");
            String sign = jsonObject.getString("sign");

            // An empty value in any field also reports ERROR_PAY_PARAM without sending anything.
            if (TextUtils.isEmpty("YOUR_WECHAT_APP_ID") || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
                if (mCallback != null) {
                    mCallback.onError(ERROR_PAY_PARAM);
                }
                return;
            }

            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;

            mWXApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
        }
    }

    public void doPayTest(WeChatPrePayRes bean, WXPayResultCallBack callback) {
        this.mCallback = callback;

        if (!check()) {
            if (this.mCallback != null) {
                this.mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        try {
            String partnerId = bean.getPartnerId();
            String nonceStr = bean.getNonceStr();
            String timeStamp = bean.getTimeStamp();
            String prepayId = bean.getPrepayId();
            String sign = bean.getSign();
            // The package value is fixed here instead of read from the bean; a null bean throws
            // and is reported below as ERROR_PAY_PARAM.
            String packageValue = "Sign=WXPay";

            if (TextUtils.isEmpty("YOUR_WECHAT_APP_ID") || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
                if (mCallback != null) {
                    mCallback.onError(ERROR_PAY_PARAM);
                }
                return;
            }

            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;

            mWXApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
        }
    }


    public void onResp(int errorCode) {
        if (mCallback == null) {
            return;
        }
        // 0 means success, -1 failure and -2 cancel; any other code calls nothing but still clears
        // the callback.
        if (errorCode == 0) {
            mCallback.onSuccess();
        } else if (errorCode == -1) {
            mCallback.onError(ERROR_PAY);
        } else if (errorCode == -2) {
            mCallback.onCancel();
        }
        // Clearing the callback makes a repeated response for the same payment do nothing.
        mCallback = null;
    }

    /**
     * Both checks must pass; otherwise the pay methods report NO_OR_LOW_WX before reading any pay
     * data.
     */
    private boolean check() {
        // 570425345: 支持支付的最低微信SDK版本
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * onResp calls at most one of these per payment, and none for codes other than 0, -1 and -2.
     */
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
