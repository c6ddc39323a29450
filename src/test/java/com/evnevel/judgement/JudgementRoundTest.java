/*
 * Tests of the round screen for one saved game. A new game opens straight into the prediction
 * dialog, while an old one opens on its stored rounds. The tests set hands in that dialog, mark
 * misses in the result dialog, and read back both the score grid cells and the stored score rows.
 * NEXT, RESULT, dialogRow and points are static so JudgementRulesTest can reuse them.
 */
package com.evnevel.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;
import com.evnevel.judgement.ui.dialog.NextJudgementRoundDialog;
import com.evnevel.judgement.ui.dialog.SaveResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JudgementRoundTest extends JudgementTestBase {

    /**
     * These dialogs are found by simple class name, while CustomDialog and WinnerDialog are found
     * by full class name.
     */
    static final String NEXT = NextJudgementRoundDialog.class.getSimpleName();
    static final String RESULT = SaveResultDialog.class.getSimpleName();

    /** Row i of the list in the dialog shown under the tag. */
    static View dialogRow(JudgementGameRoundActivity activity, String tag, int i) {
        // Any tag other than NEXT is taken to be the result dialog, whose list is rv_results.
        return row(dialogView(activity, tag).findViewById(tag.equals(NEXT) ? R.id.rv_hands : R.id.rv_results), i);
    }

    static String points(JudgementGameRoundActivity activity, int row, int column) {
        // Row 0 of the grid holds the names and column 0 the round, so points(a, 1, 2) is the
        // second player's value in round 1.
        return text(cell(activity, row, column), R.id.tv_players_points);
    }

    @Test
    public void predictionsMayNotTotalTheCardsAndTheResultMarksWhoMadeThem() {
        // A new game opens the prediction dialog for round 1, which has 1 card.
        JudgementGameRoundActivity activity = openRounds(saveGame("Friday", 1, 1, "Ann", "Bob", "Cy"), false);
        View dialog = dialogView(activity, NEXT);
        assertEquals("Cards in this round: 1", text(dialog, R.id.tv_no_of_cards_game));
        // Trace: two adds leave Ann at 1, the round's card count, not 2. Bob goes +1 then −1 to 0,
        // so the total is 1.
        click(dialogRow(activity, NEXT, 0).findViewById(R.id.iv_add_hand));
        click(dialogRow(activity, NEXT, 0).findViewById(R.id.iv_add_hand));
        click(dialogRow(activity, NEXT, 1).findViewById(R.id.iv_add_hand));
        click(dialogRow(activity, NEXT, 1).findViewById(R.id.iv_remove_hand));
        assertEquals("1", text(dialogRow(activity, NEXT, 0), R.id.tv_hand_count));
        assertEquals("1 Hands", text(dialog, R.id.tv_total_hands));
        // A total of 1 equals the 1 card, so OK is refused with the toast and the dialog stays
        // open.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.total_hands_can_not_be_same_as_total_cards), ShadowToast.getTextOfLatestToast());
        // Bob at 1 makes the total 2, which differs from the 1 card, so OK is accepted.
        click(dialogRow(activity, NEXT, 1).findViewById(R.id.iv_add_hand));
        click(dialog.findViewById(R.id.tv_ok));
        assertNull(dialogView(activity, NEXT));
        // Before results are entered, the grid shows the predictions: Ann 1 and Cy 0.
        assertEquals("1", points(activity, 1, 1));
        assertEquals("0", points(activity, 1, 3));

        clickLater(activity.findViewById(R.id.ll_complete_round));
        assertEquals("Bob", text(dialogRow(activity, RESULT, 1), R.id.tv_player_name));
        // A click on Bob's row toggles his checkbox, marking his prediction as not fulfilled.
        click(dialogRow(activity, RESULT, 1));
        assertTrue(((CheckBox) dialogRow(activity, RESULT, 1).findViewById(R.id.cb_not_full_filled)).isChecked());
        click(dialogView(activity, RESULT).findViewById(R.id.tv_ok));
        // Ann made 1 and scores 10 + 1 = 11, Bob missed and shows X, and Cy made 0 and scores 10.
        // Row 2 holds the totals, where Bob's miss counts as 0.
        assertEquals("11", points(activity, 1, 1));
        assertEquals("X", points(activity, 1, 2));
        assertEquals("10", points(activity, 1, 3));
        assertEquals("0", points(activity, 2, 2));
        assertEquals("10", points(activity, 2, 3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_next_round).getVisibility());
        List<JudgementGameScore> scores = JudgementGameScore.listAll(JudgementGameScore.class);
        // Stored statuses follow saveRound's convention: 3 for Bob's miss and 2 for Cy's made
        // prediction.
        assertEquals(3, scores.get(1).getPredictionStatus());
        assertEquals(2, scores.get(2).getPredictionStatus());
    }

    @Test
    public void aOneCardRoundTakesTenOrMoreHands() {
        String[] players = new String[10];
        for (int i = 0; i < 10; i++) {
            players[i] = "P" + i;
        }
        JudgementGameRoundActivity activity = openRounds(saveGame("Big", 1, 1, players), false);
        // Ten players with one hand each make a total of 10 against 1 card. That differs from the
        // card count, so OK saves the round.
        for (int i = 0; i < 10; i++) {
            click(dialogRow(activity, NEXT, i).findViewById(R.id.iv_add_hand));
        }
        click(dialogView(activity, NEXT).findViewById(R.id.tv_ok));
        assertNull(dialogView(activity, NEXT));
        assertEquals(1, JudgementGameRound.count(JudgementGameRound.class));
    }

    @Test
    public void cancellingTheFirstRoundGoesBackToTheDashboard() {
        JudgementGameRoundActivity activity = openRounds(saveGame("Friday", 1, 1, "Ann", "Bob"), false);
        // Cancelling the first round's predictions only finishes the screen and starts no other
        // activity.
        click(dialogView(activity, NEXT).findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nextRoundBringsTheNextTrumpAndCardCount() {
        JudgementGame game = saveGame("Friday", 1, 1, "Ann", "Bob");
        // One stored round with 1 card and trump 1, in which both players predicted 1 and made it.
        saveRound(game, 1, 1, 1, 0);
        JudgementGameRoundActivity activity = openRounds(game, true);
        clickLater(activity.findViewById(R.id.ll_next_round));
        View dialog = dialogView(activity, NEXT);
        // The next round climbs to 2 cards and trump 2, which is drawn with the diamond image.
        assertEquals("Cards in this round: 2", text(dialog, R.id.tv_no_of_cards_game));
        assertEquals(R.drawable.diamond_card, shadowOf(((ImageView) dialog.findViewById(R.id.img_current_trump_dialog)).getDrawable()).getCreatedFromResId());
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(2, JudgementGameRound.listAll(JudgementGameRound.class).get(1).getTrump());
        // The new grid row 2 shows the card count 2, and Ann starts at the default prediction of
        // 0.
        assertEquals("2", text(cell(activity, 2, 0), R.id.tv_card));
        assertEquals("0", points(activity, 2, 1));
    }

    @Test
    public void theLastRoundsPredictionsCanBeEdited() {
        JudgementGameRoundActivity activity = openRounds(saveGame("Friday", 1, 1, "Ann", "Bob"), false);
        click(dialogView(activity, NEXT).findViewById(R.id.tv_ok));
        // Clicking the last round's cell in column 0 reopens the prediction dialog filled from the
        // stored counts.
        click(cell(activity, 1, 0));
        assertEquals("0", text(dialogRow(activity, NEXT, 1), R.id.tv_hand_count));
        click(dialogRow(activity, NEXT, 0).findViewById(R.id.iv_add_hand));
        // Both players move to 1, a total of 2 against 1 card, so OK is accepted.
        click(dialogRow(activity, NEXT, 1).findViewById(R.id.iv_add_hand));
        click(dialogView(activity, NEXT).findViewById(R.id.tv_ok));
        assertEquals("1", points(activity, 1, 2));
        // Editing updates the stored round and score in place. No second round is added.
        assertEquals(1, JudgementGameRound.count(JudgementGameRound.class));
        assertEquals(1, JudgementGameScore.listAll(JudgementGameScore.class).get(1).getPredictionCount());
    }

    @Test
    public void theLastResultCanBeEditedAndExitSavesEveryTotal() {
        JudgementGame game = saveGame("Friday", 1, 1, "Ann", "Bob");
        // Ann made 1, while Bob predicted 1 and missed.
        saveRound(game, 1, 1, 1, -1);
        JudgementGameRoundActivity activity = openRounds(game, true);
        assertEquals("X", points(activity, 1, 2));
        click(cell(activity, 1, 0));
        // A completed round reopens in the result dialog, with Bob's miss already ticked from the
        // stored status.
        assertTrue(((CheckBox) dialogRow(activity, RESULT, 1).findViewById(R.id.cb_not_full_filled)).isChecked());
        // Unticking Bob scores his 1 hand as made: 10 + 1 = 11, and his total becomes 11 as well.
        click(dialogRow(activity, RESULT, 1));
        click(dialogView(activity, RESULT).findViewById(R.id.tv_ok));
        assertEquals("11", points(activity, 1, 2));
        assertEquals("11", points(activity, 2, 2));
        // Still the names, the one round and the totals.
        assertEquals(3, ((ViewGroup) cell(activity, 0, 0).getParent().getParent()).getChildCount());

        // Exit asks first. On yes it writes the names and final totals as comma lists without
        // spaces, in player order, and closes the screen.
        click(activity.findViewById(R.id.ll_exit));
        click(dialogView(activity, CustomDialog.class.getName()).findViewById(R.id.tv_positive_button));
        JudgementGame saved = JudgementGame.findById(JudgementGame.class, game.getId());
        assertEquals("Ann,Bob", saved.getGameWinnerName());
        assertEquals("11,11", saved.getGameWinnerPoints());
        assertTrue(activity.isFinishing());
    }
}
