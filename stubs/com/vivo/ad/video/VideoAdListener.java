package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK's rewarded video listener. */
public interface VideoAdListener {
    void onAdLoad();
    void onAdFailed(String msg);
    void onVideoCached();
    void onVideoStart();
    void onVideoCompletion();
    void onVideoClose(int position);
    void onVideoCloseAfterComplete();
    void onVideoError(String msg);
    void onNetError(String msg);
    void onRewardVerify();
    void onFrequency();
    void onRequestLimit();
}
