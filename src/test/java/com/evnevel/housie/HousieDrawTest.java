/*
 * Robolectric tests for HousieDashboardActivity, the host's draw screen, run against the test
 * server that setUp registers a game on. Each test saves a local HousieGame with game(), which
 * carries that server id, and then opens the screen with draw(), passing the old_game extra only
 * when restoring a game under way. Steps go through HousieKit: click resets the tap debounce and
 * idles the main looper, and await polls for replies that arrive from the network thread. Results
 * are read back in three ways: saved() from the database, spoken() from the newest speech engine,
 * and marked() from a number cell's text colour.
 */
package com.evnevel.housie;

import static com.evnevel.housie.HousieKit.await;
import static com.evnevel.housie.HousieKit.click;
import static com.evnevel.housie.HousieKit.confirm;
import static com.evnevel.housie.HousieKit.customMessage;
import static com.evnevel.housie.HousieKit.dialog;
import static com.evnevel.housie.HousieKit.row;
import static com.evnevel.housie.HousieKit.scrollTo;
import static com.evnevel.housie.HousieKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.Speech;
import com.evnevel.TestServer;
import com.evnevel.common.api.RestClient;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.housie.ui.activity.AddPriceActivity;
import com.evnevel.housie.ui.activity.HousieDashboardActivity;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.dialog.WinnerDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host's draw: QR code, picks, restore, restart, winners, sound and exit. */
@RunWith(RobolectricTestRunner.class)
public class HousieDrawTest {

    /**
     * Id the server returned in setUp. game() stores it on every local game, so the QR contents
     * and the joinGame calls in the tests refer to the same server game.
     */
    private String serverId;

    @Before
    public void setUp() throws Exception {
        // This runs before serverGame so the test server is up and the device prefs are written
        // before the first request. The prefs include a device id made fresh from System.nanoTime.
        HousieKit.onServer();
        serverId = HousieKit.serverGame();
    }

    /** A game as AddPriceActivity saves it; an order and last number make it one under way. */
    private HousieGame game(String players, String order, String lastNumber) {
        // The fifth argument is "1" only when an order is given. game("3", null, null) makes a
        // fresh game with no draw order, which the screen shuffles when it opens. game("3",
        // "1,2,3", "2") makes one already drawn up to 2.
        HousieGame game = new HousieGame("Friday", "Jan 02, 2026", "08:00 PM", players, order == null ? "0" : "1", serverId);
        game.setGameList(order);
        game.setGameLastNumber(lastNumber);
        // Saved before any screen opens. Tests read the activity's writes through saved(), not
        // through this returned copy.
        game.save();
        return game;
    }

    /**
     * setup() takes the activity through create, start and resume. The old_game extra, set to
     * true, is added only for a restore; a new game gets a bare intent.
     */
    private static HousieDashboardActivity draw(boolean oldGame) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousieDashboardActivity.class);
        return Robolectric.buildActivity(HousieDashboardActivity.class, oldGame ? intent.putExtra("old_game", true) : intent)
                .setup().get();
    }

    private static String spoken() {
        // Reads the newest TextToSpeech instance, since turning the sound back on makes a new
        // engine.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static boolean marked(HousieDashboardActivity draw, int number) {
        // The list shows 1 to 90 in order, so number n sits at position n - 1; for 88 that is row
        // 87. A drawn cell is told apart by its text colour matching colorPrimary.
        TextView cell = row(draw.findViewById(R.id.rv_number_list), number - 1, R.id.ctv_number);
        return cell.getCurrentTextColor() == ContextCompat.getColor(draw, R.color.colorPrimary);
    }

    private static HousieGame saved(HousieGame game) {
        // Re-reads the row by id, so asserts see what the activity wrote rather than the fields of
        // the object the test saved.
        return HousieGame.findById(HousieGame.class, game.getId());
    }

    @Test
    public void aNewGameShowsTheQrCodeOfTheGameWhichCancelCloses() throws Exception {
        // For a fresh game, the QR dialog is shown on opening, with AddPriceActivity's class name
        // as its tag. Back and outside taps cannot dismiss it.
        game("3", null, null);
        HousieDashboardActivity draw = draw(false);
        DialogFragment qr = dialog(draw, AddPriceActivity.class.getName());
        assertFalse(qr.isCancelable());
        // The code is read back from its pixels. The bitmap's ARGB values feed zxing's luminance
        // source, a hybrid binarizer and the QR reader, and the decoded text must be JSON naming
        // this game.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.getView().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String contents = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(serverId, new JSONObject(contents).getString("game_id"));
        assertEquals("Friday", new JSONObject(contents).getString("game_name"));
        // Cancel removes the fragment, and the generate button brings it back.
        click(qr.getView().findViewById(R.id.tv_cancel));
        assertNull(draw.getSupportFragmentManager().findFragmentByTag(AddPriceActivity.class.getName()));
        click(draw.findViewById(R.id.ll_generate_qr_code));
        assertTrue(dialog(draw, AddPriceActivity.class.getName()).isAdded());
    }

    @Test
    public void theFirstPickIsSpokenMarkedSavedFetchesThePlayersAndATapRepeatsIt() throws Exception {
        HousieGame game = game("3", null, null);
        new HousiePrice(game.getId(), 1L, "100", "Full House", "2").save();
        HousieDashboardActivity draw = draw(false);
        // Two players join the server game, one fewer than the three the local game plans.
        for (int i = 0; i < 2; i++) {
            RestClient.getWebServices(draw).joinGame(serverId, "1,2,3").execute();
        }
        click(draw.findViewById(R.id.ll_pick_next));
        // The first number shown must be the first entry of the order the screen saved when it
        // opened.
        String first = saved(game).getGameList().split(",")[0];
        assertEquals(first, text(draw.findViewById(R.id.tv_number)));
        assertEquals(first, spoken());
        assertTrue(marked(draw, Integer.parseInt(first)));
        assertEquals(first, saved(game).getGameLastNumber());
        // The player count comes back by network after the pick, so await polls until the local
        // game holds the server's count of 2. The pick also sets the scan field to "1".
        await(() -> "2".equals(saved(game).getGamePlayers()));
        assertEquals("1", saved(game).getGameScan());
        // Cleared so the next assert can only pass if tapping the number speaks it again.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        click(draw.findViewById(R.id.tv_number));
        assertEquals(first, spoken());

        // The two players who joined, not the three planned, cap the winners of a price.
        click(draw.findViewById(R.id.ll_add_winner));
        RecyclerView prices = dialog(draw, WinnerDialog.class.getName()).getView().findViewById(R.id.rv_add_winner);
        ViewGroup names = row(prices, 0, R.id.ll_add_more_winner);
        ((EditText) names.getChildAt(0).findViewById(R.id.et_more_winner_name)).setText("Ann");
        View add = prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_winner);
        // With a name filled, add opens a second field. That reaches the cap of two, so add is
        // hidden.
        click(add);
        assertEquals(2, names.getChildCount());
        assertEquals(View.INVISIBLE, add.getVisibility());
    }

    @Test
    public void aServerErrorIsSentAgainOnlyAfterAWhileAndThePicksGoOn() throws Exception {
        HousieGame game = game("3", null, null);
        // withErrors makes the server answer with errors and counts the calls it receives.
        TestServer.withErrors(calls -> {
            HousieDashboardActivity draw = draw(false);
            // Opening the screen makes the first call.
            await(() -> calls.get() == 1);
            // Real time passes and the looper is drained. A resend during this wait would make the
            // count 2 before the pick and 3 after it, failing the checks below.
            Thread.sleep(300);
            HousieKit.idle();
            // The pick still works while the server fails, and it makes the second call.
            click(draw.findViewById(R.id.ll_pick_next));
            await(() -> calls.get() == 2);
            Thread.sleep(300);
            HousieKit.idle();
            // After a second wait the count is still 2. The scan field is set to "1", and the
            // player count stays at the planned "3" because the failed reply brings no new count.
            assertEquals(2, calls.get());
            assertEquals("1", saved(game).getGameScan());
            assertEquals("3", saved(game).getGamePlayers());
        });
    }

    @Test
    public void theDrawFollowsASavedShuffleOfOneToNinetyThenTheGameIsOver() {
        HousieGame game = game("3", null, null);
        HousieDashboardActivity draw = draw(false);
        // The screen saves its shuffle on opening, so the order is read after draw().
        String[] order = saved(game).getGameList().split(",");
        List<String> sorted = new ArrayList<>();
        for (int i = 1; i <= 90; i++) {
            sorted.add(String.valueOf(i));
        }
        List<String> drawn = new ArrayList<>();
        // Exactly 90 picks, one per number.
        for (int i = 0; i < 90; i++) {
            click(draw.findViewById(R.id.ll_pick_next));
            drawn.add(text(draw.findViewById(R.id.tv_number)));
        }
        assertEquals(Arrays.asList(order), drawn);
        // Sorted as integers, because a string sort would put "10" before "2" and never match the
        // 1 to 90 list.
        drawn.sort((a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        // This proves the saved order holds each of 1 to 90 exactly once.
        assertEquals(sorted, drawn);
        assertEquals(order[89], saved(game).getGameLastNumber());
        // A 91st pick has nothing left to draw and shows the game-over dialog.
        click(draw.findViewById(R.id.ll_pick_next));
        assertEquals(draw.getString(R.string.game_over), customMessage(draw));
    }

    @Test
    public void aRestoredGameMarksWhatWasDrawnAndGoesOnAfterTheLastNumber() {
        // The order is 90, 89, ..., 1 with last number 88. So 90, 89 and 88 were drawn, and the
        // next pick should be 87.
        StringBuilder order = new StringBuilder("90");
        for (int i = 89; i >= 1; i--) {
            order.append(',').append(i);
        }
        HousieGame game = game("3", order.toString(), "88");
        HousieDashboardActivity draw = draw(true);
        assertEquals("88", text(draw.findViewById(R.id.tv_number)));
        // Marked cells are the entries up to and including the last number: 90 and 88 are marked,
        // 87 is not.
        assertTrue(marked(draw, 90) && marked(draw, 88));
        assertFalse(marked(draw, 87));
        // The pick goes on from the entry after 88, not from the start of the order.
        click(draw.findViewById(R.id.ll_pick_next));
        assertEquals("87", spoken());
        assertEquals("87", saved(game).getGameLastNumber());
    }

    @Test
    public void restartShufflesAnewAndClearsTheWinners() {
        // The order 1,2,3 is drawn up to 2, so 1 is marked before the restart, and the price
        // already holds a winner.
        HousieGame game = game("3", "1,2,3", "2");
        new HousiePrice(game.getId(), 1L, "100", "Ann", "Full House", "2").save();
        HousieDashboardActivity draw = draw(true);
        click(draw.findViewById(R.id.ll_restart));
        assertEquals(draw.getString(R.string.restart_dialog), customMessage(draw));
        // Confirming resets the shown number to "0" and saves a new 90-entry shuffle with last
        // number "0". It also empties the price's winner and unmarks the cells.
        confirm(draw);
        assertEquals("0", text(draw.findViewById(R.id.tv_number)));
        assertEquals(90, saved(game).getGameList().split(",").length);
        assertEquals("0", saved(game).getGameLastNumber());
        assertEquals("", HousiePrice.listAll(HousiePrice.class).get(0).getPriceWinner());
        assertFalse(marked(draw, 1));
    }

    @Test
    public void settingsTellsHowPlayersJoin() {
        game("3", null, null);
        HousieDashboardActivity draw = draw(false);
        // Settings shows a message dialog, and its positive button closes it.
        click(draw.findViewById(R.id.ll_setting));
        assertEquals(draw.getString(R.string.setting_str), customMessage(draw));
        confirm(draw);
        assertNull(draw.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getName()));
    }

    @Test
    public void winnersNeedAPriceOfTheGameAndAPickFirst() {
        HousieGame game = game("3", null, null);
        HousieDashboardActivity draw = draw(false);
        // Two refusals in turn. With no price, the dialog says none was found. Once a price
        // exists, a game with no pick yet still refuses winners.
        click(draw.findViewById(R.id.ll_add_winner));
        assertEquals(draw.getString(R.string.no_price_found), customMessage(draw));
        confirm(draw);
        new HousiePrice(game.getId(), 1L, "100", "Full House", "2").save();
        click(draw.findViewById(R.id.ll_add_winner));
        assertEquals(draw.getString(R.string.you_can_not_enter_winner_name_without_play_game), customMessage(draw));
    }

    @Test
    public void winnersAreSavedPerPriceOneFilledNameAtATimeUpToThePlayers() {
        // Two players and order 1,2,3 drawn up to 1. A pick has happened, so winners may be added,
        // capped at two.
        HousieGame game = game("2", "1,2,3", "1");
        new HousiePrice(game.getId(), 1L, "100", "Full House", "2").save();
        HousieDashboardActivity draw = draw(true);
        click(draw.findViewById(R.id.ll_add_winner));
        View winners = dialog(draw, WinnerDialog.class.getName()).getView();
        RecyclerView prices = winners.findViewById(R.id.rv_add_winner);
        ViewGroup names = row(prices, 0, R.id.ll_add_more_winner);
        View add = prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_winner);
        // Tapping add while the first name is empty only shows a toast.
        click(add);
        assertEquals("Please fill first winner name.", ShadowToast.getTextOfLatestToast());
        ((EditText) names.getChildAt(0).findViewById(R.id.et_more_winner_name)).setText("Ann");
        // Once the first name is filled, add opens the second field; that reaches the cap of two
        // and hides add.
        click(add);
        assertEquals(View.INVISIBLE, add.getVisibility());
        ((EditText) names.getChildAt(1).findViewById(R.id.et_more_winner_name)).setText("Bob");
        // OK saves the names joined by a comma, in the order they were filled.
        click(winners.findViewById(R.id.tv_dialog_ok));
        assertEquals("Ann,Bob", HousiePrice.listAll(HousiePrice.class).get(0).getPriceWinner());
    }

    @Test
    public void scrollingTheWinnersKeepsEachPricesOwnFieldsAndSavesEachNameOnce() {
        HousieGame game = game("2", "1,2,3", "1");
        // Twelve prices: the first already holds two winners and the other eleven hold none. The
        // list is longer than the 300-pixel window scrollTo uses, so rows get recycled.
        new HousiePrice(game.getId(), 1L, "100", "Ann,Bob", "Full House", "2").save();
        for (int i = 1; i < 12; i++) {
            new HousiePrice(game.getId(), 1L, "10", "Line " + i, "2").save();
        }
        HousieDashboardActivity draw = draw(true);
        click(draw.findViewById(R.id.ll_add_winner));
        View winners = dialog(draw, WinnerDialog.class.getName()).getView();
        RecyclerView prices = winners.findViewById(R.id.rv_add_winner);
        // Scrolling from the top to the end and back to the middle passes row views from one price
        // to another.
        scrollTo(prices, 0);
        scrollTo(prices, 11);
        scrollTo(prices, 5);
        // Each row now on screen must show a single name field and a visible add button. No extra
        // fields may be left over from the price whose views it reused.
        for (int i = 0; i < prices.getChildCount(); i++) {
            View row = prices.getChildAt(i);
            assertEquals(1, ((ViewGroup) row.findViewById(R.id.ll_add_more_winner)).getChildCount());
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_add_winner).getVisibility());
        }
        // Back at the top, OK must save the first price's two winners once each, not repeated by
        // the rebinding.
        scrollTo(prices, 0);
        click(winners.findViewById(R.id.tv_dialog_ok));
        assertEquals("Ann,Bob", HousiePrice.listAll(HousiePrice.class).get(0).getPriceWinner());
    }

    @Test
    public void pausingWithSoundOnReplacesTheSpeechEngineAndLeavingReleasesIt() {
        game("3", null, null);
        // Built through a controller rather than draw(), because the shared speech check needs it
        // to pause and leave the activity.
        ActivityController<HousieDashboardActivity> controller = Robolectric.buildActivity(HousieDashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HousieDashboardActivity.class)).setup();
        Speech.assertReplacedOnPauseAndReleasedOnLeaving(controller);
    }

    @Test
    public void soundTurnsOffAndOn() {
        game("3", null, null);
        HousieDashboardActivity draw = draw(false);
        // Kept before the toggle, because after the sound is turned on again the newest instance
        // is a different engine.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        click(draw.findViewById(R.id.ll_sound));
        // Turning sound off shuts this engine down and swaps the icon.
        assertTrue(shadowOf(speech).isShutdown());
        assertEquals(R.drawable.volume_off, shadowOf(draw.findViewById(R.id.iv_sound).getBackground()).getCreatedFromResId());
        click(draw.findViewById(R.id.ll_sound));
        // Turning it on makes a new engine instead of reusing the shut one.
        assertNotSame(speech, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        assertEquals(R.drawable.volume_on, shadowOf(draw.findViewById(R.id.iv_sound).getBackground()).getCreatedFromResId());
    }

    @Test
    public void exitAsksThenLeaves() {
        game("3", null, null);
        HousieDashboardActivity draw = draw(false);
        // Exit only asks at first; the activity finishes once the positive button is clicked.
        click(draw.findViewById(R.id.ll_exit));
        assertEquals(draw.getString(R.string.exit_dialog), customMessage(draw));
        assertFalse(draw.isFinishing());
        confirm(draw);
        assertTrue(draw.isFinishing());
    }
}
