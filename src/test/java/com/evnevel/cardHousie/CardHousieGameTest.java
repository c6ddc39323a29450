/*
 * Robolectric tests of CardHousieGameActivity that work against saved CardHousieGame rows. Each
 * test stores a game through Screens.game, opens the screen either fresh or with the
 * "card_housie_old_game" extra, taps controls, and checks images, text, speech and stored rows.
 * ordered builds the deck in the same order the screen uses, so the cards a restored game draws
 * are known in advance. activity holds the last opened screen, which the helpers read from.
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

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.Speech;
import com.evnevel.cardHousie.ui.activity.CardHousieGameActivity;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.cardHousie.CardHousieWinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The game screen: drawing, prizes and their winners, sound, restart, exit and the deck's end. */
@RunWith(RobolectricTestRunner.class)
public class CardHousieGameTest {

    private CardHousieGameActivity activity;

    /** Every card of the decks in the order the screen builds them: 1S1, 1C1, 1D1, 1H1, 1S2, ... */
    private static String ordered(int decks) {
        // Deck is outermost, then rank, then suit, so 2 decks give 104 codes and the second deck
        // starts at 2S1.
        List<String> codes = new ArrayList<>();
        for (int d = 1; d <= decks; d++) {
            for (int r = 1; r <= 13; r++) {
                for (String suit : new String[]{"S", "C", "D", "H"}) {
                    codes.add(d + suit + r);
                }
            }
        }
        // Comma-joined, the same form as the stored card list that sorted splits.
        return TextUtils.join(",", codes);
    }

    private static List<String> sorted(String cards) {
        // Copies into a new list before sorting, and the sorted lists let tests compare cards
        // regardless of deal order.
        List<String> codes = new ArrayList<>(Arrays.asList(cards.split(",")));
        Collections.sort(codes);
        return codes;
    }

    private CardHousieGameActivity open(boolean old) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardHousieGameActivity.class);
        // Without the extra the screen deals a new game, as aNewGameDealsEveryCardOfItsDecksOnce
        // shows.
        if (old) {
            intent.putExtra("card_housie_old_game", true);
        }
        activity = Robolectric.buildActivity(CardHousieGameActivity.class, intent).setup().get();
        // Advancing one second runs the work the screen posts after start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Restores a game dealt in the known order, at the given index. */
    private CardHousieGame restore(int declared, long priceId, String custom, String... prices) {
        // Stores one deck in the known order, so index 0 is 1S1 and index 5 is 1C2.
        CardHousieGame game = game("Friday", 1, ordered(1), declared, priceId, custom);
        // Prices come in position and amount pairs, so ("7", "70") saves one row; an odd count
        // throws at prices[i + 1].
        for (int i = 0; i < prices.length; i += 2) {
            new CardHousiePrice(4L, game.getId(), prices[i], prices[i + 1]).save();
        }
        open(true);
        return game;
    }

    private void next() {
        click(activity.findViewById(R.id.ll_next_card));
        // One second is enough for the next-card button to turn back on, as
        // nextCardShowsSpeaksAndCountsIt checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private int image(int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, which lets cards be
        // compared by resource.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String spoken() {
        // Null until something is spoken, or after clearLastSpokenText.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static void name(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.et_enter_new_price)).setText(name);
        // Presses OK on the winner-name dialog with the typed name.
        dialog.findViewById(R.id.tv_dialog_own_ok).performClick();
    }

    private static List<String> winners() {
        List<String> winners = new ArrayList<>();
        for (CardHousieWinner winner : CardHousieWinner.listAll(CardHousieWinner.class)) {
            // Formats each winner as position=amount, for example "5=50", so a whole run can be
            // compared as one string.
            winners.add(winner.getCardPosition() + "=" + winner.getPriceAmt());
        }
        return winners;
    }

    @Test
    public void nextCardShowsSpeaksAndCountsIt() {
        // Declared index -1 means nothing is drawn yet, so the screen shows the card back and
        // 0/52.
        CardHousieGame game = restore(-1, 3, "");
        assertEquals(R.drawable.back, image(R.id.iv_current_card_housie));
        assertEquals("0/52", text(activity.getWindow().getDecorView(), R.id.tv_position));
        // The first draw is index 0, 1S1, the ace of spades.
        next();
        assertEquals(R.drawable.ace_of_spades, image(R.id.iv_current_card_housie));
        assertEquals("Spades ace", spoken());
        click(activity.findViewById(R.id.ll_next_card));
        // The button is off right after a tap and turns back on only after the looper runs.
        assertFalse(activity.findViewById(R.id.ll_next_card).isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(R.id.ll_next_card).isEnabled());
        assertEquals(R.drawable.ace_of_clubs, image(R.id.iv_current_card_housie));
        assertEquals(R.drawable.ace_of_spades, image(R.id.iv_pre_card_housie));
        assertEquals("Clubs ace", spoken());
        // Two cards drawn show 2/52, while the stored declared index is 1, the zero-based index of
        // the last card.
        assertEquals("2/52", text(activity.getWindow().getDecorView(), R.id.tv_position));
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.tv_deck_no));
        assertEquals(1, CardHousieGame.findById(CardHousieGame.class, game.getId()).getDecleardNo());
    }

    @Test
    public void aNewGameDealsEveryCardOfItsDecksOnce() {
        // Card list "-" with a fresh open makes the screen deal 2 decks, and the sorted comparison
        // checks that each card appears exactly once.
        CardHousieGame game = game("Friday", 2, "-", -1, 3, "7");
        open(false);
        assertEquals(sorted(ordered(2)), sorted(CardHousieGame.findById(CardHousieGame.class, game.getId()).getCardList()));
        assertEquals("0/104", text(activity.getWindow().getDecorView(), R.id.tv_position));
    }

    @Test
    public void prizePositionsPayTheMultipleFirstThenTheCustomAmounts() {
        // Price id, custom positions, cards drawn, winners saved as position=amount, then the price rows.
        String[][] schemes = {{"1", "7", "10", "[5=50, 7=100, 10=50]", "Multiply of 5", "50", "7", "100"},
                {"2", "4", "6", "[3=30, 4=40, 6=30]", "Multiply of 3", "30", "4", "40"},
                {"3", "2,9", "5", "[2=20]", "2", "20", "9", "90"}};
        // Scheme 1: multiples of 5 pay 50 and custom position 7 pays 100, so 10 draws pay at 5, 7
        // and 10; scheme 3 draws only 5 cards, so custom position 9 is never reached.
        for (String[] scheme : schemes) {
            // Clears the winners so each scheme's result stands alone.
            CardHousieWinner.deleteAll(CardHousieWinner.class);
            restore(-1, Long.parseLong(scheme[0]), scheme[1], Arrays.copyOfRange(scheme, 4, scheme.length));
            for (int draw = 0; draw < Integer.parseInt(scheme[2]); draw++) {
                // A new dialog appears only at a prize position, so comparing with the previous
                // latest dialog finds the draws that ask for a name.
                Dialog before = ShadowDialog.getLatestDialog();
                next();
                if (ShadowDialog.getLatestDialog() != before) {
                    name(ShadowDialog.getLatestDialog(), "Ravi");
                }
            }
            assertEquals(scheme[3], winners().toString());
        }
    }

    @Test
    public void winnerNamesAreCheckedThenSaved() {
        // Custom position 1 pays 10, so the very first draw asks for a winner.
        restore(-1, 3, "1", "1", "10");
        next();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A blank name and the two-letter "Al" each only show a toast and keep the dialog open; "
        // Ravi " is trimmed and saved.
        name(dialog, " ");
        assertEquals(activity.getString(R.string.add_winner_name), ShadowToast.getTextOfLatestToast());
        name(dialog, "Al");
        assertEquals(activity.getString(R.string.winner_name_must_greater_then_3), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name(dialog, " Ravi ");
        assertFalse(dialog.isShowing());
        CardHousieWinner winner = CardHousieWinner.listAll(CardHousieWinner.class).get(0);
        // The winner row keeps the card code, its position, the trimmed name and the amount, and
        // the card's image is checked next.
        assertEquals("1S1 1 Ravi 10", winner.getCardName() + " " + winner.getCardPosition() + " " + winner.getWinnerName() + " " + winner.getPriceAmt());
        assertEquals(R.drawable.board_game_spade, winner.getCardImg());
    }

    @Test
    public void restoreShowsTheLastTwoCardsAndAsksOnlyForAMissingWinner() {
        // Declared 6 means indexes 0 to 6 are drawn: current 1D2 (two of diamonds), previous 1C2
        // (two of clubs), and 7/52; position 7 pays but has no winner, so restoring asks.
        CardHousieGame game = restore(6, 3, "7", "7", "70");
        assertEquals(R.drawable.two_of_diamonds, image(R.id.iv_current_card_housie));
        assertEquals(R.drawable.two_of_clubs, image(R.id.iv_pre_card_housie));
        assertEquals("7/52", text(activity.getWindow().getDecorView(), R.id.tv_position));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        name(asked, "Ravi");
        open(true);
        // Reopening after naming shows no new dialog, because position 7 now has its winner.
        assertEquals(asked, ShadowDialog.getLatestDialog());
        // Naming a winner leaves the declared index unchanged.
        assertEquals(6, CardHousieGame.findById(CardHousieGame.class, game.getId()).getDecleardNo());
    }

    @Test
    public void tappingTheCardSpeaksItAgainAndSoundTurnsOffAndOn() {
        restore(-1, 3, "");
        // Before any draw, tapping the card speaks nothing.
        click(activity.findViewById(R.id.iv_current_card_housie));
        assertNull(spoken());
        next();
        // Clears the text spoken by the draw, so the check below sees only the tap's speech.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        click(activity.findViewById(R.id.iv_current_card_housie));
        assertEquals("Spades ace", spoken());

        View sound = activity.findViewById(R.id.iv_sound);
        // Turning sound off shuts the engine and shows volume_off, and turning it on again leaves
        // the newest engine running.
        click(activity.findViewById(R.id.ll_sound));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        assertEquals(R.drawable.volume_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        click(activity.findViewById(R.id.ll_sound));
        assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        assertEquals(R.drawable.volume_on, shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pausingWithSoundOnReplacesTheSpeechEngineAndLeavingReleasesIt() {
        game("Friday", 1, ordered(1), -1, 3, "");
        ActivityController<CardHousieGameActivity> controller = Robolectric.buildActivity(CardHousieGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardHousieGameActivity.class)
                        .putExtra("card_housie_old_game", true)).setup();
        // Uses the shared Speech check with sound on.
        Speech.assertReplacedOnPauseAndReleasedOnLeaving(controller);
    }

    @Test
    public void showsTheWinnersList() {
        CardHousieGame game = restore(9, 1, "");
        click(activity.findViewById(R.id.ll_winner_name));
        // No winners yet gives the no-winner message; answer returns the message, and true
        // confirms it.
        assertEquals(activity.getString(R.string.no_winner_add_yet), answer(activity, true));
        // Once a winner is saved, the list dialog shows Meena first and closes on OK.
        new CardHousieWinner(4L, game.getId(), "1C3", "10", "Meena", R.drawable.board_game_club, "50").save();
        click(activity.findViewById(R.id.ll_winner_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_show_winner);
        assertEquals("Meena", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_winner_name));
        dialog.findViewById(R.id.tv_ok_card_housie).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void restartDealsAgainAndClearsTheWinners() {
        // Confirming the restart deals again from declared 10: the index goes back to -1, the same
        // cards are shuffled, the winners are deleted and the card back shows.
        CardHousieGame game = restore(10, 3, "");
        new CardHousieWinner(4L, game.getId(), "1S1", "1", "Ravi", 0, "10").save();
        click(activity.findViewById(R.id.ll_restart));
        assertEquals(activity.getString(R.string.card_housie_restart_dialog), answer(activity, true));
        CardHousieGame dealt = CardHousieGame.findById(CardHousieGame.class, game.getId());
        assertEquals(-1, dealt.getDecleardNo());
        assertEquals(sorted(ordered(1)), sorted(dealt.getCardList()));
        assertEquals(0, CardHousieWinner.count(CardHousieWinner.class));
        assertEquals("0/52", text(activity.getWindow().getDecorView(), R.id.tv_position));
        assertEquals(R.drawable.back, image(R.id.iv_current_card_housie));
    }

    @Test
    public void exitAsksFirst() {
        restore(3, 3, "");
        click(activity.findViewById(R.id.ll_exit));
        // Answering no keeps the screen open; the back press asks again, and yes finishes it.
        assertEquals(activity.getString(R.string.card_housie_exit_dialog), answer(activity, false));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answer(activity, true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEndOfTheDeckEndsTheGame() {
        for (int decks = 1; decks <= 3; decks++) {
            // Declared decks * 52 - 1 is the last index already drawn (51 for one deck), so the
            // next tap reaches the end: game over, the button is disabled and the stored index is
            // unchanged.
            CardHousieGame game = game("Friday", decks, ordered(decks), decks * 52 - 1, 3, "");
            open(true);
            next();
            assertEquals(activity.getString(R.string.card_housie_game_over), answer(activity, true));
            assertFalse(activity.findViewById(R.id.ll_next_card).isEnabled());
            assertEquals(decks * 52 - 1, CardHousieGame.findById(CardHousieGame.class, game.getId()).getDecleardNo());
        }
    }
}
