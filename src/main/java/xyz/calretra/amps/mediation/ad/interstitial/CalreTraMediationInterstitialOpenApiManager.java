/*
 * Forwards a mediated interstitial ad's adapter events to the app's
 * AMPSInterstitialLoadEventListener and manages the AMPSMixAdDialog used when the ad is shown
 * through the mix path. The base manager drives loading and showing and calls back into onAdShow,
 * showMixAd, onAdDismiss and destroy. Each of these runs the base logic first where it calls
 * super, then updates EstimatePeakAdShowManager or the single dialog held in mMixAdDialog.
 */
package xyz.calretra.amps.mediation.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialLoadEventListener;
import xyz.calretra.amps.ad.interstitial.adapter.AMPSInterstitialAdAdapterListener;
import xyz.calretra.amps.base.AMPSBaseAdapter;
import xyz.calretra.amps.config.AMPSRequestParameters;
import xyz.calretra.amps.manager.CalreTraMediationBaseOpenApiManager;
import xyz.calretra.amps.mediation.mixad.AMPSMixAdDialog;
import xyz.calretra.amps.tool.estimatepeak.EstimatePeakAdShowManager;

public class CalreTraMediationInterstitialOpenApiManager extends CalreTraMediationBaseOpenApiManager implements AMPSInterstitialAdAdapterListener {

    /**
     * The one mix dialog this manager may have open: showMixAd replaces it, and onAdDismiss and
     * destroy dismiss and clear it.
     */
    private AMPSMixAdDialog mMixAdDialog;
    private AMPSInterstitialLoadEventListener ampsIntersititialLoadEventListener;

    public CalreTraMediationInterstitialOpenApiManager(Context context, AMPSRequestParameters requestParameters, AMPSInterstitialLoadEventListener interstitialLoadEventListener) {
        super(context, requestParameters, interstitialLoadEventListener);
        this.ampsIntersititialLoadEventListener = interstitialLoadEventListener;
    }

    /***
     * 刷新回调监听
     * @param ampsIntersititialLoadEventListener
     */
    public void refreshLoadEventListener(AMPSInterstitialLoadEventListener ampsIntersititialLoadEventListener) {
        // Updates both this field and the base manager's listener, so video callbacks here and
        // callbacks fired by the base reach the same new listener.
        this.ampsIntersititialLoadEventListener = ampsIntersititialLoadEventListener;
        refreshListener(ampsIntersititialLoadEventListener);
    }

    @Override
    public void onVideoPlayStart() {
        if (ampsIntersititialLoadEventListener != null) {
            ampsIntersititialLoadEventListener.onAmpsVideoPlayStart();
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (ampsIntersititialLoadEventListener != null) {
            ampsIntersititialLoadEventListener.onAmpsVideoPlayEnd();
        }
    }

    @Override
    public void onSkippedAd() {
        if (ampsIntersititialLoadEventListener != null) {
            ampsIntersititialLoadEventListener.onAmpsSkippedAd();
        }
    }

    @Override
    public void onAdShow(AMPSBaseAdapter sessionAdapter) {
        super.onAdShow(sessionAdapter);
        // The base show handling has already run, so an exception from the peak-show bookkeeping
        // is only printed.
        try {
            EstimatePeakAdShowManager.getInstance().onInterstitialNativeAdShow(mSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showMixAd(AMPSBaseAdapter sessionAdapter, Activity activity) {
        try {
            // An earlier dialog is dismissed before a new one is built, so at most one mix dialog
            // stays open for this manager.
            if (mMixAdDialog != null) {
                mMixAdDialog.dismiss();
                mMixAdDialog = null;
            }
            mMixAdDialog = new AMPSMixAdDialog(activity, sessionAdapter, item);
            mMixAdDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDismiss(AMPSBaseAdapter sessionAdapter) {
        super.onAdDismiss(sessionAdapter);
        try {
            EstimatePeakAdShowManager.getInstance().removeNativeView(false);
            EstimatePeakAdShowManager.getInstance().onInterstitialAdShow(mSpaceId);
            // The dialog is closed only when the winning source's ad type differs from the space's
            // ad type. Note that removeNativeView gets false here, whereas the reward manager
            // passes true.
            if (!getWinAdSourceModel().getAdType().equals(mSpaceModel.getAdType())) {
                if (mMixAdDialog != null) {
                    mMixAdDialog.dismiss();
                    mMixAdDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // The field is cleared at once and the dialog captured, so later calls see no dialog. The
        // dismissal itself is posted to the main looper, where Android dialog operations run,
        // which means super.destroy executes before the dismiss does.
        AMPSMixAdDialog dialog = mMixAdDialog;
        mMixAdDialog = null;
        if (dialog != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        super.destroy();
    }
}
