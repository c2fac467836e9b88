/*
 * Android entry activity for the game. On creation it registers itself with the shared MyVivoSdk.
 * The back key goes to MyVivoSdk's exit flow instead of Activity's default handling.
 */
package com.cocos.game;

import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyVivoSdk.getInstance().setSelfAct(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks through vivo's exit dialog instead of leaving at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyVivoSdk.getInstance().doExit();
            // Returning true consumes the key, so Activity's default back handling cannot finish
            // the activity; quitting is left to the exit flow.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
