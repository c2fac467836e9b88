package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's float icon listener. */
public interface UnifiedVivoFloatIconAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClose();
    void onAdFailed(VivoAdError error);
    void onAdClick();
}
