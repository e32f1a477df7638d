package com.melvolio.gre.bn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts the app at its launcher activity as Android would, and follows the screens
 * it opens. Static app state outlives an activity inside one test JVM, so the flags of the test
 * flow are put back to their first values first.
 */
final class Driver {

    /** MainActivity's suggested-app task is held here, so that it runs only where a test runs it. */
    static final List<Runnable> heldTasks = new ArrayList<>();

    static MainActivity startMain() {
        heldTasks.clear();
        ShadowPausedAsyncTask.overrideExecutor(heldTasks::add);
        // the device's notification sound, which the ad announcement plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
        Constant.saveButtonClicked = false;
        Constant.questionSource = 0;
        MakeTestAlertFragment.fromAlert = MakeTestAlertFragment.fromStartButton = false;
        MakeTestAlertFragment.fromScoreButton = MakeTestAlertFragment.fromSettingButton = false;
        McqFragment.fromMcq = McqFragment.backButtonPressedFromMcq = false;
        ResultFragment.backButtonPressedFromResult = SettingFragment.backButtonFromSettingFragment = false;
        SettingFragment.selectiveWordlist.clear();
        AdUtils.CURRENT_AD = 0;
        MainActivity main = idle(Robolectric.buildActivity(MainActivity.class).setup().get());
        // the start's notification-permission request is on the started list; later screens are
        // read from it
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    /** Creates the activity that the given one started last, from the intent it sent. */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return idle(Robolectric.buildActivity(next, intent).setup().get());
    }

    /** Clicks a view of an activity, a dialog or a view, and lets the main looper run. */
    static void click(Object in, int id) {
        view(in, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    static View view(Object in, int id) {
        if (in instanceof Activity) return ((Activity) in).findViewById(id);
        return in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    /** Picks an item of the popup menu shown last. */
    static void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    static <T> T idle(T activity) {
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
