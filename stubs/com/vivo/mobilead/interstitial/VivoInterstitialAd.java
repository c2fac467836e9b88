package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's interstitial: a filled ad shows as a placeholder in a dialog. */
public class VivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, AdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * load answers the listener before it returns, unlike the vivo SDK, which fetches the ad over
     * the network and calls back later.
     */
    public void load() {
        if (VivoAdManager.fills("interstitial", params.positionId)) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(VivoAdManager.EMPTY_POSITION_ID));
        }
    }

    public void showAd() {
        Log.d("VivoInterstitialAd", "showAd");
        new AlertDialog.Builder(activity)
                .setTitle("插屏广告")
                .setView(VivoAdManager.placeholder(activity, Color.rgb(0xef, 0x6c, 0x00)))
                .setPositiveButton("关闭", (dialog, which) -> listener.onAdClosed())
                .setCancelable(false)
                .show();
        listener.onAdShow();
    }
}
