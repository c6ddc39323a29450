package com.evnevel.housie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.TestServer;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Steps shared by the Housie screen tests. */
final class HousieKit {

    private HousieKit() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: a second after the last, so no debounce drops it. */
    static void click(View view) {
        BaseActivity.mLastClickTime = 0;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    /** Runs the main looper until done holds: the server's replies reach it from OkHttp's thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The four GameMaster rows the splash saves, housie first. */
    static void saveGameMasters() {
        for (String name : new String[]{"Housie", "3 of Spades", "Judgement", "Card Housie"}) {
            new GameMaster(name).save();
        }
    }

    /** Points the app at the stand-in server with a device of its own. */
    static void onServer() throws Exception {
        TestServer.get();
        PrefUtils prefs = new PrefUtils(RuntimeEnvironment.getApplication(), new Gson());
        prefs.setString("deviceId", "hs-" + System.nanoTime());
        prefs.setString("osId", "0");
    }

    /** A game hosted on the server, as save_game makes it; returns its server id. */
    static String serverGame() throws Exception {
        return RestClient.getWebServices(RuntimeEnvironment.getApplication()).saveGame("Friday", "[]")
                .execute().body().getResponse().getData().getGameId();
    }

    static String qr(String gameId, String name) {
        return "{\"game_id\":\"" + gameId + "\",\"game_name\":\"" + name + "\"}";
    }

    /** Hands back the scanner's result as zxing's CaptureActivity does. */
    static void scan(Activity activity, String contents) {
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        idle();
    }

    /** The view with the id in the list's row at pos, after laying the list out. */
    static <T extends View> T row(RecyclerView list, int pos, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Scrolls the list to pos in a window a few rows high, as a user does. */
    static void scrollTo(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The shown CustomDialog's message. */
    static String customMessage(FragmentActivity activity) {
        return text(dialog(activity, CustomDialog.class.getName()).getDialog().findViewById(com.evnevel.R.id.tv_dialog_msg));
    }

    /** Answers the shown CustomDialog with its positive button. */
    static void confirm(FragmentActivity activity) {
        DialogFragment custom = dialog(activity, CustomDialog.class.getName());
        click(custom.getDialog().findViewById(com.evnevel.R.id.tv_positive_button));
    }
}
