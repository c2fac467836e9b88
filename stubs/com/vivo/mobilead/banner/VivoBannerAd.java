package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's banner: requested when made; a filled banner puts a placeholder in its view. */
public class VivoBannerAd {
    private final FrameLayout adView;

    public VivoBannerAd(Activity activity, AdParams params, IAdListener listener) {
        adView = new FrameLayout(activity);
        if (VivoAdManager.fills("banner", params.positionId)) {
            adView.addView(VivoAdManager.placeholder(activity, Color.rgb(0x1e, 0x88, 0xe5)));
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(VivoAdManager.EMPTY_POSITION_ID));
        }
    }

    public View getAdView() {
        return adView;
    }
}
