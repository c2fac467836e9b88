package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native express ad: a filled ad is delivered as a VivoNativeExpressView. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * loadAd answers at once, unlike the vivo SDK, which fetches the ad over the network first.
     */
    public void loadAd() {
        if (VivoAdManager.fills("native express", params.positionId)) {
            listener.onAdReady(new VivoNativeExpressView(activity, params, listener));
        } else {
            listener.onAdFailed(new VivoAdError(1, VivoAdManager.EMPTY_POSITION_ID));
        }
    }
}
