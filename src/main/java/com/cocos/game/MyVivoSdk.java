/*
 * Wraps the union SDK (login, real-name, exit) and the ad SDK behind a lazily created singleton
 * driven by a Cocos activity. initSDkInApp and initADSDK take app-wide contexts, so they can run
 * first. setSelfAct must come before the activity-bound methods: it stores the activity, adds the
 * native and banner containers to its content view, loads the float icon and starts login. Logout
 * or a cancelled login reopens a blocking prompt, and a successful login starts real-name
 * verification. Interstitial, rewarded video and native ads are built and loaded on each call and
 * shown from their ready callbacks. A native failure falls back to an interstitial, and a granted
 * video reward is reported to the game script on the game thread.
 */
package com.cocos.game;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.qd.jzelg.vivo.R;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyVivoSdk {

    /**
     * Created on the first getInstance call; later calls return the same object, so every caller
     * shares the ad fields below.
     */
    private static MyVivoSdk instance;
    public static MyVivoSdk getInstance(){
        if(instance==null){
            instance = new MyVivoSdk();
        }
        return instance;
    }
    /**
     * Set only by setSelfAct and null until then; showVivoInsAD is the only method that checks it
     * before use.
     */
    private CocosActivity mainActivity;
    private VivoBannerAd mBottomVivoBannerAd;
    private VivoInterstitialAd mVivoInterstitialAd;
    private VivoVideoAd mVivoVideoAd;
    /**
     * Bottom-anchored wrapper for the banner view; showBanner and hideBanner toggle its visibility
     * rather than reloading the ad.
     */
    private LinearLayout adMiniLayout;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    /**
     * Slot inside the inflated native layout; showNativeAD replaces its children, and the native
     * onAdClose empties it.
     */
    private FrameLayout nativeExpressContainer;
    /**
     * Latest view delivered to onAdReady in LoadNativeExpressAd; showNativeAD attaches it to the
     * container.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Needs only a Context, so it can run before any activity exists; the union app id comes from
     * Constans.
     */
    public void initSDkInApp(Context context){
        VivoUnionSDK.initSdk(context, Constans.SDKUNION_APPID, false);
    }
    /**
     * Hands the exit confirmation to the union SDK; only a confirm finishes the activity and ends
     * the process, while a cancel only logs.
     */
    public void doExit(){
        VivoUnionSDK.exit(mainActivity, new VivoExitCallback() {
            public void onExitCancel() {
                Log.e("test","onExitCancel");
                // 自定义处理“继续游戏”的逻辑
            }
            public void onExitConfirm() {
                Log.e("test","onExitConfirm");
                // 自定义处理“退出游戏”的逻辑
                mainActivity.finish();
                // Calling System.exit after finish ends the process at once rather than leaving it
                // running in the background.
                System.exit(0);
            }
        });
    }

    /**
     * Order matters: the activity must be stored before the helpers run, because each one builds
     * views or ads on it. The native holder is added to the content view before the banner
     * wrapper, so the banner is drawn above it where they overlap.
     */
    public void setSelfAct(CocosActivity self){
        mainActivity = self;
        initNativeExpressAd();
        initBanner();
        initFloatIcon();
        setLoginListener();
    }
    /**
     * The callback is registered before login is called, so the result of this first login reaches
     * it.
     */
    private void setLoginListener(){
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            // Real-name verification starts only after a successful login.
            public void onVivoAccountLogin(String vivoOpenId, String vivoUserName, String authToken) {
                //登录成功，做自己的逻辑
                fillRealName();
                Log.d("test", "onVivoAccountLogin: "+vivoOpenId+vivoUserName);
            }
            // Logout and login cancel both reopen the blocking prompt, so the game cannot continue
            // without an account.
            public void onVivoAccountLogout(int i) {
                Log.d("test", "onVivoAccountLogout: "+i);
                showLoginTips();
            }
            public void onVivoAccountLoginCancel() {
                //登录取消，更新自己的UI
                showLoginTips();
            }
        });
        VivoUnionSDK.login(mainActivity);
    }
    /**
     * Because setCancelable(false) is set, back presses and outside touches cannot dismiss the
     * prompt. The positive button retries login, and its result returns to the callbacks from
     * setLoginListener. The negative button finishes the activity and exits the process.
     */
    private void showLoginTips(){
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create().show();
    }
    /**
     * Status 2 calls this method again from inside the callback, so each failure reopens the
     * real-name screen. The other listed codes only show a toast, and any unlisted code is only
     * logged.
     */
    private void fillRealName(){
        VivoUnionSDK.fillRealNameInfo(mainActivity, new FillRealNameCallback() {
            //callback返回的是该用户的实名认证结果
            public void onRealNameStatus(int realNameStatus) {
                switch (realNameStatus){
                    case 0:
                        // 0 已实名认证
                        Toast.makeText(mainActivity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // 1 实名认证成功
                        Toast.makeText(mainActivity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // 2 实名认证失败，重新调用实名界面
                        Toast.makeText(mainActivity, "实名制失败", Toast.LENGTH_SHORT).show();
                        fillRealName();
                        break;
                    case 3:
                        // 3 实名认证状态未知
                        Toast.makeText(mainActivity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        // 4 版本不支持实名制
                        Toast.makeText(mainActivity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        // 5 机型不支持实名制（非vivo手机）
                        Toast.makeText(mainActivity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Log.e("test", "onRealNameStatus: "+realNameStatus);
                        break;
                }
            }
        });
    }

    /**
     * Takes the Application rather than the activity, so it can run before setSelfAct; it also
     * passes repairNavigationBar(true) to the ad manager.
     */
    public void initADSDK(Application app){
        VivoAdManager.getInstance().init(app, Constans.SDK_ADAPPID);
        VivoAdManager.getInstance().repairNavigationBar(true);
    }

    /**
     * Builds a fresh interstitial on every call and shows it from onAdReady, so nothing appears
     * until loading finishes. Returns silently if no activity is set. The listener reads the
     * field, so it shows whichever ad object was assigned last.
     */
    public void showVivoInsAD(){
        if(mainActivity == null){
            return;
        }
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constans.SDK_INTERSTIAL_ID);

        mVivoInterstitialAd = new VivoInterstitialAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                mVivoInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("test","vivoAdError "+vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdClick() {
                // 广告被点击
            }

            @Override
            public void onAdClosed() {
                // 广告被关闭
            }

        });
        // load runs after the constructor has returned and the field is assigned, so onAdReady
        // never sees an unset field for this ad.
        mVivoInterstitialAd.load();
    }
    /**
     * Follows the same build, load, show-on-ready pattern as the interstitial, with a new ad on
     * each call. The game is credited only from onRewardVerify, not from completion or either
     * close callback.
     */
    public void ShowVideo(){
        VideoAdParams.Builder builder = new VideoAdParams.Builder(Constans.VIDEO_POSITION_ID);
        mVivoVideoAd = new VivoVideoAd(mainActivity,builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                // 广告加载成功，只有广告加载成功后调用广告
                mVivoVideoAd.showAd(mainActivity);
            }

            @Override
            public void onAdFailed(String msg) {
                //广告加载失败，失败原因
                Log.e("test","video onAdFailed "+msg);
                // A load failure is the only case that tells the player, through a long toast;
                // playback and network errors are only logged.
                Toast.makeText(mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onVideoCached() {
                //视频广告资源缓存成功

            }

            @Override
            public void onVideoStart() {
                //视频广告开始播放
            }

            @Override
            public void onVideoCompletion() {
                //视频广告播放完成
                Log.e("test","video onVideoCompletion ");
            }

            @Override
            public void onVideoClose(int position) {
                //在视频广告播放期间关闭广告
                Log.e("test","video onVideoClose "+position);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                //在视频广告播放完成后关闭广告
                Log.e("test","video onVideoCloseAfterComplete ");
            }

            @Override
            public void onVideoError(String msg) {
                //视频广告播放出错，失败原因
                Log.e("test","video onVideoError "+msg);
            }

            @Override
            public void onNetError(String args) {
                //网络异常
                Log.e("test","video onNetError "+args);
            }

            @Override
            public void onRewardVerify() {
                //视频达到激励条件
                completeVideo();
            }

            @Override
            public void onFrequency() {
                //次数达到频次控制。
            }

            @Override
            public void onRequestLimit() {
            }
        });
        mVivoVideoAd.loadAd();
    }
    /**
     * Posts the script call to the Cocos game thread with runOnGameThread instead of evaluating it
     * on the thread the SDK callback used. The evaluated string calls completeVideo on the
     * script-side ad manager.
     */
    public void completeVideo(){
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("cc.adCtl._adMgr.completeVideo()");
            }
        });
    }

    /**
     * Creates the banner once, full width at the bottom of the content view, and starts it hidden.
     * The SDK is asked to refresh it every 30 seconds.
     */
    private void initBanner(){
        adMiniLayout = new LinearLayout(mainActivity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mainActivity.addContentView(adMiniLayout, contentParams);
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Constans.SDK_BANNER_ID);
        builder.setRefreshIntervalSeconds(30);
        IAdListener bannerAdListener = new IAdListener() {
            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdFailed(VivoAdError reason) {
                Log.d("test", "reason: Bottom" + reason);
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }
        };
        mBottomVivoBannerAd = new VivoBannerAd(mainActivity, builder.build(), bannerAdListener);
        // The ad view is attached to the wrapper at once, so hiding the wrapper hides the banner
        // without destroying it.
        View bannerView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(bannerView);
        adMiniLayout.setVisibility(View.GONE);

    }
    /**
     * Requires setSelfAct to have run, since adMiniLayout is created only in initBanner.
     */
    public void showBanner(){
        adMiniLayout.setVisibility(View.VISIBLE);
    }
    public void hideBanner(){
        adMiniLayout.setVisibility(View.GONE);
    }
    /**
     * Loads once from setSelfAct and shows the icon as soon as it is ready. Failure and close
     * callbacks do nothing, so a failed load is not retried.
     */
    public void initFloatIcon(){
        AdParams adParams = new AdParams.Builder(Constans.FLOATICON_POSITION_ID).build();
        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(mainActivity, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                unifiedVivoFloaticonAd.showAd(mainActivity);
            }
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdClose() {
            }
            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
            }
            @Override
            public void onAdClick() {
            }
        });

        unifiedVivoFloaticonAd.loadAd();
    }
    /**
     * Adds a centred holder with the inflated layout to the content view, then looks up the
     * container by id. The lookup must follow addContentView, because findViewById on the activity
     * cannot see the inflated view until it is attached.
     */
    public void initNativeExpressAd(){
        LinearLayout nativeExpressLayout = new LinearLayout(mainActivity);
        nativeExpressLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        mainActivity.addContentView(nativeExpressLayout, contentParams);
        LayoutInflater inflater = mainActivity.getLayoutInflater();
        // Inflating with no parent means the layout root's own layout params are dropped, so it
        // gets the LinearLayout's defaults from addView.
        View view = inflater.inflate(R.layout.activity_native_express, null);
        nativeExpressLayout.addView(view);
        nativeExpressContainer = mainActivity.findViewById(R.id.fl_container);
    }
    /**
     * Requests a 250 by 500 native express ad on each call; the size and setVideoPolicy(2) are
     * passed to the builder as given. A failed load falls back to showVivoInsAD, so the player
     * still sees an interstitial.
     */
    public void LoadNativeExpressAd(){
        AdParams.Builder builder = new AdParams.Builder(Constans.SDK_NATIVE_ID);
        builder.setVideoPolicy(2);
        builder.setNativeExpressWidth(250);
        builder.setNativeExpressHegiht(500);
        AdParams adParams = builder.build();
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mainActivity, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView ad) {
                Log.i("test", "onAdReady................");
                // A null ready result is ignored, leaving any earlier view in the container.
                if (ad == null){
                    return;
                }
                nativeExpressView = ad;
                showNativeAD();
            }
            @Override
            public void onAdShow(VivoNativeExpressView ad) {
            }
            @Override
            public void onAdClose(VivoNativeExpressView ad) {
                // Closing only clears the container; the holder layout stays in the content view
                // for the next ad.
                nativeExpressContainer.removeAllViews();
            }
            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());
                showVivoInsAD();
            }
            @Override
            public void onAdClick(VivoNativeExpressView ad) {
            }
        });
        nativeExpressAd.loadAd();
    }
    /**
     * Replaces the container's contents with the latest view, full width and centred. Of the media
     * callbacks, only video errors are logged.
     */
    private void showNativeAD(){
        if(nativeExpressView==null){
            return;
        }
        nativeExpressView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError error) {
                Log.i("test", "onVideoError................" + error.getMsg());
            }

            @Override
            public void onVideoCached() {

            }
        });
        // Clearing first keeps at most one native ad in the container at a time.
        nativeExpressContainer.removeAllViews();
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        nativeExpressContainer.addView(nativeExpressView, contentParams);

    }

}
