package com.cocos.lib;

import android.util.Log;

/** Stand-in for the Cocos engine's script bridge. There is no JS engine: the script is only logged. */
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("CocosJavascriptJavaBridge", "evalString on " + Thread.currentThread().getName() + ": " + script);
    }
}
