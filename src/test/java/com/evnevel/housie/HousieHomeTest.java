/*
 * Robolectric tests for GameActivity, the list of games hosted on this device. game() saves a
 * HousieGame whose draw order is 1 to 90 in sequence, so its last number shows how far the draw
 * got: "90" means finished, and anything lower means under way. Each test saves its games and
 * prices first, then opens the screen with home(). It acts through HousieKit taps and checks the
 * list rows, the intent started, the database, or a dialog found by its tag.
 */
package com.evnevel.housie;

import static com.evnevel.housie.HousieKit.click;
import static com.evnevel.housie.HousieKit.confirm;
import static com.evnevel.housie.HousieKit.dialog;
import static com.evnevel.housie.HousieKit.row;
import static com.evnevel.housie.HousieKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.housie.ui.activity.GameActivity;
import com.evnevel.housie.ui.activity.HousieDashboardActivity;
import com.evnevel.housie.ui.dialog.WinnerDialog;
import com.evnevel.housie.ui.model.HousieWinnerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Housie home: hosted games, restore, delete and a game's winners. */
@RunWith(RobolectricTestRunner.class)
public class HousieHomeTest {

    /** A hosted game drawn in the order 1..90 up to lastNumber. */
    private static HousieGame game(String name, String serverId, String lastNumber) {
        // Each game plans four players. Its server id and name form the row's title, as in "(8)
        // Friday".
        HousieGame game = new HousieGame(name, "Jan 02, 2026", "08:00 PM", "4", "1", serverId);
        // Builds "1,2,...,90", the draw in numeric order, so lastNumber "42" means 1 to 42 were
        // drawn.
        StringBuilder order = new StringBuilder("1");
        for (int i = 2; i <= 90; i++) {
            order.append(',').append(i);
        }
        game.setGameList(order.toString());
        game.setGameLastNumber(lastNumber);
        game.save();
        return game;
    }

    private static GameActivity home() {
        // No extras are needed: the home screen lists whatever games are saved.
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void gamesAreListedNewestFirstAndTheLastUnfinishedOneRestores() {
        // Monday is saved first and is finished; Friday, saved later, stops at 42.
        game("Monday", "7", "90");
        game("Friday", "8", "42");
        GameActivity home = home();
        RecyclerView list = home.findViewById(R.id.rv_score_board);
        // The game saved later comes first, titled with its server id in brackets.
        assertEquals("(8) Friday", text(row(list, 0, R.id.tv_game_name)));
        assertEquals("(7) Monday", text(row(list, 1, R.id.tv_game_name)));
        // Restore opens the draw screen with old_game set, the same extra draw(true) passes in the
        // draw tests.
        click(home.findViewById(R.id.tv_restore_old_game));
        Intent restore = shadowOf(home).getNextStartedActivity();
        assertEquals(HousieDashboardActivity.class.getName(), restore.getComponent().getClassName());
        assertTrue(restore.getBooleanExtra("old_game", false));
    }

    @Test
    public void deletingAGameDropsItsPricesAndRechecksRestore() {
        HousieGame monday = game("Monday", "7", "90");
        HousieGame friday = game("Friday", "8", "42");
        // Each game gets one price, so the test can check that a delete drops only the deleted
        // game's prices.
        new HousiePrice(monday.getId(), 1L, "50", "Quick 7", "1").save();
        new HousiePrice(friday.getId(), 1L, "80", "Quick 7", "2").save();
        GameActivity home = home();
        RecyclerView list = home.findViewById(R.id.rv_score_board);
        // Row 0 is Friday, the newest. Its delete asks first and only acts on confirm.
        click(row(list, 0, R.id.iv_delete_game));
        confirm(home);
        assertEquals(1, HousieGame.count(HousieGame.class));
        assertEquals(monday.getId(), HousiePrice.listAll(HousiePrice.class).get(0).getHousieGameId());
        assertEquals(1, HousiePrice.count(HousiePrice.class));
        // Only the finished Monday is left, so restore now starts nothing.
        click(home.findViewById(R.id.tv_restore_old_game));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Deleting the last game hides the list and shows the empty-state text.
        click(row(list, 0, R.id.iv_delete_game));
        confirm(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_game_found).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aGamesWinnersShowInItsOwnDialogThatOkCloses() {
        HousieGame friday = game("Friday", "8", "42");
        // The first price holds two names separated by a comma and a space; the second has an
        // empty winner string.
        new HousiePrice(friday.getId(), 1L, "100", "Ann, Bob", "Full House", "2").save();
        new HousiePrice(friday.getId(), 2L, "50", "", "Quick 7", "3").save();
        GameActivity home = home();
        click(row(home.findViewById(R.id.rv_score_board), 0, R.id.ll_show_winner));
        // The dialog is a HousieWinnerDialog found under WinnerDialog's class name as its tag.
        // Back and outside taps do not close it.
        HousieWinnerDialog winners = dialog(home, WinnerDialog.class.getName());
        assertFalse(winners.isCancelable());
        View view = winners.getView();
        assertEquals("Winners of (8) Friday", text(view.findViewById(R.id.tv_game_name)));
        RecyclerView prices = view.findViewById(R.id.rv_show_winner);
        assertEquals("Full House", text(row(prices, 0, R.id.tv_price_name)));
        assertEquals("100", text(row(prices, 0, R.id.tv_price_point)));
        // Comma-separated names show one per line, and an empty winner string shows as "-".
        assertEquals("Ann\nBob", text(row(prices, 0, R.id.tv_winners_name)));
        assertEquals("-", text(row(prices, 1, R.id.tv_winners_name)));
        click(view.findViewById(R.id.tv_ok));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(WinnerDialog.class.getName()));
    }
}
