package com.vivo.mobilead.video;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's rewarded video parameters: the position id, as for every ad. */
public class VideoAdParams {
    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }
    }
}
