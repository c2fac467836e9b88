package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ad SDK's native express view: a placeholder of the asked size and a 关闭 button. */
public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        addView(VivoAdManager.placeholder(context, Color.rgb(0xc6, 0x28, 0x28)), new LayoutParams(
                (int) (params.nativeExpressWidth * density), (int) (params.nativeExpressHeight * density), Gravity.CENTER));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(view -> {
            Log.d("VivoNativeExpressView", "closed");
            listener.onAdClose(this);
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * The listener is stored but never called, so no video events reach it. The vivo SDK calls it
     * as the ad's video plays.
     */
    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
