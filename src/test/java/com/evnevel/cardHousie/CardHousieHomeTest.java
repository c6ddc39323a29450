/*
 * Robolectric tests that save Card Housie games, winners and prizes through Screens, then build
 * the home screen activity and check its list rows, the activity each button starts, what a
 * confirmed delete leaves in the database, and the winners dialog. Data is saved before the
 * activity is built because the list is filled when the screen is set up, and one test pauses and
 * resumes the screen so that it sees a game saved later. Taps go through Screens.click, which
 * idles the main looper after each one so the work the tap posts has run before the checks.
 */
package com.evnevel.cardHousie;

import static com.evnevel.cardHousie.Screens.answer;
import static com.evnevel.cardHousie.Screens.click;
import static com.evnevel.cardHousie.Screens.game;
import static com.evnevel.cardHousie.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.activity.CardHousieGameActivity;
import com.evnevel.cardHousie.ui.activity.CardHousieHomeScreenActivity;
import com.evnevel.cardHousie.ui.activity.StartCardHousieActivity;
import com.evnevel.cardHousie.ui.dialog.CardHousieWinnerDialog;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.cardHousie.CardHousieWinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The home screen: the games newest first, new game, restore, delete and a game's winners. */
@RunWith(RobolectricTestRunner.class)
public class CardHousieHomeTest {

    @Before
    public void setUp() {
        // The static click time would otherwise carry over from the previous test in the same JVM.
        // Zeroing it gives every test the same starting point for the click checks in
        // BaseActivity.
        BaseActivity.mLastClickTime = 0;
    }

    private static CardHousieHomeScreenActivity home() {
        // setup() runs create, start and resume, so the list is already filled and laid out when
        // the activity is returned.
        return Robolectric.buildActivity(CardHousieHomeScreenActivity.class).setup().get();
    }

    private static View row(CardHousieHomeScreenActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for such a row throws here instead of returning it.
        return ((RecyclerView) activity.findViewById(R.id.rv_score_board)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsGamesNewestFirstWithADividerBetweenRows() {
        // "New" is saved second yet must show first. One deck reads as "1 Deck" and two as "2
        // Decks".
        game("Old", 1, "-", 51, 3, "7");
        game("New", 2, "-", 3, 3, "7");
        CardHousieHomeScreenActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_game_found_card_housie).getVisibility());
        assertEquals("New", text(row(activity, 0), R.id.tv_game_name));
        assertEquals("2 Decks", text(row(activity, 0), R.id.tv_game_players));
        // Screens.game saves the time in upper case, and the row shows it in lower case.
        assertEquals("08:00 pm", text(row(activity, 0), R.id.tv_game_time));
        assertEquals("1 Deck", text(row(activity, 1), R.id.tv_game_players));
        // Every row but the last shows its divider.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.view).getVisibility());
        // The last row's holder reused for another row shows its divider again.
        RecyclerView list = activity.findViewById(R.id.rv_score_board);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(1);
        // Rebinding the last row's holder at position 0 proves the adapter sets the divider back
        // to visible, rather than only ever hiding it.
        list.getAdapter().bindViewHolder(last, 0);
        assertEquals(View.VISIBLE, last.itemView.findViewById(R.id.view).getVisibility());
    }

    @Test
    public void startsANewGame() {
        CardHousieHomeScreenActivity activity = home();
        // With no games saved, the empty-list message shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_game_found_card_housie).getVisibility());
        click(activity.findViewById(R.id.tv_start_new_game_card_housie));
        assertEquals(StartCardHousieActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoresOnlyAnUnfinishedNewestGame() {
        // With one deck this declared value makes the game count as finished, so restore starts
        // nothing.
        game("Done", 1, "-", 51, 3, "7");
        ActivityController<CardHousieHomeScreenActivity> controller = Robolectric.buildActivity(CardHousieHomeScreenActivity.class).setup();
        click(controller.get().findViewById(R.id.tv_restore_old_game_card_housie));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The same declared value with two decks is still unfinished. Only the newest game is
        // checked for restore.
        game("Going", 2, "-", 51, 3, "7");
        // Pausing and resuming lets the screen pick up the game saved after setup.
        controller.pause().resume();
        click(controller.get().findViewById(R.id.tv_restore_old_game_card_housie));
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CardHousieGameActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("card_housie_old_game", false));
    }

    @Test
    public void deletesAGameWithItsWinnersAndPrices() {
        CardHousieGame kept = game("Kept", 1, "-", 3, 3, "7");
        CardHousieGame gone = game("Gone", 1, "-", 3, 3, "7");
        for (CardHousieGame game : new CardHousieGame[]{kept, gone}) {
            new CardHousieWinner(4L, game.getId(), "1S7", "7", "Ravi", 0, "100").save();
            new CardHousiePrice(4L, game.getId(), "7", "100").save();
        }
        CardHousieHomeScreenActivity activity = home();
        // The clock moves a second on before each delete tap, so the tap is not counted as coming
        // too soon after the zeroed click time or after the first delete.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Row 0 is "Gone", the game saved last.
        click(row(activity, 0).findViewById(R.id.iv_delete_game));
        assertEquals(activity.getString(R.string.delete_game_card_housie), answer(activity, true));
        assertNull(CardHousieGame.findById(CardHousieGame.class, gone.getId()));
        // Only the deleted game's winner and price go with it; the winner and price of "Kept"
        // remain.
        assertEquals(1, CardHousieWinner.count(CardHousieWinner.class));
        assertEquals(kept.getId(), CardHousiePrice.listAll(CardHousiePrice.class).get(0).getGameId());
        assertEquals("Kept", text(row(activity, 0), R.id.tv_game_name));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(row(activity, 0).findViewById(R.id.iv_delete_game));
        answer(activity, true);
        assertEquals(0, CardHousieGame.count(CardHousieGame.class));
        // Deleting the last game brings back the empty-list message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_game_found_card_housie).getVisibility());
    }

    @Test
    public void showsAGamesWinners() {
        CardHousieGame game = game("Friday", 1, "-", 9, 1, "");
        new CardHousieWinner(4L, game.getId(), "1S5", "5", "Ravi", R.drawable.board_game_spade, "50").save();
        new CardHousieWinner(4L, game.getId(), "1H12", "10", "Meena", R.drawable.board_game_heart, "50").save();
        // "Quiet" is saved last, so it becomes row 0, and it has no winners.
        game("Quiet", 1, "-", 2, 1, "");
        CardHousieHomeScreenActivity activity = home();
        // A game without winners hides its option icon, and tapping its winner area opens no
        // dialog.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_option).getVisibility());
        click(row(activity, 0).findViewById(R.id.ll_show_winner));
        assertNull(Screens.dialog(activity, CardHousieWinnerDialog.class, CardHousieWinnerDialog.class.getName()));

        click(row(activity, 1).findViewById(R.id.ll_show_winner));
        CardHousieWinnerDialog dialog = Screens.dialog(activity, CardHousieWinnerDialog.class, CardHousieWinnerDialog.class.getName());
        View view = dialog.getView();
        assertEquals("Friday", text(view, R.id.tv_winner_game_name));
        RecyclerView winners = view.findViewById(R.id.rv_winner_card_housie);
        assertEquals("Ravi", text(winners.findViewHolderForAdapterPosition(0).itemView, R.id.tv_winner_name));
        // The second winner's row shows "Q" as its card's post text.
        assertEquals("Q", text(winners.findViewHolderForAdapterPosition(1).itemView, R.id.tv_card_name_post));
        click(view.findViewById(R.id.tv_winner_close));
        // Close removes the dialog fragment from the activity.
        assertFalse(dialog.isAdded());
    }
}
