package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's float icon: a filled icon is a small placeholder added to the activity. */
public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * loadAd answers the listener before it returns, unlike the vivo SDK, which requests the icon
     * over the network and answers later.
     */
    public void loadAd() {
        if (VivoAdManager.fills("float icon", params.positionId)) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(1, VivoAdManager.EMPTY_POSITION_ID));
        }
    }

    public void showAd(Activity activity) {
        Log.d("UnifiedVivoFloatIconAd", "showAd");
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(VivoAdManager.placeholder(activity, Color.rgb(0x2e, 0x7d, 0x32)),
                new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }
}
