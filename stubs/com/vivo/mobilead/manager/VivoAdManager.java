package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK's manager. It logs the setup and holds the one rule that every
 * stand-in ad follows: a request with an empty or null position id fails, any other is filled with
 * a placeholder view.
 */
public class VivoAdManager {
    public static final String EMPTY_POSITION_ID = "empty position id";
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs, as repairNavigationBar does. In the vivo SDK both calls act on the app.
     */
    public void init(Application app, String appId) {
        Log.d(TAG, "init: appId=" + appId);
    }

    public void repairNavigationBar(boolean repair) {
        Log.d(TAG, "repairNavigationBar: " + repair);
    }

    /** Logs a request of the given kind of ad and tells whether it is filled. */
    public static boolean fills(String kind, String positionId) {
        boolean filled = positionId != null && !positionId.isEmpty();
        Log.d(TAG, kind + " request " + positionId + (filled ? ": filled" : ": failed, " + EMPTY_POSITION_ID));
        return filled;
    }

    /** A filled ad: one solid colour with the word 广告 on it. */
    public static TextView placeholder(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
