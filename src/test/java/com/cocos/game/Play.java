/*
 * Runs the app under Robolectric as a scripted session. play() sets up AppActivity, takes the
 * whitespace-separated steps of the play system property through step(), and prints toasts, the
 * showing dialog and the view tree after each step. MyVivoSdkTest drives the app through step() as
 * well. A step is tried first as the back key, then as the name of a public no-argument MyVivoSdk
 * method called on the shared instance. Failing those, it is the text of a list item or button in
 * the showing dialog, and last, text on a view in the activity.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: the app runs under Robolectric, and the steps in -Dplay do the game
 * scripts' part and the person's. After each step it prints what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * How many toasts had been shown at the last print, so show() reports only a new one.
     */
    private int toasts;

    @Test
    public void play() throws Exception {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        show(activity);
        // An unset or blank property splits to one empty string, which the isEmpty check skips.
        // For example, -Dplay="登录 back" runs two steps.
        for (String step : System.getProperty("play", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (!step(activity, step)) {
                System.out.println("unknown step, skipped: " + step);
            }
            show(activity);
        }
    }

    /** Takes one step as the game's scripts or the person would, then lets the main looper run. */
    static boolean step(Activity activity, String step) throws Exception {
        boolean done = act(activity, step);
        // Idling the main looper runs the dialog shows, dismissals and posted work the step set
        // off, so the state can be read right after.
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    private static boolean act(Activity activity, String step) throws Exception {
        if (step.equals("back")) {
            // Returns whether the activity handled the key. AppActivity.onKeyDown returns true for
            // back.
            return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        try {
            // getMethod finds only public methods with no parameters, so the step "ShowVideo"
            // calls MyVivoSdk.getInstance().ShowVideo(). An exception inside the method arrives
            // wrapped in InvocationTargetException and ends the step.
            MyVivoSdk.class.getMethod(step).invoke(MyVivoSdk.getInstance());
            return true;
        } catch (NoSuchMethodException notAMethod) {
            // then it names something to click
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The showing dialog is searched before the activity, so a label that also appears behind
        // the dialog hits the dialog.
        if (dialog != null && dialog.isShowing()) {
            ListView list = dialog.getListView();
            for (int i = 0; list != null && i < list.getCount(); i++) {
                // Items are compared by their string form. The step "2" picks the third item of
                // the real-name list.
                if (step.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    // With a null view the click still reaches the dialog's item listener, which
                    // receives the position as which and dismisses the dialog.
                    return list.performItemClick(null, i, i);
                }
            }
            // Dialog buttons are TextViews, so searching the dialog's decor view finds them by
            // label.
            if (click(dialog.getWindow().getDecorView(), step)) {
                return true;
            }
        }
        return click(activity.getWindow().getDecorView(), step);
    }

    private static boolean click(View view, String text) {
        // Depth first: the first TextView with exactly this text whose performClick returns true
        // wins. performClick returns true only when a click listener ran, so a plain label with
        // the same text is passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.performClick()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void show(Activity activity) {
        // Only the latest toast is printed, so when one step shows two toasts only the second
        // appears.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder buttons = new StringBuilder();
            // BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are -1, -2 and -3; list items follow.
            for (int which = -1; which >= -3; which--) {
                // After show, every button view exists, and a button given no text is GONE, so its
                // visibility tells which buttons the dialog has.
                if (dialog.getButton(which).getVisibility() == View.VISIBLE) {
                    buttons.append(" [").append(dialog.getButton(which).getText()).append(']');
                }
            }
            ListView list = dialog.getListView();
            for (int i = 0; list != null && i < list.getCount(); i++) {
                buttons.append(" (").append(list.getItemAtPosition(i)).append(')');
            }
            ShadowAlertDialog shown = shadowOf(dialog);
            System.out.println("dialog: " + shown.getTitle() + " / " + shown.getMessage() + buttons);
        }
        print(activity.findViewById(android.R.id.content), "");
    }

    private void print(View view, String indent) {
        int visibility = view.getVisibility();
        // Views with no id (NO_ID is -1) print without an id name.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (visibility == View.VISIBLE ? "" : visibility == View.GONE ? " GONE" : " INVISIBLE"));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
