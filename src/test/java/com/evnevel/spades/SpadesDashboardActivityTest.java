/*
 * Robolectric tests that drive SpadesDashboardActivity through its views and check two things: the
 * on-screen score table and the SpadesRound rows stored for the game. seed stores a game with four
 * players. open launches the activity with the old_game extra. addRound opens the add-points
 * dialog and fills it through enter. row and stored flatten the table and the database into joined
 * strings, so each test compares a whole row or round list in one assertEquals. click idles the
 * main looper after every click, so dialog shows and dismissals and table rebuilds finish before
 * the next lookup.
 */
package com.evnevel.spades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evnevel.R;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.common.db.spades.SpadesRound;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.spades.ui.activity.SpadesDashboardActivity;
import com.evnevel.spades.ui.dialog.AddPointsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rounds of a game: add a round's points, edit the last round, the score row, exit saving totals. */
@RunWith(RobolectricTestRunner.class)
public class SpadesDashboardActivityTest {

    private static SpadesGame seed(String name) {
        // The last two arguments are the winner names and points; "-" marks a game that has not
        // been exited yet, and exitSavesEveryPlayersTotal expects them to be replaced by totals.
        SpadesGame game = new SpadesGame(2L, name, "Jan 01, 2026", "08:00 PM", "4", "-", "-");
        game.save();
        // This order sets the table's column order and the order of the dialog's tick boxes, so a
        // ticks string of "1010" ticks Asha and Meena.
        for (String player : new String[]{"Asha", "Ravi", "Meena", "Kiran"}) {
            new SpadesPlayers(game.getId(), player).save();
        }
        return game;
    }

    private static SpadesDashboardActivity open(boolean oldGame) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpadesDashboardActivity.class);
        // setup() takes the activity through create, start and resume, so its views and table
        // already exist when it is returned.
        return Robolectric.buildActivity(SpadesDashboardActivity.class, intent.putExtra("old_game", oldGame)).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work posted to the main looper, such as fragment transactions, before
        // the caller looks for a dialog or reads the table.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(SpadesDashboardActivity activity) {
        // The dialog is found by its class-name tag, and null means it is not showing; enter and
        // editsTheLastRoundOnly use this to check that a dialog closed or never opened.
        AddPointsDialog dialog = (AddPointsDialog) activity.getSupportFragmentManager().findFragmentByTag(AddPointsDialog.class.getName());
        return dialog == null ? null : dialog.getView();
    }

    /** Fills the open dialog: the round's points and a tick ("1") or none ("0") per player, then OK. */
    private static void enter(SpadesDashboardActivity activity, String points, String ticks) {
        View dialog = dialogView(activity);
        ((EditText) dialog.findViewById(R.id.et_s_main_points)).setText(points);
        ViewGroup boxes = dialog.findViewById(R.id.ll_s_players);
        // There is one character per player box, in player order; boxes beyond the string's length
        // keep their state.
        for (int i = 0; i < ticks.length(); i++) {
            ((CheckBox) boxes.getChildAt(i)).setChecked(ticks.charAt(i) == '1');
        }
        click(dialog.findViewById(R.id.tv_ok));
        // OK must close the dialog; if an entry were refused, the dialog would stay and this
        // assertion would fail.
        assertNull(dialogView(activity));
    }

    private static void addRound(SpadesDashboardActivity activity, String points, String ticks) {
        click(activity.findViewById(R.id.ll_add_points));
        // Every add starts from an empty points field, even after a round was entered or edited.
        assertEquals("", ((EditText) dialogView(activity).findViewById(R.id.et_s_main_points)).getText().toString());
        enter(activity, points, ticks);
    }

    private static ViewGroup table(SpadesDashboardActivity activity) {
        // Goes down two levels of the panel's nesting to the view whose children are the rows: row
        // 0 is the header, then one row per round, then the Score row.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollable_panel)).getChildAt(0)).getChildAt(0);
    }

    private static String text(View view) {
        // Follows first children down to the first TextView, so a cell wrapped in layouts still
        // gives its text.
        return view instanceof TextView ? ((TextView) view).getText().toString() : text(((ViewGroup) view).getChildAt(0));
    }

    /** One table row as "label,points of each player". */
    private static String row(SpadesDashboardActivity activity, int row) {
        // For example, the header row gives ",Asha,Ravi,Meena,Kiran", because its corner cell is
        // empty.
        ViewGroup cells = (ViewGroup) table(activity).getChildAt(row);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            texts.add(text(cells.getChildAt(i)));
        }
        return String.join(",", texts);
    }

    /** The stored rounds of a game as "round:points", oldest first. */
    private static String stored(SpadesGame game) {
        List<String> rounds = new ArrayList<>();
        // Each round is stored once per player, so four entries share a round number; round 1 with
        // 50 and "1010" is stored as "1:50 1:0 1:50 1:0".
        for (SpadesRound round : SpadesRound.find(SpadesRound.class, "SPADES_GAME_ID = ?", String.valueOf(game.getId()))) {
            rounds.add(round.getRoundNumber() + ":" + round.getPoints());
        }
        return String.join(" ", rounds);
    }

    @Test
    public void addsRoundsWithTheScoreRowOfTotals() {
        SpadesGame game = seed("Friday");
        SpadesDashboardActivity activity = open(false);
        assertEquals(",Asha,Ravi,Meena,Kiran", row(activity, 0));
        addRound(activity, "50", "1010");
        addRound(activity, "30", "0110");
        // Ticked players get the round's points and the others get 0.
        assertEquals("1:50 1:0 1:50 1:0 2:0 2:30 2:30 2:0", stored(game));
        assertEquals("1,50,0,50,0", row(activity, 1));
        assertEquals("2,0,30,30,0", row(activity, 2));
        // Each column is summed: Asha 50+0=50, Ravi 0+30=30, Meena 50+30=80, Kiran 0+0=0.
        assertEquals("Score,50,30,80,0", row(activity, 3));
        // The table holds the header, two rounds and the Score row, with the Score row last.
        assertEquals(4, table(activity).getChildCount());
    }

    @Test
    public void editsTheLastRoundOnly() {
        SpadesGame game = seed("Friday");
        SpadesDashboardActivity activity = open(false);
        addRound(activity, "50", "1010");
        addRound(activity, "30", "0110");
        // Round 1 is not the last round, so tapping its label opens no dialog.
        click(((ViewGroup) table(activity).getChildAt(1)).getChildAt(0));
        assertNull(dialogView(activity));

        click(((ViewGroup) table(activity).getChildAt(2)).getChildAt(0));
        View dialog = dialogView(activity);
        // The edit dialog is filled from the stored shares: the points, and ticks only for Ravi
        // and Meena, who took the 30.
        assertEquals("30", ((EditText) dialog.findViewById(R.id.et_s_main_points)).getText().toString());
        ViewGroup boxes = dialog.findViewById(R.id.ll_s_players);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1 || i == 2, ((CheckBox) boxes.getChildAt(i)).isChecked());
        }
        enter(activity, "40", "1001");
        // The untaken shares are stored as "0", not as the dialog's "zero".
        assertEquals("1:50 1:0 1:50 1:0 2:40 2:0 2:0 2:40", stored(game));
        assertEquals("2,40,0,0,40", row(activity, 2));
        // The totals are recomputed from the edited round: Asha 50+40=90, Ravi 0+0=0, Meena
        // 50+0=50, Kiran 0+40=40.
        assertEquals("Score,90,0,50,40", row(activity, 3));

        // The new round is numbered 3 and pushes the Score row to row 4, each total rising by 10.
        addRound(activity, "10", "1111");
        assertEquals("Score,100,10,60,50", row(activity, 4));
        assertTrue(stored(game).endsWith("3:10 3:10 3:10 3:10"));
    }

    @Test
    public void roundNumbersStartPerGameAndRestoreContinuesThem() {
        SpadesGame monday = seed("Monday");
        for (int i = 1; i <= 4; i++) {
            // Another game's rounds numbered 1 to 4 check that Friday's first round is still
            // numbered 1 and not 5.
            new SpadesRound(monday.getId(), (long) i, "20", 2).save();
        }
        SpadesGame friday = seed("Friday");
        // Restore shows no rounds while the newest stored round is another game's.
        assertEquals(1, table(open(true)).getChildCount());
        // A fresh session stores Friday's first round, which becomes the newest round, so the
        // later restore picks Friday.
        addRound(open(false), "50", "1010");

        SpadesDashboardActivity restored = open(true);
        // The restored table is rebuilt from the stored rounds, and its Score row is summed from
        // them.
        assertEquals("1,50,0,50,0", row(restored, 1));
        assertEquals("Score,50,0,50,0", row(restored, 2));
        // The next round continues the numbering at 2 instead of starting again.
        addRound(restored, "30", "0110");
        assertEquals("1:50 1:0 1:50 1:0 2:0 2:30 2:30 2:0", stored(friday));
        assertEquals("Score,50,30,80,0", row(restored, 3));
    }

    @Test
    public void exitSavesEveryPlayersTotal() {
        seed("Friday");
        SpadesDashboardActivity activity = open(false);
        addRound(activity, "50", "1010");
        // Exit asks first, through a CustomDialog showing the Spades exit message, and saves only
        // on the positive button.
        click(activity.findViewById(R.id.ll_exit_game));
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getName());
        assertEquals(activity.getString(R.string.spades_exit_dialog),
                ((TextView) dialog.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        click(dialog.getView().findViewById(R.id.tv_positive_button));
        // Only one game is stored, so get(0) re-reads this game from the database instead of using
        // the seeded object.
        SpadesGame game = SpadesGame.listAll(SpadesGame.class).get(0);
        // Names and totals are saved comma-joined in player order, with one entry per player,
        // zeros included.
        assertEquals("Asha,Ravi,Meena,Kiran", game.getGameWinnerName());
        assertEquals("50,0,50,0", game.getGameWinnerPoints());
        assertTrue(activity.isFinishing());
    }
}
