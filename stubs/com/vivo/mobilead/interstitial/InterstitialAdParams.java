package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's interstitial parameters: the position id, as for every ad. */
public class InterstitialAdParams {
    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }
    }
}
