package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for the vivo ad SDK's rewarded video: a filled ad shows as a placeholder in a dialog,
 * whose buttons either watch it to the end or close it early.
 */
public class VivoVideoAd {
    private final AdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, AdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (VivoAdManager.fills("video", params.positionId)) {
            listener.onAdLoad();
        } else {
            listener.onAdFailed(VivoAdManager.EMPTY_POSITION_ID);
        }
    }

    public void showAd(Activity activity) {
        Log.d("VivoVideoAd", "showAd");
        long shownAt = SystemClock.uptimeMillis();
        new AlertDialog.Builder(activity)
                .setTitle("激励视频")
                .setView(VivoAdManager.placeholder(activity, Color.rgb(0x6a, 0x1b, 0x9a)))
                .setPositiveButton("看完", (dialog, which) -> {
                    // All four callbacks fire together on one click, whereas the vivo SDK reports
                    // them as the video plays.
                    listener.onVideoStart();
                    listener.onVideoCompletion();
                    listener.onRewardVerify();
                    listener.onVideoCloseAfterComplete();
                })
                .setNegativeButton("关闭", (dialog, which) ->
                        listener.onVideoClose((int) ((SystemClock.uptimeMillis() - shownAt) / 1000)))
                .setCancelable(false)
                .show();
    }
}
