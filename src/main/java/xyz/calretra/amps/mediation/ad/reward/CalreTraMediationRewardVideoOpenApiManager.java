/*
 * Forwards a mediated rewarded-video ad's adapter events to the app's
 * AMPSRewardVideoLoadEventListener, optionally confirming a reward with a server before reporting
 * it. When a reward arrives and the space enables reward callbacks, buildRequestParam builds a
 * signed body and requestService posts it, retrying on the main looper until it gets an answer or
 * uses up maxRetryCount attempts. The IRewardServiceCallBack result then decides the verified flag
 * given to the listener. For the mix path, showMixAd registers the adapter with MixAdManager under
 * mSpaceId and opens AMPSMixRewardActivity, and mMixContainerOpened lets dismiss, show-failure and
 * destroy close that container.
 */
package xyz.calretra.amps.mediation.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.calretra.amps.AMPSSDK;
import xyz.calretra.amps.ad.reward.AMPSRewardVideoLoadEventListener;
import xyz.calretra.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;
import xyz.calretra.amps.ad.unified.adapter.AMPSUnifiedNativeAdapter;
import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.config.AMPSRequestParameters;
import xyz.calretra.amps.manager.AMPSSDKManager;
import xyz.calretra.amps.manager.CalreTraMediationBaseOpenApiManager;
import xyz.calretra.amps.mediation.mixad.AMPSMixRewardActivity;
import xyz.calretra.amps.mediation.mixad.MixAdManager;
import xyz.calretra.amps.model.AMPSGlobalModel;
import xyz.calretra.amps.model.config.response.AMPSConfigResponseModel;
import xyz.calretra.amps.model.config.response.AdSourceModel;
import xyz.calretra.amps.model.config.response.IlrdModel;
import xyz.calretra.amps.model.config.response.RewardCallbackModel;
import xyz.calretra.amps.model.config.response.RewardServiceRequestModel;
import xyz.calretra.amps.tool.AMPSLogUtil;
import xyz.calretra.amps.tool.AMPSSecurityUtil;
import xyz.calretra.amps.tool.estimatepeak.EstimatePeakAdShowManager;
import xyz.calretra.amps.tool.request.AMPSHttpRequestProxy;
import xyz.calretra.amps.tool.request.inter.IHttpRequest;
import xyz.calretra.amps.tool.request.inter.IHttpResponseCallback;
import xyz.calretra.amps.tool.util.AMPSStringUtil;
import xyz.calretra.common.v2.gsonlite.Gson;

public class CalreTraMediationRewardVideoOpenApiManager extends CalreTraMediationBaseOpenApiManager implements AMPSRewardVideoAdAdapterListener {

    /**
     * Counts attempts in the current verification chain. It is reset to 0 before the first request
     * and raised at the start of each one, so with maxRetryCount 3 the third failure ends the
     * chain.
     */
    private int retryTime = 0;
    private AMPSRewardVideoLoadEventListener ampsRewardVideoLoadEventListener;
    /**
     * Set only after AMPSMixRewardActivity starts without throwing; onAdShowFailed and destroy
     * touch the mix container only when it is true.
     */
    private boolean mMixContainerOpened;

    public CalreTraMediationRewardVideoOpenApiManager(Context context, AMPSRequestParameters requestParameters, AMPSRewardVideoLoadEventListener rewardVideoLoadEventListener) {
        super(context, requestParameters, rewardVideoLoadEventListener);
        this.ampsRewardVideoLoadEventListener = rewardVideoLoadEventListener;
    }

    /***
     * 刷新回调监听
     * @param ampsRewardVideoLoadEventListener
     */
    public void refreshLoadEventListener(AMPSRewardVideoLoadEventListener ampsRewardVideoLoadEventListener) {
        this.ampsRewardVideoLoadEventListener = ampsRewardVideoLoadEventListener;
        refreshListener(ampsRewardVideoLoadEventListener);
    }


    @Override
    public void onRewardVideoCached(AMPSBaseAdapter sessionAdapter) {
    }

    @Override
    public void onVideoComplete() {
        if (ampsRewardVideoLoadEventListener != null) {
            ampsRewardVideoLoadEventListener.onAmpsAdVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        if (ampsRewardVideoLoadEventListener != null) {
            ampsRewardVideoLoadEventListener.onAmpsAdVideoError();
        }
    }

    @Override
    public void onAdShow(AMPSBaseAdapter sessionAdapter) {
        super.onAdShow(sessionAdapter);
        try {
            EstimatePeakAdShowManager.getInstance().onRewardNativeAdShow(mSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardArrived(final boolean isRewardValid, final int rewardType, final Map<String, Object> extraInfo) {
        // rewardType is forwarded as the reward value in every listener call; it is copied to a
        // final local for use inside the anonymous callback.
        final int rewardVal = rewardType;
        if (ampsRewardVideoLoadEventListener != null) {
            // Without a space model the whole method returns here, so neither the listener nor
            // EstimatePeakAdShowManager hears of the reward.
            if(mSpaceModel == null) return;
            Integer isRewardCallback = mSpaceModel.getIsRewardCallback();
            AMPSLogUtil.d("amps_log_tag", "onRewardArrived isRewardCallback:" + isRewardCallback + " isRewardValid:" + isRewardValid);

            // Server verification runs only when the space's flag is non-null and non-zero and the
            // adapter reports a valid reward. For example, flag 1 with isRewardValid false skips
            // the request and passes false straight through.
            if (isRewardCallback != null && isRewardCallback != 0 && isRewardValid) {
                try {
                    // On success the server's isVerify replaces the adapter's flag, and on failure
                    // false is reported. If building or sending the request throws, the adapter's
                    // own flag is reported instead.
                    rewardCallBackForService(new IRewardServiceCallBack() {
                        @Override
                        public void success(boolean isVerify, String reason) {
                            AMPSLogUtil.d("amps_log_tag", "reason:" + reason + " isVerify:" + isVerify);
                            ampsRewardVideoLoadEventListener.onAmpsAdRewardArrived(isVerify, rewardVal, extraInfo);
                        }

                        @Override
                        public void failed() {
                            ampsRewardVideoLoadEventListener.onAmpsAdRewardArrived(false, rewardVal, extraInfo);
                        }
                    });
                } catch (Exception e) {
                    ampsRewardVideoLoadEventListener.onAmpsAdRewardArrived(isRewardValid, rewardType, extraInfo);
                    e.printStackTrace();
                }

            } else {
                ampsRewardVideoLoadEventListener.onAmpsAdRewardArrived(isRewardValid, rewardType, extraInfo);
            }
        }
        // Runs even when no listener is set, so the peak-show record for this space does not
        // depend on the app listening.
        try {
            EstimatePeakAdShowManager.getInstance().onRewardAdShow(mSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showMixAd(AMPSBaseAdapter sessionAdapter, Activity activity) {
        try {
            // A unified native adapter is not shown in the mix container without an item; that
            // case reports a show failure and opens nothing.
            if (sessionAdapter instanceof AMPSUnifiedNativeAdapter && item == null) {
                callbackMixAdShowFailed();
                return;
            }
            MixAdManager.getInstance().addMixAdapter(mSpaceId, sessionAdapter);
            if (item != null) {
                MixAdManager.getInstance().addMixItem(mSpaceId, item);
            }
            // For unified native adapters, MixAdManager receives a callback that calls
            // onRewardArrived(true, 1, null). The reward then reaches the listener through the
            // same space check and server verification as an adapter reward.
            if (sessionAdapter instanceof AMPSUnifiedNativeAdapter) {
                MixAdManager.getInstance().addMixRewardCallback(mSpaceId, () -> CalreTraMediationRewardVideoOpenApiManager.this.onRewardArrived(true, 1, null));
            }
            // The flag is set after the start call, so an exception from starting the activity
            // leaves it false and reports a show failure instead.
            AMPSMixRewardActivity.startActivity(activity, mSpaceId);
            mMixContainerOpened = true;
        } catch (Exception e) {
            e.printStackTrace();
            callbackMixAdShowFailed();
        }
    }

    /**
     * Reports a show failure with the PLATFORM_ERROR_SHOW_ERROR code and message; nothing is sent
     * when no listener is set.
     */
    private void callbackMixAdShowFailed() {
        if (ampsRewardVideoLoadEventListener != null) {
            ampsRewardVideoLoadEventListener.onAmpsAdFailed(new AMPSError(AMPSErrorCode.ASMPLogicErrorEnum.PLATFORM_ERROR_SHOW_ERROR.getErrorCode(), AMPSErrorCode.ASMPLogicErrorEnum.PLATFORM_ERROR_SHOW_ERROR.getErrorMsg()));
        }
    }


    @Override
    public void onAdDismiss(AMPSBaseAdapter sessionAdapter) {
        // A null adapter is replaced by the winning adapter before the base dismissal runs.
        super.onAdDismiss(sessionAdapter == null ? getWinAdSourceAdapter() : sessionAdapter);
        try {
            EstimatePeakAdShowManager.getInstance().removeNativeView(true);
            // The container is closed only when the winning source's ad type differs from the
            // space's, and MixAdManager confirms the winning adapter owns the container registered
            // for mSpaceId. A container registered by another adapter under the same space id is
            // left open.
            if (getWinAdSourceModel() != null && mSpaceModel != null && !getWinAdSourceModel().getAdType().equals(mSpaceModel.getAdType())) {
                if (MixAdManager.getInstance().isMixAdapterOwner(mSpaceId, getWinAdSourceAdapter())) {
                    MixAdManager.getInstance().closeMixContainer(mSpaceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowFailed(AMPSBaseAdapter sessionAdapter, AMPSError error) {
        super.onAdShowFailed(sessionAdapter, error);
        try {
            // Same check as in onAdDismiss, with the added condition that this manager actually
            // opened a container.
            if (mMixContainerOpened && getWinAdSourceModel() != null && mSpaceModel != null && !getWinAdSourceModel().getAdType().equals(mSpaceModel.getAdType())) {
                if (MixAdManager.getInstance().isMixAdapterOwner(mSpaceId, getWinAdSourceAdapter())) {
                    MixAdManager.getInstance().closeMixContainer(mSpaceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // When this manager opened the container and still owns it, the container is closed, the
        // base is destroyed, and the adapter is unregistered on a later main-looper pass. The
        // early return keeps super.destroy from running twice.
        if (mMixContainerOpened) {
            // The winning adapter is read before super.destroy and captured by the posted task, so
            // that exact adapter is what gets removed.
            AMPSBaseAdapter sessionAdapter = getWinAdSourceAdapter();
            if (MixAdManager.getInstance().isMixAdapterOwner(mSpaceId, sessionAdapter)) {
                try {
                    MixAdManager.getInstance().closeMixContainer(mSpaceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.destroy();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MixAdManager.getInstance().removeMixAdapter(mSpaceId, sessionAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
        }
        super.destroy();
    }

    private void rewardCallBackForService(IRewardServiceCallBack callback) {
        AMPSHttpRequestProxy httpRequestProxy = new AMPSHttpRequestProxy();
        String callUrl = null;
        int maxRetryCount = 0;
        int retryIntervalMs = 0;
        // URL, retry limit and interval come from the global configuration. A request is sent only
        // when the global model, config response and reward callback model are all present.
        AMPSGlobalModel globalModel = AMPSSDKManager.getInstance().getIAMPSInitInterface().getGlobalModel();
        if (globalModel != null) {
            AMPSConfigResponseModel configureResponseModel = globalModel.getConfigureResponseModel();
            if (configureResponseModel != null) {
                RewardCallbackModel rewardCallbackModel = configureResponseModel.getRewardCallback();
                if (rewardCallbackModel != null) {
                    callUrl = rewardCallbackModel.getUrl();
                    maxRetryCount = rewardCallbackModel.getMaxRetryCount();
                    retryIntervalMs = rewardCallbackModel.getRetryIntervalMs();
                    String rewardParam = buildRequestParam();
                    // retryTime is shared by every chain this manager starts, so it is reset here
                    // to give each reward a fresh count.
                    retryTime = 0;
                    requestService(callUrl, rewardParam, httpRequestProxy, callback, maxRetryCount, retryIntervalMs);
                    return;
                }
            }
        }
        if (callback != null) {
            callback.failed();
        }
    }

    private void requestService(final String callUrl, final String rewardParam, final IHttpRequest httpRequestProxy, final IRewardServiceCallBack callback, final int maxRetryCount, final int retryIntervalMs) {
        // Counted before sending, so maxRetryCount caps total attempts including the first. With
        // maxRetryCount 0, one request is still sent and its failure goes straight to failed().
        retryTime++;
        httpRequestProxy.requestWithPostMethod(callUrl, rewardParam, new IHttpResponseCallback<String>() {
            @Override
            public void successCallback(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // Only a JSON body with code 200 counts as an answer: its data field is
                    // decrypted and isVerify and reason read, staying false and empty when
                    // decryption yields null, which is not retried. Any other code, unparseable
                    // JSON or transport failure goes to handleRetry.
                    if (code == 200) {
                        boolean isVerify = false;
                        String reason = "";
                        String data = jsonObject.optString("data");
                        if (data != null) {
                            String dataResult = AMPSSecurityUtil.processUnCompressAndDecrypt(data);
                            if (dataResult != null) {
                                JSONObject dataObject = new JSONObject(dataResult);
                                isVerify = dataObject.optBoolean("isVerify");
                                reason = dataObject.optString("reason");
                            }
                        }
                        if (callback != null) {
                            callback.success(isVerify, reason);
                        }

                    } else {
                        handleRetry(callUrl, rewardParam, httpRequestProxy, callback, maxRetryCount, retryIntervalMs);
                    }
                } catch (JSONException e) {
                    handleRetry(callUrl, rewardParam, httpRequestProxy, callback, maxRetryCount, retryIntervalMs);
                }

            }

            @Override
            public void failCallback(String errorResult, int code) {
                AMPSLogUtil.e("amps_log_tag", "requestService failCallback msg:" + errorResult + ", code:" + code);
                handleRetry(callUrl, rewardParam, httpRequestProxy, callback, maxRetryCount, retryIntervalMs);
            }

            private void handleRetry(String callUrl, String rewardParam, IHttpRequest httpRequestProxy, IRewardServiceCallBack callback, int maxRetryCount, int retryIntervalMs) {
                // Each retry waits retryIntervalMs on the main looper after the previous failure.
                // With maxRetryCount 3, the third failed attempt calls failed() instead of posting
                // a fourth.
                if (retryTime < maxRetryCount) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        requestService(callUrl, rewardParam, httpRequestProxy, callback, maxRetryCount, retryIntervalMs);
                    }, retryIntervalMs);
                } else {
                    if (callback != null) {
                        callback.failed();
                    }
                }
            }

        });
    }

    /**
     * Builds the JSON body by serializing an ilrd record of the winning source to a string and
     * embedding it in a RewardServiceRequestModel with user, space, app and session identifiers
     * and a sign. It returns an empty string when there is no winning ad source.
     */
    private String buildRequestParam() {
        IlrdModel ilrdModel = new IlrdModel();
        Gson gson = new Gson();

        AdSourceModel adSourceModel = getWinAdSourceModel();
        if (adSourceModel != null) {
            ilrdModel.setSeatId(adSourceModel.getSeatId());
            ilrdModel.setSeatSpaceId(adSourceModel.getSpaceId());
            ilrdModel.setEcpm(adSourceModel.getReportEcpm());
            String ecpm = adSourceModel.getReportEcpm() + "";
            // Bidding type "WF" in any letter case maps isAuction to 2; every other value,
            // including null, maps to 1.
            ilrdModel.setIsAuction("WF".equalsIgnoreCase(adSourceModel.getBiddingType()) ? 2 : 1);
            ilrdModel.setSpaceId(mSpaceId);
            ilrdModel.setAdType(adSourceModel.getAdType());
            ilrdModel.setNetworkType("Network");
            ilrdModel.setCustomData(mSpaceModel.getCustomData());

            String ilrd = gson.toJson(ilrdModel);

            RewardServiceRequestModel rewardServiceRequestModel = new RewardServiceRequestModel();
            rewardServiceRequestModel.setIlrd(ilrd);
            rewardServiceRequestModel.setUserId(mAMPSRequestParameters.getUserId());
            // Only the "adn_amps" entry of the app's extra data is sent; other keys are ignored.
            Map<String, String> extraDataMap = mAMPSRequestParameters.getExtraDataMap();
            if (extraDataMap != null) {
                rewardServiceRequestModel.setExtraData(extraDataMap.get("adn_amps"));
            }
            rewardServiceRequestModel.setMediaSpaceId(mSpaceId);
            rewardServiceRequestModel.setSeatId(adSourceModel.getSeatId());
            rewardServiceRequestModel.setSeatSpaceId(adSourceModel.getSpaceId());
            rewardServiceRequestModel.setPackageName(mContext.getPackageName());
            rewardServiceRequestModel.setPlatform("2");
            // The timestamp is set once and read back for the sign, so the signed and sent values
            // match; the same holds for request and session id.
            rewardServiceRequestModel.setTimestamp(System.currentTimeMillis());

            rewardServiceRequestModel.setRequestId(AMPSStringUtil.createRequestId());
            rewardServiceRequestModel.setSessionId(getSessionId());

            // The sign input is the plain concatenation of ecpm, timestamp, session id and request
            // id. For example, ecpm "10", timestamp 1234, session "s1" and request "r1" give
            // "101234s1r1" before generateNativeSign is applied.
            String sign = (ecpm + String.valueOf(rewardServiceRequestModel.getTimestamp()) + rewardServiceRequestModel.getSessionId() + rewardServiceRequestModel.getRequestId());
            rewardServiceRequestModel.setSign(AMPSSecurityUtil.generateNativeSign(sign));
            rewardServiceRequestModel.setSdkVersion(AMPSSDK.getSdkVersion());
            return gson.toJson(rewardServiceRequestModel);
        }
        return "";
    }


}
