/*
 * Robolectric tests of the Judgement dashboard. Each test first writes games straight to the
 * database through the base class's saveGame and saveRound, then opens the dashboard, so the list
 * loads the saved rows. The tests check the row order, the intents behind the start and restore
 * buttons, the winner dialog, and that deleting a game also removes its players, rounds and scores
 * and falls back to the empty view.
 */
package com.evnevel.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.dialog.WinnerDialog;
import com.evnevel.judgement.ui.activity.JudgementDashBoardActivity;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;
import com.evnevel.judgement.ui.activity.StartJudgementGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JudgementDashboardTest extends JudgementTestBase {

    /**
     * setup() runs the whole create, start and resume lifecycle, so the list is already filled
     * from the rows saved before this call.
     */
    private JudgementDashBoardActivity open() {
        return Robolectric.buildActivity(JudgementDashBoardActivity.class).setup().get();
    }

    @Test
    public void listsGamesNewestFirstStartsAndRestoresTheNewest() {
        // "Old" is saved before "New", and the dashboard must put the later-saved game at row 0.
        saveGame("Old", 1, 1, "Ann", "Bob");
        JudgementGame newest = saveGame("New", 1, 1, "Ann", "Bob", "Cy");
        JudgementDashBoardActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_score_board);
        assertEquals("New", text(row(list, 0), R.id.tv_game_name));
        assertEquals("Old", text(row(list, 1), R.id.tv_game_name));

        // getNextStartedActivity takes each intent off the shadow's queue, so the call below sees
        // only the restore intent.
        click(activity.findViewById(R.id.tv_start_new_game));
        assertEquals(StartJudgementGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.tv_restore_old_game));
        Intent restore = shadowOf(activity).getNextStartedActivity();
        assertEquals(JudgementGameRoundActivity.class.getName(), restore.getComponent().getClassName());
        // Restore must hand on the newest game, not "Old", together with the old_game flag.
        assertEquals(newest.getId(), ((JudgementGame) restore.getParcelableExtra("judgement_game")).getId());
        assertTrue(restore.getBooleanExtra("old_game", false));
    }

    @Test
    public void aGameShowsItsPlayersWithTheirPoints() {
        JudgementGame game = saveGame("Friday", 1, 1, "Ann", "Bob");
        // Names and points are comma lists read by position, so the second entry pairs Bob with
        // 10. The space after the comma does not appear in the name the test checks.
        game.setGameWinnerName("Ann, Bob");
        game.setGameWinnerPoints("23,10");
        game.save();
        JudgementDashBoardActivity activity = open();
        // The winner link is click-guarded, so clickLater moves the clock past the guard first.
        clickLater(row(activity.findViewById(R.id.rv_score_board), 0).findViewById(R.id.ll_show_winner));
        View dialog = dialogView(activity, WinnerDialog.class.getName());
        assertEquals("Friday", text(dialog, R.id.tv_game_name));
        ViewGroup names = dialog.findViewById(R.id.ll_names);
        assertEquals(2, names.getChildCount());
        assertEquals("Bob", text(names.getChildAt(1), R.id.tv_player_name));
        assertEquals("10", text(names.getChildAt(1), R.id.tv_player_points));
        click(dialog.findViewById(R.id.tv_ok));
        // After OK the fragment is no longer added, so dialogView gives null.
        assertNull(dialogView(activity, WinnerDialog.class.getName()));
    }

    @Test
    public void deleteRemovesTheGameWithItsPlayersRoundsAndScores() {
        JudgementGame kept = saveGame("Kept", 1, 1, "Ann", "Bob");
        // "Gone" is saved last, so it sits at row 0 and the first delete removes it. Its round
        // stores two scores: 1 for Cy and a miss for Dan.
        JudgementGame gone = saveGame("Gone", 1, 1, "Cy", "Dan");
        saveRound(gone, 1, 1, 1, -1);
        JudgementDashBoardActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_score_board);
        clickLater(row(list, 0).findViewById(R.id.iv_delete_game));
        // Nothing is deleted until the confirmation dialog's positive button is pressed.
        click(dialogView(activity, CustomDialog.class.getName()).findViewById(R.id.tv_positive_button));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(kept.getId(), JudgementGame.listAll(JudgementGame.class).get(0).getId());
        // The two players left are Kept's Ann and Bob. Gone's round and both of its scores must be
        // gone.
        assertEquals(2, JudgementGamePlayer.count(JudgementGamePlayer.class));
        assertEquals(0, JudgementGameRound.count(JudgementGameRound.class));
        assertEquals(0, JudgementGameScore.count(JudgementGameScore.class));

        // Deleting the last game switches to the "no game found" view and hides the list.
        clickLater(row(list, 0).findViewById(R.id.iv_delete_game));
        click(dialogView(activity, CustomDialog.class.getName()).findViewById(R.id.tv_positive_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_game_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_score_board).getVisibility());
    }
}
