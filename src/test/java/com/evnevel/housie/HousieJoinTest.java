/*
 * Robolectric tests for JoinGameActivity, the player's side of a game. setUp points the app at the
 * test server and saves the four GameMaster rows. A scan is simulated by tapping the scan button
 * and handing a result to the capture activity it started. scanned() then polls until the screen
 * starts its next activity, since the join reply arrives from the network thread. The screen's
 * controller is kept in a field so tests can pause and resume it to reload the joined games after
 * changing them.
 */
package com.evnevel.housie;

import static com.evnevel.housie.HousieKit.await;
import static com.evnevel.housie.HousieKit.click;
import static com.evnevel.housie.HousieKit.confirm;
import static com.evnevel.housie.HousieKit.row;
import static com.evnevel.housie.HousieKit.scan;
import static com.evnevel.housie.HousieKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.TestServer;
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.db.housie.HousieTicket;
import com.evnevel.housie.ui.activity.GenerateTicketActivity;
import com.evnevel.housie.ui.activity.JoinGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A player's join screen: scanning a host's code, the joined games, restore and delete. */
@RunWith(RobolectricTestRunner.class)
public class HousieJoinTest {

    /**
     * Set by open(). It is kept so a test can pause and resume the same screen and have it reload
     * its list.
     */
    private ActivityController<JoinGameActivity> screen;
    private JoinGameActivity join;

    @Before
    public void setUp() throws Exception {
        HousieKit.onServer();
        // Saves the four GameMaster rows, Housie first, before any screen opens.
        HousieKit.saveGameMasters();
    }

    private void open() {
        screen = Robolectric.buildActivity(JoinGameActivity.class).setup();
        join = screen.get();
    }

    private static HousieJoin joined(String serverId, String name, int tickets) {
        // Each joined game gets the given number of tickets. Each ticket holds numbers "1,2,3" and
        // its own second value: "40", then "41", and so on.
        HousieJoin game = new HousieJoin(1L, serverId, name, "Jan 02, 2026", "08:05 PM");
        game.save();
        for (int i = 0; i < tickets; i++) {
            new HousieTicket(game.getId(), serverId, "1,2,3", "4" + i, "").save();
        }
        return game;
    }

    private Intent scanned(String code) throws InterruptedException {
        // The tap must start zxing's capture activity, whose result scan() then hands back.
        click(join.findViewById(R.id.tv_scan_qr_code));
        scan(join, code);
        // The reply comes from the network thread, so peek polls without consuming the intent. get
        // then takes it off the queue, so no later check sees it again.
        await(() -> shadowOf(join).peekNextStartedActivity() != null);
        return shadowOf(join).getNextStartedActivity();
    }

    @Test
    public void scanningAHostsCodeJoinsOnTheServerAndOpensTheTicket() throws Exception {
        String gameId = HousieKit.serverGame();
        open();
        // A first scan of the host's code joins on the server and saves the game locally. It opens
        // the ticket screen with 27 numbers and a non-empty server-side id.
        Intent tickets = scanned(HousieKit.qr(gameId, "Friday"));
        assertEquals(GenerateTicketActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(27, tickets.getStringExtra("ticket_list").split(",").length);
        assertFalse(tickets.getStringExtra("server_server_id").isEmpty());
        HousieJoin saved = HousieJoin.listAll(HousieJoin.class).get(0);
        assertEquals(gameId, saved.getGameServerId());
        assertEquals("Friday", saved.getGameName());

        // Pauses and resumes the same screen before scanning again.
        screen.pause().resume();
        Intent again = scanned(HousieKit.qr(gameId, "Friday"));
        // A second scan of the same code restores rather than joins. old_game is set,
        // start_old_game carries the saved game, and still only one join row exists.
        assertTrue(again.getBooleanExtra("old_game", false));
        assertTrue(again.getStringExtra("start_old_game").contains("Friday"));
        assertEquals(1, HousieJoin.count(HousieJoin.class));
    }

    @Test
    public void aServerErrorOnJoiningHidesTheLoaderAndSavesNoGame() throws Exception {
        TestServer.withErrors(calls -> {
            open();
            click(join.findViewById(R.id.tv_scan_qr_code));
            scan(join, HousieKit.qr("7", "Friday"));
            // The latest dialog after the scan is the loader, and await polls until the error
            // reply hides it.
            Dialog loader = ShadowDialog.getLatestDialog();
            await(() -> !loader.isShowing());
            // No activity starts and no join is saved.
            assertNull(shadowOf(join).getNextStartedActivity());
            assertEquals(0, HousieJoin.count(HousieJoin.class));
        });
    }

    @Test
    public void joinedGamesAreListedNewestFirstAndTheLastRestores() {
        // Saturday, saved second, must head the list. Ticket counts read "1 Ticket" or "2
        // Tickets".
        joined("8", "Friday", 2);
        joined("9", "Saturday", 1);
        open();
        RecyclerView list = join.findViewById(R.id.rv_score_board);
        assertEquals("(9) Saturday", text(row(list, 0, R.id.tv_game_name)));
        assertEquals("1 Ticket", text(row(list, 0, R.id.tv_game_players)));
        assertEquals("2 Tickets", text(row(list, 1, R.id.tv_game_players)));
        // Restore opens the ticket screen with old_game set.
        click(join.findViewById(R.id.tv_restore_old_game));
        Intent restore = shadowOf(join).getNextStartedActivity();
        assertEquals(GenerateTicketActivity.class.getName(), restore.getComponent().getClassName());
        assertTrue(restore.getBooleanExtra("old_game", false));
    }

    @Test
    public void deletingAJoinedGameDropsItsTickets() {
        joined("8", "Friday", 2);
        open();
        // Once confirmed, deleting the only game also deletes its two tickets and shows the empty
        // text. Restore then has nothing to start.
        click(row(join.findViewById(R.id.rv_score_board), 0, R.id.iv_delete_game));
        confirm(join);
        assertEquals(0, HousieJoin.count(HousieJoin.class));
        assertEquals(0, HousieTicket.count(HousieTicket.class));
        assertEquals(View.VISIBLE, join.findViewById(R.id.tv_no_game_found).getVisibility());
        click(join.findViewById(R.id.tv_restore_old_game));
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void aDeletedGameScannedAgainIsListedWithItsNewTicket() throws Exception {
        String gameId = HousieKit.serverGame();
        // The local row holds the same server id the scan will carry. It is deleted first so the
        // game is joined afresh.
        joined(gameId, "Friday", 1);
        open();
        click(row(join.findViewById(R.id.rv_score_board), 0, R.id.iv_delete_game));
        confirm(join);
        Intent tickets = scanned(HousieKit.qr(gameId, "Friday"));
        // The ticket screen the scan opened is run through setup before the join list is reloaded.
        Robolectric.buildActivity(GenerateTicketActivity.class, tickets).setup();
        screen.pause().resume();
        RecyclerView list = join.findViewById(R.id.rv_score_board);
        // The game is listed again with one ticket, and restoring it opens a ticket screen whose
        // list holds that one ticket.
        assertEquals("(" + gameId + ") Friday", text(row(list, 0, R.id.tv_game_name)));
        assertEquals("1 Ticket", text(row(list, 0, R.id.tv_game_players)));
        click(join.findViewById(R.id.tv_restore_old_game));
        GenerateTicketActivity restored = Robolectric.buildActivity(GenerateTicketActivity.class,
                shadowOf(join).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) restored.findViewById(R.id.rv_ticket)).getAdapter().getItemCount());
    }
}
