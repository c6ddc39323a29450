/*
 * Tests the screen that sets up a Judgement game. They type a name, pick the deck count and
 * pattern, and add players from comma lists. Each check on start must show its own message, the
 * player list caps at 26, and a started game is saved with its players in their dragged order. The
 * activity is then closed and the round screen opened for the new game.
 */
package com.evnevel.judgement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;
import com.evnevel.judgement.ui.activity.StartJudgementGameActivity;
import com.evnevel.judgement.ui.dialog.PatternDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartJudgementGameTest extends JudgementTestBase {

    /**
     * Created when JUnit constructs the test instance, which happens before setUpBase runs.
     */
    private final StartJudgementGameActivity activity = Robolectric.buildActivity(StartJudgementGameActivity.class).setup().get();

    private void addPlayers(String text) {
        ((EditText) activity.findViewById(R.id.et_player_name)).setText(text);
        click(activity.findViewById(R.id.btn_add));
    }

    private String toastOnStart() {
        click(activity.findViewById(R.id.tv_start_game));
        // Reads the newest toast seen so far, which the checks below expect to come from this
        // start.
        return ShadowToast.getTextOfLatestToast();
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private View pattern() {
        return dialogView(activity, PatternDialog.class.getSimpleName());
    }

    @Test
    public void eachCheckTellsItsMessageAndARemovedPlayerLeavesTheList() {
        // The checks run in this order: game name, pattern, any players, then at least two
        // players.
        assertEquals(string(R.string.err_empty_game_name), toastOnStart());
        ((EditText) activity.findViewById(R.id.et_game_name)).setText("Friday");
        assertEquals(string(R.string.please_select_any_pattern), toastOnStart());
        click(activity.findViewById(R.id.ll_pattern));
        click(((RadioGroup) pattern().findViewById(R.id.rg_pattern)).getChildAt(0));
        click(pattern().findViewById(R.id.tv_ok));
        assertEquals(string(R.string.err_no_players), toastOnStart());
        // A blank name is refused at add time rather than on start.
        addPlayers("  ");
        assertEquals(string(R.string.err_empty_player_name), ShadowToast.getTextOfLatestToast());
        addPlayers("Ann");
        assertEquals(string(R.string.please_enter_minimum_2_players_name), toastOnStart());
        // Deleting the only player brings back the empty view and hides the list.
        click(row(activity.findViewById(R.id.rv_players), 0).findViewById(R.id.iv_delete));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_price).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_players).getVisibility());
    }

    @Test
    public void patternDialogShowsTheChoiceAndCancelKeepsIt() {
        click(activity.findViewById(R.id.ll_pattern));
        RadioGroup group = pattern().findViewById(R.id.rg_pattern);
        // -1 means no pattern is checked when the dialog first opens.
        assertEquals(-1, group.getCheckedRadioButtonId());
        click(group.getChildAt(2));
        click(pattern().findViewById(R.id.tv_ok));
        assertNull(pattern());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_game_pattern).getVisibility());
        // Choosing a pattern hides the prompt text and shows that pattern's own view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pattern_three).getVisibility());

        click(activity.findViewById(R.id.ll_pattern));
        group = pattern().findViewById(R.id.rg_pattern);
        // Reopening the dialog restores the saved choice.
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
        click(group.getChildAt(0));
        // Cancel throws away the change to the first choice, so the third pattern stays shown.
        click(pattern().findViewById(R.id.tv_cancel));
        assertNull(pattern());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pattern_three).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pattern_one).getVisibility());
    }

    @Test
    public void commaSeparatedPlayersStopAt26() {
        StringBuilder names = new StringBuilder("P1");
        for (int i = 2; i <= 25; i++) {
            names.append(" , ").append("P").append(i);
        }
        // Gives 25 names with spaces around the commas plus two empty trailing entries. The empty
        // entries add no rows.
        addPlayers(names + ",,");
        RecyclerView players = activity.findViewById(R.id.rv_players);
        assertEquals(25, players.getAdapter().getItemCount());
        // The last name in the list ends up at row 0.
        assertEquals("P25", text(row(players, 0), R.id.tv_player_name));
        addPlayers("A, B");
        // Two more names would make 27, so the whole add is refused and the count stays at 25.
        assertEquals(string(R.string.you_can_not_add_more_than_26_players), ShadowToast.getTextOfLatestToast());
        assertEquals(25, players.getAdapter().getItemCount());
        addPlayers("A");
        // Clears the earlier toast, so the assertion below proves that "B" raised a new one.
        ShadowToast.reset();
        addPlayers("B");
        assertEquals(string(R.string.you_can_not_add_more_than_26_players), ShadowToast.getTextOfLatestToast());
        assertEquals(26, players.getAdapter().getItemCount());
    }

    @Test
    public void startSavesNameDecksPatternAndReorderedPlayers() throws Exception {
        ((EditText) activity.findViewById(R.id.et_game_name)).setText(" Friday ");
        click(activity.findViewById(R.id.rb_three));
        click(activity.findViewById(R.id.ll_pattern));
        click(((RadioGroup) pattern().findViewById(R.id.rg_pattern)).getChildAt(1));
        click(pattern().findViewById(R.id.tv_ok));
        addPlayers("Ann,Bob");
        addPlayers("Cy");
        RecyclerView players = activity.findViewById(R.id.rv_players);
        // A drag of the top row onto the third, through the screen's own touch callback.
        java.lang.reflect.Field callback = StartJudgementGameActivity.class.getDeclaredField("mTouchCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(activity)).onMove(players,
                players.getChildViewHolder(row(players, 0)), players.getChildViewHolder(row(players, 2)));

        click(activity.findViewById(R.id.tv_start_game));
        JudgementGame game = JudgementGame.listAll(JudgementGame.class).get(0);
        assertEquals("Friday", game.getGameName());
        assertEquals(3, game.getDeckNo());
        assertEquals(2, game.getGamePattern());
        // Three players are stored as the string "3".
        assertEquals("3", game.getGamePlayers());
        List<JudgementGamePlayer> saved = JudgementGamePlayer.find(JudgementGamePlayer.class, "GAME_ID = ?", String.valueOf(game.getId()));
        assertEquals("Ann", saved.get(0).getName());
        assertEquals("Cy", saved.get(2).getName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JudgementGameRoundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(game.getId(), ((JudgementGame) next.getParcelableExtra("judgement_game")).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAsksThenLeaves() {
        click(activity.findViewById(R.id.tv_cancel));
        // Cancel shows a confirmation dialog, and only its positive button closes the screen.
        click(dialogView(activity, CustomDialog.class.getName()).findViewById(R.id.tv_positive_button));
        assertTrue(activity.isFinishing());
    }
}
