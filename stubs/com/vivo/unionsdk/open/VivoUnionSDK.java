package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vivo account SDK: plain dialogs take the place of vivo's sign-in, real-name and
 * exit screens, and signing in gives a local test account.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId;
    private static VivoAccountCallback accountCallback;

    /**
     * Only stores the app id and logs. The context and debug flag are ignored, whereas the vivo
     * SDK sets itself up here.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
        Log.d(TAG, "initSdk: appId=" + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
        Log.d(TAG, "registerAccountCallback");
    }

    public static void login(Activity activity) {
        Log.d(TAG, "login: appId=" + appId);
        new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setMessage("测试账号 test-player")
                .setPositiveButton("登录", (dialog, which) ->
                        accountCallback.onVivoAccountLogin("test-open-id", "test-player", "test-token"))
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .setCancelable(false)
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        Log.d(TAG, "fillRealNameInfo");
        new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setItems(new String[]{"0", "1", "2", "3", "4", "5"}, (dialog, which) -> {
                    Log.d(TAG, "realNameStatus: " + which);
                    callback.onRealNameStatus(which);
                })
                .setCancelable(false)
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        Log.d(TAG, "exit");
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("继续游戏", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false)
                .show();
    }
}
