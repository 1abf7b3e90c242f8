// Stand-in for the AMPS ad SDK's splash ad (ad SDK, not served by any registry): there is no ad
// service, so every load fails on the main thread with "no ad" and the launch goes on.
package xyz.calretra.amps.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.config.AMPSRequestParameters;

public class AMPSSplashAd {
    private final AMPSRequestParameters parameters;
    private AMPSSplashLoadEventListener listener;

    public AMPSSplashAd(Context context, AMPSRequestParameters parameters, AMPSSplashLoadEventListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAmpsAdFailed(new AMPSError(AMPSError.NO_AD, "no ad for space " + parameters.getSpaceId()));
            }
        });
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
