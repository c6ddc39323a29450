/*
 * Exercises a player's ticket screen, which is opened by intent in one of two ways: with a newly
 * generated ticket, or with the old_game flag that reloads what was saved. setUp prepares the
 * server, keeps a server game's id in serverId, stores a HousieJoin for that game, and finds the
 * first filled cell of the ticket so tests have a real number to mark. Cells are located by the
 * resource ids tv_1, tv_2 and so on inside the rows of the ticket list. A cell counts as marked
 * when its text colour is colorPrimary. The tests cover long-press marking, adding tickets by
 * scanning codes, server errors, the hint dialog and marks saved on exit.
 */
package com.evnevel.housie;

import static com.evnevel.housie.HousieKit.await;
import static com.evnevel.housie.HousieKit.click;
import static com.evnevel.housie.HousieKit.confirm;
import static com.evnevel.housie.HousieKit.customMessage;
import static com.evnevel.housie.HousieKit.idle;
import static com.evnevel.housie.HousieKit.row;
import static com.evnevel.housie.HousieKit.scan;
import static com.evnevel.housie.HousieKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.TestServer;
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.db.housie.HousieTicket;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.housie.ui.activity.GenerateTicketActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A player's tickets: marks, more tickets by scanning, the hint, and marks kept on exit. */
@RunWith(RobolectricTestRunner.class)
public class HousieTicketsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own generated ticket.
     */
    private final List<Integer> ticket = GenerateTicketActivity.generateTicket();
    /** The first cell of the ticket that holds a number. */
    private int cell;
    /**
     * Id of the game created by HousieKit.serverGame; scan codes built from it count as the same
     * game.
     */
    private String serverId;

    @Before
    public void setUp() throws Exception {
        HousieKit.onServer();
        serverId = HousieKit.serverGame();
        // Join row for serverId under the game name Friday, the same name the matching scan codes
        // carry.
        new HousieJoin(1L, serverId, "Friday", "Jan 02, 2026", "08:05 PM").save();
        // Zero marks an empty cell, so the loop stops at the first cell holding a number.
        // TicketRulesTest requires every column to hold a number, so the loop ends within the
        // first three cells.
        while (ticket.get(cell) == 0) {
            cell++;
        }
    }

    /** The screen as the join opens it for a new game, or as restore opens it. */
    private GenerateTicketActivity tickets(boolean restore) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerateTicketActivity.class);
        if (restore) {
            // Restore passes only the flag, leaving the screen to load the saved ticket and marks.
            intent.putExtra("old_game", true);
        } else {
            // A new game passes all 27 cells joined by commas, zeros included, together with a
            // server id of "40".
            intent.putExtra("ticket_list", TextUtils.join(",", ticket)).putExtra("server_server_id", "40");
        }
        return Robolectric.buildActivity(GenerateTicketActivity.class, intent).setup().get();
    }

    private static TextView cell(GenerateTicketActivity screen, int ticketNo, int index) {
        // Cell indexes start at 0 but the resource names start at tv_1, so index 4 looks up tv_5
        // in the row for ticket ticketNo.
        int id = screen.getResources().getIdentifier("tv_" + (index + 1), "id", screen.getPackageName());
        return row(screen.findViewById(R.id.rv_ticket), ticketNo, id);
    }

    private boolean marked(GenerateTicketActivity screen) {
        // Only the chosen filled cell on the first ticket is checked.
        return cell(screen, 0, cell).getCurrentTextColor() == ContextCompat.getColor(screen, R.color.colorPrimary);
    }

    @Test
    public void aLongPressMarksANumberAndUnmarkingAsksFirst() {
        GenerateTicketActivity screen = tickets(false);
        assertEquals(String.valueOf(ticket.get(cell)), text(cell(screen, 0, cell)));
        cell(screen, 0, cell).performLongClick();
        assertTrue(marked(screen));
        // A second long press on a marked number opens a confirmation first. The mark stays until
        // the positive button is pressed.
        cell(screen, 0, cell).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.do_you_want_to_unselect_this_number), text(ask.findViewById(R.id.tv_dialog_msg)));
        assertTrue(marked(screen));
        click(ask.findViewById(R.id.tv_positive_button));
        assertFalse(marked(screen));
    }

    @Test
    public void theSameGamesCodeAddsATicketAnotherGamesIsRefusedAndAForeignCodeLeavesNoLoader() throws Exception {
        GenerateTicketActivity screen = tickets(false);
        RecyclerView list = screen.findViewById(R.id.rv_ticket);
        // Each press of generate starts a scan. A code with serverId and Friday adds a second
        // ticket, labelled ticket_no + "2", and a second HousieTicket row.
        click(screen.findViewById(R.id.tv_generate_ticket));
        scan(screen, HousieKit.qr(serverId, "Friday"));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(screen.getString(R.string.ticket_no) + "2", text(row(list, 1, R.id.tv_ticket_no)));
        assertEquals(2, HousieTicket.count(HousieTicket.class));
        click(screen.findViewById(R.id.tv_generate_ticket));
        // A code for a different id and name is refused with a toast, and the ticket count stays
        // at 2.
        scan(screen, HousieKit.qr(serverId + "0", "Saturday"));
        assertEquals(screen.getString(R.string.ticket_not_generate), ShadowToast.getTextOfLatestToast());
        assertEquals(2, HousieTicket.count(HousieTicket.class));
        click(screen.findViewById(R.id.tv_generate_ticket));
        // A code that is not a game code must not leave a loader showing.
        scan(screen, "https://example.org/");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aServerErrorOnAnotherTicketHidesTheLoaderAndAddsNone() throws Exception {
        TestServer.withErrors(calls -> {
            GenerateTicketActivity screen = tickets(false);
            click(screen.findViewById(R.id.tv_generate_ticket));
            scan(screen, HousieKit.qr(serverId, "Friday"));
            Dialog loader = ShadowDialog.getLatestDialog();
            await(() -> !loader.isShowing());
            // After the failed call the list and the table still hold only the first ticket.
            assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_ticket)).getAdapter().getItemCount());
            assertEquals(1, HousieTicket.count(HousieTicket.class));
        });
    }

    @Test
    public void theHintShowsUntilDoNotRemindMe() {
        tickets(false);
        // The hint opens with the screen. Its negative button stores isTicketSelect, and after
        // that a restored screen opens no new dialog, so the latest dialog is still the same one.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hold_on_to_select_or_unselect_number),
                text(hint.findViewById(R.id.tv_dialog_msg)));
        click(hint.findViewById(R.id.tv_negative_button));
        assertTrue(new PrefUtils(RuntimeEnvironment.getApplication(), new Gson()).getBoolean("isTicketSelect"));
        tickets(true);
        assertSame(hint, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitSavesTheMarksAndRestoreBringsThemBack() {
        GenerateTicketActivity screen = tickets(false);
        cell(screen, 0, cell).performLongClick();
        screen.onBackPressed();
        // Back asks before leaving; idling the looper lets the exit dialog appear before its
        // message is read.
        idle();
        assertEquals(screen.getString(R.string.ticket_exit_dialog), customMessage(screen));
        confirm(screen);
        assertTrue(screen.isFinishing());
        // Marked numbers are saved as a string, and with one mark that string is just the number.
        assertEquals(String.valueOf(ticket.get(cell)), HousieTicket.listAll(HousieTicket.class).get(0).getTicketSelectNumberList());
        assertTrue(marked(tickets(true)));
    }
}
