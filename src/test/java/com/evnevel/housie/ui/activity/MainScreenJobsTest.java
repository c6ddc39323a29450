/*
 * Tests the main screen's start-up jobs: the version check and its update dialog, the rate dialog,
 * the share and legal links, and the game entries. Two tests point the app at their own GameServer
 * through the evnevel.base_url system property. They restore TestServer's URL in finally, so later
 * tests reach the shared server even after a failure. setUp resets the static click time and gives
 * each test a distinct deviceId. The rate, links and game-entry tests store playStoreAppVersion as
 * 1.0 before building the screen.
 */
package com.evnevel.housie.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnevel.R;
import com.evnevel.TestServer;
import com.evnevel.Waits;
import com.evnevel.cardHousie.ui.activity.CardHousieHomeScreenActivity;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.ui.WebViewActivity;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.judgement.ui.activity.JudgementDashBoardActivity;
import com.evnevel.server.GameServer;
import com.evnevel.spades.ui.activity.SpadesGameActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private PrefUtils prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // The last-click time is static and so shared across tests; it is reset to 0 before each
        // test.
        BaseActivity.mLastClickTime = 0;
        prefs = new PrefUtils(context, new Gson());
        // System.nanoTime makes the deviceId differ from test to test.
        prefs.setString("deviceId", "main-" + System.nanoTime());
    }

    /**
     * Advances the main looper one second before the click, runs whatever the click queued, then
     * returns the next started intent, or null if none was started.
     */
    private static Intent click(Activity activity, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the version dialog and returns it. */
    private static Dialog versionDialog() throws Exception {
        // Waits until the latest dialog has a message view, which is how the version dialog is
        // told apart from dialogs without tv_dialog_msg.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionOffersTheUpdateAgainOnEachStop() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = versionDialog();
        assertEquals("Version " + TestServer.LATEST_VERSION + " is out; please update the app",
                text(dialog, R.id.tv_dialog_msg));
        // The version the server reports is cached in playStoreAppVersion.
        assertEquals(TestServer.LATEST_VERSION, prefs.getString("playStoreAppVersion"));
        assertEquals(context.getString(R.string.remind_later), text(dialog, R.id.tv_negative_button));
        dialog.findViewById(R.id.tv_negative_button).performClick();
        assertFalse(dialog.isShowing());

        // Stopping the screen shows a new update dialog. The second restart and stop leave the
        // same dialog as the latest, so that stop builds no new one.
        controller.pause().stop();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        controller.restart().resume().pause().stop();
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(context.getString(R.string.update), text(again, R.id.tv_positive_button));
        // Update starts a store intent for the app's package.
        again.findViewById(R.id.tv_positive_button).performClick();
        assertEquals("market://details?id=com.evnevel",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aForcedVersionLeavesOnlyTheStoreButton() throws Exception {
        // This server reports the latest version with the forced flag set.
        GameServer forced = GameServer.start(TestServer.LATEST_VERSION, true);
        try {
            System.setProperty("evnevel.base_url", forced.baseUrl());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog dialog = versionDialog();
            // A forced update cannot be cancelled, hides remind later (INVISIBLE rather than
            // GONE), labels its button update_now and saves isForceUpdate.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_negative_button).getVisibility());
            assertEquals(context.getString(R.string.update_now), text(dialog, R.id.tv_positive_button));
            dialog.findViewById(R.id.tv_positive_button).performClick();
            assertEquals("market://details?id=com.evnevel", shadowOf(main).getNextStartedActivity().getDataString());
            assertTrue(prefs.getBoolean("isForceUpdate"));
        } finally {
            forced.stop();
            System.setProperty("evnevel.base_url", TestServer.get().baseUrl());
        }
    }

    /** Whether a version dialog shows, after the reply to the version check has come. */
    private static boolean versionDialogShows() throws Exception {
        // Runs the main looper 30 times with 10 ms sleeps so the reply and its callbacks can
        // arrive. It then looks at every shown dialog with a message view, not only the latest
        // one.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_msg) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aServerErrorOnTheVersionCheckShowsNoDialog() throws Exception {
        TestServer.withErrors(calls -> {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits for exactly one call to reach the failing server, so the checks that follow
            // come after the failed reply.
            Waits.until(() -> calls.get() == 1);
            assertFalse(versionDialogShows());
            // With the check failed, nothing is cached and the stored version reads as "".
            assertEquals("", prefs.getString("playStoreAppVersion"));
        });
    }

    @Test
    public void aStoreVersionCachedBeforeAnUpdateIsCheckedAgain() throws Exception {
        // A cached 0.9 does not raise a dialog on its own; with the server reporting 1.0, none
        // shows.
        GameServer current = GameServer.start("1.0", false);
        try {
            System.setProperty("evnevel.base_url", current.baseUrl());
            prefs.setString("playStoreAppVersion", "0.9");
            Robolectric.buildActivity(MainActivity.class).setup();
            assertFalse(versionDialogShows());
        } finally {
            current.stop();
            System.setProperty("evnevel.base_url", TestServer.get().baseUrl());
        }
    }

    @Test
    public void theRateDialogShowsAtFirstStartAndFromTheStar() {
        prefs.setString("playStoreAppVersion", "1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first start shows the rate dialog titled "Rate our app". A second start does not
        // show it, and the star opens a new one.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals("Rate our app", shadowOf(first).getTitle());
        first.dismiss();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(main, R.id.iv_star);
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void shareTermsPrivacyAndAboutOpenTheirPages() {
        prefs.setString("playStoreAppVersion", "1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Share sends plain text that starts with the store details link for the app.
        Intent share = click(main, R.id.iv_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
        assertEquals(MainActivity.PRIVACY_URL, click(main, R.id.tv_privacy).getDataString());
        assertEquals(MainActivity.TERMS_URL, click(main, R.id.tv_terms_con).getDataString());

        Intent about = click(main, R.id.iv_about);
        // About opens WebViewActivity with no extras, and that page loads ABOUT_URL.
        assertNull(about.getExtras());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, about).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(MainActivity.ABOUT_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void eachGameOpensItsFirstScreen() {
        // A GameMaster is stored for each of the four game names before the screen starts.
        for (int name : new int[]{R.string.housie, R.string._3_of_spades, R.string.judgement, R.string.card_housie}) {
            new GameMaster(context.getString(name)).save();
        }
        prefs.setString("playStoreAppVersion", "1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are paired by index, in a different order from the names saved
        // above.
        int[] entries = {R.id.ll_housie, R.id.ll_card_housie, R.id.ll_3_of_spades, R.id.ll_judgement};
        Class<?>[] screens = {GameActivity.class, CardHousieHomeScreenActivity.class, SpadesGameActivity.class,
                JudgementDashBoardActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Intent intent = click(main, entries[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each target screen is built from the intent it was started with and must not finish
            // by itself.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }
}
