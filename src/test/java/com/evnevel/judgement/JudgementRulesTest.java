/*
 * Checks the game's rules through the round screen itself. play drives every round of a new game
 * through both dialogs and reads the stored rounds back as "cards:trump". nextCards seeds stored
 * rounds and reads the card count offered next.
 */
package com.evnevel.judgement;

import static com.evnevel.judgement.JudgementRoundTest.NEXT;
import static com.evnevel.judgement.JudgementRoundTest.RESULT;
import static com.evnevel.judgement.JudgementRoundTest.points;
import static org.junit.Assert.assertEquals;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cards per round, trump cycles, scores and totals, as the round screen plays them. */
@RunWith(RobolectricTestRunner.class)
public class JudgementRulesTest extends JudgementTestBase {

    /**
     * Gives names P0, P1 and so on up to the count.
     */
    private static String[] players(int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = "P" + i;
        }
        return names;
    }

    /** Plays rounds of a new game with no hands predicted and all made; gives "cards:trump" of each round. */
    private static List<String> play(JudgementGame game, int rounds) {
        JudgementGameRoundActivity activity = openRounds(game, false);
        for (int i = 0; i < rounds; i++) {
            // The first round's dialog opens by itself, while later rounds need the guarded
            // next-round button.
            if (i > 0) {
                clickLater(activity.findViewById(R.id.ll_next_round));
            }
            // All predictions stay 0, so the total of 0 never equals the round's cards and OK is
            // accepted. OK in the result dialog with nothing ticked records every prediction as
            // made.
            click(dialogView(activity, NEXT).findViewById(R.id.tv_ok));
            clickLater(activity.findViewById(R.id.ll_complete_round));
            click(dialogView(activity, RESULT).findViewById(R.id.tv_ok));
        }
        List<String> values = new ArrayList<>();
        // Rounds are read back in the order the query returns them, which the expected lists take
        // as play order.
        for (JudgementGameRound round : JudgementGameRound.find(JudgementGameRound.class, "GAME_ID = ?", String.valueOf(game.getId()))) {
            values.add(round.getTotalCards() + ":" + round.getTrump());
        }
        return values;
    }

    private static List<String> trumps(List<String> played) {
        List<String> trumps = new ArrayList<>();
        for (String round : played) {
            // Keeps only the trump, the part after the colon.
            trumps.add(round.substring(round.indexOf(':') + 1));
        }
        return trumps;
    }

    /** The card count the next round of a game with the stored rounds offers. */
    private static String nextCards(int decks, int... stored) {
        JudgementGame game = saveGame("Cap", decks, 1, players(14));
        for (int cards : stored) {
            // new int[14] is all zeros, so every player predicted 0 and made it in each seeded
            // round.
            saveRound(game, cards, 1, new int[14]);
        }
        JudgementGameRoundActivity activity = openRounds(game, true);
        clickLater(activity.findViewById(R.id.ll_next_round));
        return text(dialogView(activity, NEXT), R.id.tv_no_of_cards_game);
    }

    @Test
    public void cardsClimbToTheCapOfDecksAndPlayersRepeatItFallToOneAndClimbAgain() {
        // With one deck and 14 players the cards run 1, 2, 3, repeat 3, fall to 1, repeat 1 and
        // climb again. Pattern 3's trumps run 1 to 4, repeat 4, run back to 1 and repeat 1.
        assertEquals(Arrays.asList("1:1", "2:2", "3:3", "3:4", "2:4", "1:3", "1:2", "2:1", "3:1"),
                play(saveGame("Three", 1, 3, players(14)), 9));
        // With two decks, stored rounds of 6 and 7 lead to another 7. With four decks, 7 and 8
        // lead to another 8 rather than 9.
        assertEquals("Cards in this round: 7", nextCards(2, 6, 7));
        assertEquals("Cards in this round: 8", nextCards(4, 7, 8));
    }

    @Test
    public void trumpsFollowEachPatternsCycle() {
        // Pattern 1 cycles 1 to 4 and starts again. Pattern 2 goes 1 to 4, then 6, then back to 1.
        // Pattern 4 runs 1 to 4 twice, 4 down to 1 twice, then 1.
        assertEquals(Arrays.asList("1", "2", "3", "4", "1"), trumps(play(saveGame("One", 1, 1, "Ann", "Bob"), 5)));
        assertEquals(Arrays.asList("1", "2", "3", "4", "6", "1"), trumps(play(saveGame("Two", 1, 2, "Ann", "Bob"), 6)));
        assertEquals(Arrays.asList("1", "2", "3", "4", "1", "2", "3", "4", "4", "3", "2", "1", "4", "3", "2", "1", "1"),
                trumps(play(saveGame("Four", 1, 4, "Ann", "Bob"), 17)));
    }

    @Test
    public void aMadeRoundScoresTenPlusItsHandsAMissNothingAndTotalsAddUp() {
        JudgementGame game = saveGame("Totals", 1, 1, "Ann", "Bob");
        // Round 1: Ann made 1 and Bob missed. Round 2: Ann made 2 and Bob made 0.
        saveRound(game, 1, 1, 1, -1);
        saveRound(game, 2, 2, 2, 0);
        JudgementGameRoundActivity activity = openRounds(game, true);
        assertEquals("11", points(activity, 1, 1));
        assertEquals("X", points(activity, 1, 2));
        assertEquals("12", points(activity, 2, 1));
        assertEquals("10", points(activity, 2, 2));
        // The totals row sums each column: Ann 11 + 12 = 23, and Bob 0 + 10 = 10, since a miss
        // counts as nothing.
        assertEquals("23", points(activity, 3, 1));
        assertEquals("10", points(activity, 3, 2));
    }
}
