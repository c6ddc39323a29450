/*
 * Tests the Spades screen for adding players, where each name is an editable row added to a
 * LinearLayout. The class stands alone: it drains the main looper in its own click helper and
 * writes the master rows only in the test that saves a game. Starting must reject each missing
 * item with its own message. A valid start saves the game and the rows that remain, then opens the
 * Spades dashboard, while cancelling asks first and saves nothing.
 */
package com.evnevel.spades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevel.R;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.spades.ui.activity.AddPlayerActivity;
import com.evnevel.spades.ui.activity.SpadesDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The players of a new game: its name, the rows, each check's message, start and cancel. */
@RunWith(RobolectricTestRunner.class)
public class AddPlayerActivityTest {

    /**
     * Built when JUnit constructs the test instance, so each test starts with an empty screen.
     */
    private final AddPlayerActivity activity = Robolectric.buildActivity(AddPlayerActivity.class).setup().get();

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private View addRow(String name) {
        click(R.id.iv_add_player);
        LinearLayout rows = activity.findViewById(R.id.ll_add_player);
        // The add icon appends its row at the end, so the last child is the new one.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        ((EditText) row.findViewById(R.id.et_s_player_name)).setText(name);
        return row;
    }

    private void assertToastOnStart(int message) {
        click(R.id.tv_start_game);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        // A refused start must leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachCheckTellsWhatIsMissing() {
        // The checks run in this order: game name, any rows, at least four rows, then a blank name
        // (a whitespace-only fourth row).
        assertToastOnStart(R.string.please_enter_game_name);
        ((EditText) activity.findViewById(R.id.et_game_name)).setText("Friday");
        assertToastOnStart(R.string.please_add_players);
        addRow("Asha");
        addRow("Ravi");
        addRow("Meena");
        assertToastOnStart(R.string.please_enter_minimum_4_players_name);
        addRow("  ");
        assertToastOnStart(R.string.please_enter_player_name);
        assertEquals(0, SpadesGame.count(SpadesGame.class));
    }

    @Test
    public void startSavesTheGameAndTheRowsLeft() {
        // The saved game is expected under master id 2, the second row saved here.
        for (String name : new String[]{"housie", "_3_of_spades", "judgement", "card_housie"}) {
            new GameMaster(name).save();
        }
        ((EditText) activity.findViewById(R.id.et_game_name)).setText("Friday ");
        List<View> rows = new ArrayList<>();
        for (String name : new String[]{"Asha", "", "Meena", "", "Ravi", "Meena", "Kiran"}) {
            rows.add(addRow(name));
        }
        // The second of two empty rows, then the second of two equal names.
        rows.get(3).findViewById(R.id.iv_delete).performClick();
        rows.get(5).findViewById(R.id.iv_delete).performClick();
        ((EditText) rows.get(1).findViewById(R.id.et_s_player_name)).setText("Dev");
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.ll_add_player)).getChildCount());
        click(R.id.tv_start_game);

        SpadesGame game = SpadesGame.listAll(SpadesGame.class).get(0);
        assertEquals("Friday", game.getGameName());
        assertEquals("5", game.getGamePlayers());
        // "Friday " was saved trimmed, and the game points at master id 2.
        assertEquals(1, SpadesGame.find(SpadesGame.class, "GAME_MASTER_ID = ?", "2").size());
        List<String> names = new ArrayList<>();
        for (SpadesPlayers player : SpadesPlayers.listAll(SpadesPlayers.class)) {
            assertEquals(game.getId(), player.getSpadesGameId());
            names.add(player.getPlayerName());
        }
        // Names are saved in row order, with the removed rows left out.
        assertEquals("[Asha, Dev, Meena, Ravi, Kiran]", names.toString());
        assertEquals(SpadesDashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAsksBeforeLeavingWithNothingSaved() {
        ((EditText) activity.findViewById(R.id.et_game_name)).setText("Friday");
        // Cancel shows the Spades cancel message, and the negative button keeps the screen open.
        click(R.id.tv_cancel);
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getName());
        assertEquals(activity.getString(R.string.spades_cancel_dialog),
                ((TextView) dialog.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        click(dialog.getView().findViewById(R.id.tv_negative_button));
        assertFalse(activity.isFinishing());

        // Back shows the same confirmation. Its positive button closes the screen without saving a
        // game.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getName());
        click(dialog.getView().findViewById(R.id.tv_positive_button));
        assertTrue(activity.isFinishing());
        assertEquals(0, SpadesGame.count(SpadesGame.class));
    }
}
