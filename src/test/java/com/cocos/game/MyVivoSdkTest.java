package com.cocos.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.qd.jzelg.vivo.R;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyVivoSdkTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so AppActivity.onCreate has already registered
        // the activity with MyVivoSdk before any test step.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void step(String step) throws Exception {
        // Fails with the step as the message when Play.step finds neither a MyVivoSdk method of
        // that name nor anything with that text to click.
        assertTrue(step, Play.step(activity, step));
    }

    private CharSequence dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null once the latest dialog is dismissed, so a test can see that a click closed
        // it. getLatestAlertDialog still returns the dismissed dialog. This relies on some dialog
        // having been shown, which the login dialog at start ensures.
        return dialog.isShowing() ? shadowOf(dialog).getTitle() : null;
    }

    private long logs(String tag, String text) {
        // Counts the logged lines under the tag whose message contains the text, so a count
        // includes every matching line logged so far in the test.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    private View banner() {
        // Relies on the child order the app sets up: the banner's view is at index 1 of the
        // content frame, which holds three children in all.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    private ViewGroup nativeContainer() {
        return activity.findViewById(R.id.fl_container);
    }

    /** Takes the steps with the named Constans id empty, then puts the id back. */
    private void withEmpty(String id, String... steps) throws Exception {
        Field field = Constans.class.getField(id);
        Object before = field.get(null);
        field.set(null, "");
        try {
            for (String step : steps) {
                step(step);
            }
        } finally {
            // Restored in finally, so a failing step cannot leave the id blank for the tests that
            // follow.
            field.set(null, before);
        }
    }

    /** Takes a step that should quit, with System.exit trapped, and checks that the activity finishes. */
    private void quitsOn(String step) throws Exception {
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, which turns System.exit into an exception the test can catch.
        // checkPermission is overridden to allow everything else, so the rest of the step and
        // restoring the old manager are not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            step(step);
            // Reached only if the step returned without calling System.exit.
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Checked after the trap is lifted. Because the exit threw, a finishing activity shows
        // that the app called finish before it called System.exit.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appStartInitialisesBothSdks() {
        // Exactly one each, because MyApplication.onCreate runs once when Robolectric creates the
        // application, before the activity.
        assertEquals(1, logs("VivoUnionSDK", "initSdk: appId=" + Constans.SDKUNION_APPID));
        assertEquals(1, logs("VivoAdManager", "init: appId=" + Constans.SDK_ADAPPID));
    }

    @Test
    public void activityStartSetsUpAdsAndBeginsLogin() {
        // Right after setup the native ad container exists, the banner view is added but GONE, and
        // the vivo login dialog is showing.
        assertNotNull(nativeContainer());
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(3, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals("vivo账号登录", dialogTitle());
    }

    @Test
    public void loginChecksRealNameWithAToastForEachStatus() throws Exception {
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        for (int status = 0; status < toasts.length; status++) {
            step("登录");
            assertEquals("实名认证", dialogTitle());
            step(String.valueOf(status));
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            // Only status 2, a failed check, shows a new 实名认证 dialog. After any other status no
            // dialog is left showing.
            assertEquals(status == 2 ? "实名认证" : null, dialogTitle());
            // Rebuilds the activity, so the next status starts again from the login dialog.
            start();
        }
    }

    @Test
    public void cancelledLoginBlocksUntilLoginOrQuit() throws Exception {
        // Cancelling login brings up a tips dialog that back or an outside touch cannot dismiss.
        // It leaves only 确定, which brings the login dialog back, or 拒绝, which quits.
        step("取消");
        ShadowAlertDialog tips = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("提示", tips.getTitle());
        assertEquals("请登录vivo账号，拒绝将退出游戏", tips.getMessage());
        assertEquals(R.mipmap.ic_launcher, tips.getIconId());
        assertFalse(tips.isCancelable());
        step("确定");
        assertEquals("vivo账号登录", dialogTitle());
        step("取消");
        quitsOn("拒绝");
    }

    @Test
    public void backKeyAsksBeforeQuitting() throws Exception {
        // Dispatched as a back key down, which reaches AppActivity.onKeyDown and MyVivoSdk's exit
        // dialog.
        step("back");
        assertEquals("退出游戏", dialogTitle());
        step("继续游戏");
        assertFalse(activity.isFinishing());
        step("back");
        quitsOn("退出");
    }

    @Test
    public void interstitialShowsWhenReadyAndNeedsTheActivity() throws Exception {
        // A new MyVivoSdk, not the one AppActivity registered with, has been given no activity.
        // The test expects no interstitial from it, so the login dialog stays the latest.
        new MyVivoSdk().showVivoInsAD();
        assertEquals("vivo账号登录", dialogTitle());
        step("showVivoInsAD");
        assertEquals("插屏广告", dialogTitle());
        step("关闭");
        withEmpty("SDK_INTERSTIAL_ID", "showVivoInsAD");
        assertEquals(1, logs("test", "vivoAdError"));
    }

    @Test
    public void videoRewardsOnlyWhenWatchedToTheEnd() throws Exception {
        step("ShowVideo");
        step("关闭");
        // Closing early must not reward, so no work may be sent to the game thread.
        assertEquals(0, logs("CocosHelper", "runOnGameThread"));
        step("ShowVideo");
        step("看完");
        for (int i = 0; i < 250 && logs("CocosJavascriptJavaBridge", "evalString") == 0; i++) {
            Thread.sleep(20);
        }
        // The expected line names GameThread, so the script must have run on that thread and not
        // on the main thread.
        assertEquals(1, logs("CocosJavascriptJavaBridge", "evalString on GameThread: cc.adCtl._adMgr.completeVideo()"));
        withEmpty("VIDEO_POSITION_ID", "ShowVideo");
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        // The count stays at the one from the watched video, so a failed load gives the 暂无广告 toast
        // but no game-thread work.
        assertEquals(1, logs("CocosHelper", "runOnGameThread"));
    }

    @Test
    public void bannerShowsAndHides() throws Exception {
        step("showBanner");
        assertEquals(View.VISIBLE, banner().getVisibility());
        step("hideBanner");
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void nativeExpressReplacesTheContainedAdAndFallsBack() throws Exception {
        // Loading twice leaves one child in the container, and a different one, so each new ad
        // replaces the last rather than stacking.
        step("LoadNativeExpressAd");
        View first = nativeContainer().getChildAt(0);
        step("LoadNativeExpressAd");
        assertEquals(1, nativeContainer().getChildCount());
        assertNotSame(first, nativeContainer().getChildAt(0));
        // The native view's 关闭 button is expected to empty the container.
        step("关闭");
        assertEquals(0, nativeContainer().getChildCount());
        withEmpty("SDK_NATIVE_ID", "LoadNativeExpressAd");
        // With the native id blank the app is expected to fall back to an interstitial.
        assertEquals("插屏广告", dialogTitle());
    }
}
