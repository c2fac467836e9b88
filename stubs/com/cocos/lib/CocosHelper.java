package com.cocos.lib;

import android.util.Log;

/** Stand-in for the Cocos engine's helper. There is no render loop: work for the game thread runs later on a thread of its own. */
public class CocosHelper {
    /**
     * Each call starts a new thread, while Cocos queues the runnable on its single game thread.
     */
    public static void runOnGameThread(Runnable runnable) {
        Log.d("CocosHelper", "runOnGameThread: started GameThread");
        new Thread(runnable, "GameThread").start();
    }
}
