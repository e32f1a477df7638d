/*
 * Robolectric tests of the app's outward links and ads: rating, sharing, feedback mail, the
 * privacy page, store links with their offline and no-store toasts, the once-a-day suggested-app
 * dialog, and the interstitial ad announced by toast and sound. Each test starts MainActivity
 * through Driver, then reads what it did from the shadow's started-intent list, the latest toast
 * or dialog, and log tags. Network loss is faked by clearing the active network info, and Driver
 * holds the suggested-app task until runSuggestedApp runs it on the test thread.
 */
package com.melvolio.gre.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    private static final String OFFLINE = "Please check your internet connection.";
    private static final String NO_STORE = "Playstore is not installed on your device.";
    /**
     * Preference key under which the app keeps the suggested-app date, in yyyy/MM/dd form.
     */
    private static final String SHOWN_DATE_KEY = "MORE_APPS_KEY_VALUE_711";

    @Test
    public void thePopupMenuRatesSharesAndListsTheMakersApps() {
        MainActivity main = Driver.startMain();
        Driver.click(main, R.id.settingButton);
        Driver.pick(R.id.rate);
        // getNextStartedActivity removes the intent it returns, so each menu pick below reads its
        // own launch.
        assertEquals("market://details?id=com.melvolio.gre.bn", shadowOf(main).getNextStartedActivity().getDataString());

        Driver.click(main, R.id.settingButton);
        Driver.pick(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser; the send intent that carries the store page text is
        // wrapped in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.melvolio.gre.bn", share.getStringExtra(Intent.EXTRA_TEXT));

        Driver.click(main, R.id.settingButton);
        Driver.pick(R.id.moreapps);
        Dialog apps = ShadowDialog.getLatestDialog();
        assertTrue(apps.isShowing());
        // Picking an app in the list both dismisses the dialog and opens that app's store page.
        apps.findViewById(R.id.layout_jobs).performClick();
        assertFalse(apps.isShowing());
        assertEquals("market://details?id=com.melvolio.job.advertise", shadowOf(main).getNextStartedActivity().getDataString());

        Driver.click(main, R.id.settingButton);
        Driver.pick(R.id.moreapps);
        // With no active network the entry shows the offline toast and starts nothing, so the
        // started list stays empty.
        offline();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dua_bangla).performClick();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theToolbarMenuSendsFeedbackAndShowsThePrivacyPolicy() throws Exception {
        MainActivity main = Driver.startMain();
        // Rebuilding the options menu and idling lets onCreateOptionsMenu run and fill the static
        // MainActivity.menu_2 that is read here.
        main.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        Menu menu = MainActivity.menu_2;
        assertFalse(menu.findItem(R.id.action_share).isVisible());
        assertTrue(menu.findItem(R.id.action_feedback).isVisible());
        assertTrue(menu.findItem(R.id.policy_menu).isVisible());

        shadowOf(main).clickMenuItem(R.id.action_feedback);
        // With nothing able to take the mail intent, the app toasts instead of starting it.
        assertEquals("No apps can perform this action", ShadowToast.getTextOfLatestToast());
        Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
        // A resolver for ACTION_SEND of type message/rfc822 lets the second click go through to a
        // chooser.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(mail, app("mail.app"));
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@app.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        shadowOf(main).clickMenuItem(R.id.policy_menu);
        Activity policy = Driver.follow(main);
        WebView page = policy.findViewById(R.id.main_webView);
        // The page loads from the raw resource, and the check below expects the feedback address
        // to appear in that page too.
        assertEquals("file:///android_res/raw/policy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream html = main.getResources().openRawResource(R.raw.policy)) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("info@app.example"));
        }
    }

    @Test
    public void theSuggestedAppIsOneThatIsNotInstalledAndDownloadOpensItsStorePage() {
        MainActivity main = Driver.startMain();
        // With these eleven packages installed, the dialog is expected to offer an app that is not
        // among them.
        for (String installed : new String[] {"com.melvolio.quran", "com.melvolio.job.advertise", "com.melvolio.contact",
                "com.melvolio.contact_duplicacy", "com.melvolio.resumebuilder", "tos.govt.bangladesh", "com.melvolio.gov_form",
                "com.melvolio.bnalphabet", "com.melvolio.banglanote", "com.melvolio.namajtime", "com.melvolio.wordmaster.bangla"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed;
            shadowOf(main.getPackageManager()).installPackage(info);
        }
        Dialog offer = runSuggestedApp();
        assertEquals("Dua Bangla", ((TextView) offer.findViewById(R.id.tvChangeTranslator)).getText().toString());
        assertEquals(R.drawable.ic_dua, shadowOf(offer.findViewById(R.id.img).getBackground()).getCreatedFromResId());
        TextView download = offer.findViewById(R.id.buttonDownload);
        assertEquals("Download", download.getText().toString());
        download.performClick();
        // Download opens the offered app's store page through a market URI.
        assertEquals("market://details?id=com.dua.bangla", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSuggestedAppIsOfferedAtMostOnceADay() {
        MainActivity main = Driver.startMain();
        // The first run stores day(1), tomorrow's date, in the preference.
        Dialog first = runSuggestedApp();
        assertTrue(first.isShowing());
        assertEquals(day(1), storedDay(main));
        first.findViewById(R.id.iv_close).performClick();

        // Driver's executor only queues this task; runSuggestedApp runs it, and on the same day no
        // new dialog appears, so the latest is still the first.
        new MoreApplicationHandler(main).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        assertEquals(first, runSuggestedApp());

        // Moving the stored date back to yesterday lets the next run show a fresh dialog and store
        // tomorrow again.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString(SHOWN_DATE_KEY, day(-1)).commit();
        new MoreApplicationHandler(main).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        assertTrue(runSuggestedApp() != first);
        assertEquals(day(1), storedDay(main));
    }

    @Test
    public void theSuggestedAppIsNotOfferedOnAScreenThatWasLeft() {
        // With MainActivity finished before its task runs, no dialog is shown at all, so the
        // latest dialog is null.
        Driver.startMain().finish();
        assertEquals(null, runSuggestedApp());
    }

    @Test
    public void theStoreLinksOpenTheStoreOrSayWhyNot() {
        MainActivity main = Driver.startMain();
        Utils.gotoPlaystoreLink(main, "com.dua.bangla");
        assertEquals("market://details?id=com.dua.bangla", shadowOf(main).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starting an intent that nothing resolves throw, as on a
        // device without the store app; the market URI then gives the no-store toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Utils.gotoPlaystoreLink(main, "com.dua.bangla");
        assertEquals(NO_STORE, ShadowToast.getTextOfLatestToast());
        // A browser registered for the web store URL lets gotoLink open it even with that check
        // on.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dua.bangla")), app("browser"));
        Utils.gotoLink(main, "com.dua.bangla");
        assertEquals("http://play.google.com/store/apps/details?id=com.dua.bangla", shadowOf(main).getNextStartedActivity().getDataString());

        offline();
        Utils.gotoPlaystoreLink(main, "com.dua.bangla");
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        // Resetting toasts shows that the second offline toast comes from gotoLink itself.
        ShadowToast.reset();
        Utils.gotoLink(main, "com.dua.bangla");
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theMainTimerAnnouncesTheLoadedAdThenShowsItThreeTicksLater() {
        List<MediaPlayer> sounds = new ArrayList<>();
        // Every MediaPlayer the app creates is collected, so the announcement sound can be
        // checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        Driver.startMain();
        assertEquals("Ad may be displayed in few seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(sounds.get(0).isPlaying());
        assertTrue(Utils.isAdLoaded());
        // After two simulated seconds the ad is still loaded and after three it has been shown,
        // with exactly one log line under InterstitialAdUtil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Utils.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Utils.isAdLoaded());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAdUtil").size());
    }

    @Test
    public void completingATestAnnouncesAndShowsALoadedAd() throws Exception {
        MainActivity main = Driver.startMain();
        Driver.click(main, R.id.makeTestButton);
        Activity home = Driver.follow(main);
        // Toasts are reset so the announcement checked below comes from completing the test, not
        // from the start screen.
        ShadowToast.reset();
        Driver.click(home, R.id.start_button);
        Driver.click(home, R.id.completeButton);
        assertEquals("Ad may be displayed in few seconds", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isAdLoaded());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAdUtil").size());
    }

    @Test
    public void withoutGooglePlayServicesFinishingATestShowsNoAd() throws Exception {
        MainActivity main = Driver.startMain();
        // One question makes a single pick plus the next arrow end the test.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("numberquestionkey", 1).commit();
        Driver.click(main, R.id.makeTestButton);
        Activity home = Driver.follow(main);
        Driver.click(home, R.id.start_button);
        Driver.click(home, R.id.firstcheckboxnew);
        Driver.click(home, R.id.nextArrow);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The run is expected to log the missing-services message under tag TEST, leave
        // AdUtils.CURRENT_AD at 0 and log nothing under InterstitialAdUtil.
        assertTrue(ShadowLog.getLogsForTag("TEST").stream().anyMatch(log -> log.msg.equals("AdMob not GMS")));
        assertEquals(0, AdUtils.CURRENT_AD);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAdUtil").isEmpty());
    }

    @Test
    public void theStartAsksForNotifications() {
        MainActivity main = Driver.startMain();
        // The last permission request made at start lists POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Runs the suggested-app task that was started last; its ten-second wait is cut short by an interrupt, which the task allows. */
    private static Dialog runSuggestedApp() {
        // The task is removed from the held list, so each call needs a newly queued one, and
        // idling the main looper lets its posted result show the dialog.
        Thread.currentThread().interrupt();
        Driver.heldTasks.remove(Driver.heldTasks.size() - 1).run();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Date that many days from today in the yyyy/MM/dd form the app stores; day(-1) is yesterday
     * and day(1) is tomorrow.
     */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(day.getTime());
    }

    private static String storedDay(Context context) {
        // null when no date has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SHOWN_DATE_KEY, null);
    }

    private static void offline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app's connectivity check treats as offline.
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /**
     * Package manager resolution needs activityInfo with a package and a class name; here the
     * class name is built from the package.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
