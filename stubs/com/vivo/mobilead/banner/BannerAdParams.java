package com.vivo.mobilead.banner;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's banner parameters. The stand-in banner is never refreshed. */
public class BannerAdParams {
    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            Log.d("BannerAdParams", "refresh every " + seconds + " s asked; the stand-in does not refresh");
            return this;
        }
    }
}
