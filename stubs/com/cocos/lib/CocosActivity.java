package com.cocos.lib;

import android.app.Activity;

/** Stand-in for the Cocos engine's activity: a plain Activity, with no game view or render loop. */
public class CocosActivity extends Activity {
}
