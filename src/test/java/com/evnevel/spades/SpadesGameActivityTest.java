/*
 * Robolectric tests of SpadesGameActivity, which lists the stored Spades games and starts,
 * restores or deletes them. game() stores a SpadesGame with exactly one player and one round, so a
 * delete can be counted in all three tables. row() reads a bound item of the rv_score_board
 * RecyclerView by adapter position. click() advances the shadow clock by a second before each
 * click and idles the main looper afterwards, and setUp resets BaseActivity.mLastClickTime before
 * every test.
 */
package com.evnevel.spades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.common.db.spades.SpadesRound;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.spades.ui.activity.AddPlayerActivity;
import com.evnevel.spades.ui.activity.SpadesDashboardActivity;
import com.evnevel.spades.ui.activity.SpadesGameActivity;
import com.evnevel.spades.ui.dialog.WinnerNameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The Spades home: the stored games newest first, new game, restore, delete, a game's names and points. */
@RunWith(RobolectricTestRunner.class)
public class SpadesGameActivityTest {

    @Before
    public void setUp() {
        // The field is static, so without this reset it would keep the time of a click from an
        // earlier test.
        BaseActivity.mLastClickTime = 0;
    }

    private static SpadesGame game(String name, String names, String points) {
        // The last two arguments are winner names and points; "-" marks a game without them, which
        // showsTheNamesAndPointsOfAFinishedGameOnly relies on.
        SpadesGame game = new SpadesGame(2L, name, "Jan 01, 2026", "08:00 PM", "4", names, points);
        game.save();
        new SpadesPlayers(game.getId(), "Asha").save();
        // With one player and one round per game, each deletion should lower every table's count
        // by exactly one.
        new SpadesRound(game.getId(), 1L, "50", 1).save();
        return game;
    }

    private static View row(SpadesGameActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out; after
        // setup() positions 0 and 1 are laid out.
        return ((RecyclerView) activity.findViewById(R.id.rv_score_board)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // Advancing the clock spaces successive clicks one second apart in SystemClock time,
        // including the two clicks of each delete.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheGamesNewestFirst() {
        game("Monday", "-", "-");
        game("Friday", "-", "-");
        SpadesGameActivity activity = Robolectric.buildActivity(SpadesGameActivity.class).setup().get();
        // Friday was saved after Monday, so as the newer game it is at position 0.
        assertEquals("Friday", ((TextView) row(activity, 0).findViewById(R.id.tv_game_name)).getText().toString());
        // The stored player count "4" is shown with the suffix " Players".
        assertEquals("4 Players", ((TextView) row(activity, 0).findViewById(R.id.tv_game_players)).getText().toString());
        assertEquals("Monday", ((TextView) row(activity, 1).findViewById(R.id.tv_game_name)).getText().toString());
        // The no-game text is hidden while at least one game is listed.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_game_found).getVisibility());
    }

    @Test
    public void startsANewGame() {
        SpadesGameActivity activity = Robolectric.buildActivity(SpadesGameActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_start_new_game));
        // getNextStartedActivity takes the next intent this activity started.
        assertEquals(AddPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoresTheLastGameOnlyWhenOneIsStored() {
        SpadesGameActivity empty = Robolectric.buildActivity(SpadesGameActivity.class).setup().get();
        click(empty.findViewById(R.id.tv_restore_old_game));
        // With no stored game, restore starts nothing.
        assertNull(shadowOf(empty).getNextStartedActivity());

        game("Friday", "-", "-");
        SpadesGameActivity activity = Robolectric.buildActivity(SpadesGameActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_restore_old_game));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpadesDashboardActivity.class.getName(), intent.getComponent().getClassName());
        // Restore opens the dashboard with old_game set to true, the extra
        // SpadesDashboardActivityTest's open() passes.
        assertTrue(intent.getBooleanExtra("old_game", false));
    }

    @Test
    public void deletesAGameWithItsPlayersAndRounds() {
        SpadesGame monday = game("Monday", "-", "-");
        game("Friday", "-", "-");
        SpadesGameActivity activity = Robolectric.buildActivity(SpadesGameActivity.class).setup().get();
        // The loop deletes row 0 twice; left is the number of games expected after each deletion.
        for (int left = 1; left >= 0; left--) {
            click(row(activity, 0).findViewById(R.id.iv_delete_game));
            CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.class.getName());
            assertEquals(activity.getString(R.string.delete_game_spades),
                    ((TextView) dialog.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
            click(dialog.getView().findViewById(R.id.tv_positive_button));
            assertEquals(left, SpadesGame.count(SpadesGame.class));
            // Deleting a game also removes its player and its round, so all three counts fall
            // together.
            assertEquals(left, SpadesPlayers.count(SpadesPlayers.class));
            assertEquals(left, SpadesRound.count(SpadesRound.class));
            assertEquals(left, ((RecyclerView) activity.findViewById(R.id.rv_score_board)).getAdapter().getItemCount());
        }
        // The newest went first, so Monday was the one left; with none left the screen says so.
        assertNull(SpadesGame.findById(SpadesGame.class, monday.getId()));
        // With no games left, the empty-state text shows again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_game_found).getVisibility());
        // Restore once more starts nothing, because no game is stored.
        click(activity.findViewById(R.id.tv_restore_old_game));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsTheNamesAndPointsOfAFinishedGameOnly() {
        // Monday has names and points and Friday has "-"; Friday is newer and therefore lands in
        // row 0.
        game("Monday", "Asha,Ravi", "120,40");
        game("Friday", "-", "-");
        SpadesGameActivity activity = Robolectric.buildActivity(SpadesGameActivity.class).setup().get();
        // The option icon is hidden on Friday's row, the game whose names and points are "-".
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_option).getVisibility());
        click(row(activity, 0).findViewById(R.id.ll_show_winner));
        // Tapping Friday's row shows no WinnerNameDialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(WinnerNameDialog.class.getName()));

        click(row(activity, 1).findViewById(R.id.ll_show_winner));
        // Monday, in row 1, has names and points, so tapping it shows the WinnerNameDialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(WinnerNameDialog.class.getName()) instanceof WinnerNameDialog);
    }
}
