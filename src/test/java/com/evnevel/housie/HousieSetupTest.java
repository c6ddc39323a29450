/*
 * Drives the host's game-setup screen under Robolectric against the server prepared by
 * HousieKit.onServer. It checks the order of the start checks, how chosen prices add up into the
 * game amount, and the naming rules of the new-price dialog. It also checks that a price row's
 * check state survives view recycling, and covers the start, cancel and server-error paths.
 * Helpers open the price dialog through the add-price icon, type amounts into its rows and confirm
 * it, so later assertions read the setup screen's own list and total. HousiePrice,
 * HousiePriceMaster and HousieGame counts are checked beside the UI to show what each action
 * stored.
 */
package com.evnevel.housie;

import static com.evnevel.housie.HousieKit.await;
import static com.evnevel.housie.HousieKit.click;
import static com.evnevel.housie.HousieKit.confirm;
import static com.evnevel.housie.HousieKit.dialog;
import static com.evnevel.housie.HousieKit.row;
import static com.evnevel.housie.HousieKit.scrollTo;
import static com.evnevel.housie.HousieKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.TestServer;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.db.housie.HousiePriceMaster;
import com.evnevel.housie.ui.activity.AddPriceActivity;
import com.evnevel.housie.ui.activity.HousieDashboardActivity;
import com.evnevel.housie.ui.dialog.NewPriceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Setting up a hosted game: its name, players and prices, then the start. */
@RunWith(RobolectricTestRunner.class)
public class HousieSetupTest {

    /**
     * Screen under test, built in setUp; the server-error test builds it again inside
     * TestServer.withErrors so that screen is created while the errors are in effect.
     */
    private AddPriceActivity setup;

    @Before
    public void setUp() throws Exception {
        // onServer runs before the activity is built, so the activity is created with it already
        // in place.
        HousieKit.onServer();
        setup = Robolectric.buildActivity(AddPriceActivity.class).setup().get();
    }

    /**
     * Returns the fragment that HousieKit.dialog finds on the setup screen under the
     * AddPriceActivity class name, after the add-price icon has been clicked.
     */
    private DialogFragment openPrices() {
        click(setup.findViewById(R.id.iv_add_price));
        return dialog(setup, AddPriceActivity.class.getName());
    }

    /** Types the amounts into the first rows of the price dialog and takes them. */
    private void choosePrices(String... amounts) {
        // Amount i goes into row i, so choosePrices("100", "50") fills rows 0 and 1. The price
        // names on those rows come from the dialog's own list order, and the next test reads row 0
        // back as "Quick 7".
        View prices = openPrices().getView();
        for (int i = 0; i < amounts.length; i++) {
            ((EditText) row(prices.findViewById(R.id.rv_add_price), i, R.id.et_price_amount)).setText(amounts[i]);
        }
        // OK hands the filled rows back to the setup screen. In the next test two amounts become
        // two chosen prices and two HousiePrice rows, since removing one leaves a count of 1.
        click(prices.findViewById(R.id.tv_dialog_ok));
    }

    private void type(int field, String value) {
        ((EditText) setup.findViewById(field)).setText(value);
    }

    /**
     * Reads only the latest toast, so each call must come right after the action whose message it
     * expects.
     */
    private void assertToast(int message) {
        assertEquals(setup.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startChecksTheNameThenThePlayersThenThePrices() {
        click(setup.findViewById(R.id.tv_start_game));
        assertToast(R.string.please_enter_game_name);
        type(R.id.et_game_name, "Friday");
        click(setup.findViewById(R.id.tv_start_game));
        assertToast(R.string.please_enter_game_players);
        type(R.id.et_game_players, "10");
        click(setup.findViewById(R.id.tv_start_game));
        assertToast(R.string.please_add_at_least_one_price);
    }

    @Test
    public void pricesChosenWithAmountsAddUpAndARemovedOneIsTakenOff() {
        choosePrices("100", "50");
        RecyclerView chosen = setup.findViewById(R.id.rv_add_price);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        assertEquals("Quick 7", text(row(chosen, 0, R.id.tv_price_name)));
        assertEquals("Rs 100", text(row(chosen, 0, R.id.tv_price_amount)));
        // The game amount is the sum of the chosen amounts: 100 + 50 shows as "Rs 150".
        assertEquals("Rs 150", text(setup.findViewById(R.id.et_game_amount)));
        // Removing asks first, and confirm accepts. Taking off row 0, the 100, leaves "Rs 50", one
        // list item and one HousiePrice row.
        click(row(chosen, 0, R.id.tv_remove_price));
        confirm(setup);
        assertEquals("Rs 50", text(setup.findViewById(R.id.et_game_amount)));
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertEquals(1, HousiePrice.count(HousiePrice.class));
    }

    @Test
    public void aNewPriceNameMustBeGivenAndNotTakenYet() {
        // The new-price dialog refuses an empty name, and refuses a name already in the list.
        View prices = openPrices().getView();
        click(prices.findViewById(R.id.tv_dialog_new_price));
        View newPrice = dialog(setup, NewPriceDialog.class.getName()).getView();
        click(newPrice.findViewById(R.id.tv_dialog_own_ok));
        assertToast(R.string.please_enter_new_price_name);
        ((EditText) newPrice.findViewById(R.id.et_enter_new_price)).setText("QUICK 7");
        click(newPrice.findViewById(R.id.tv_dialog_own_ok));
        assertToast(R.string.price_already_added);
        ((EditText) newPrice.findViewById(R.id.et_enter_new_price)).setText(" Corners ");
        click(newPrice.findViewById(R.id.tv_dialog_own_ok));
        // A valid name closes the new-price dialog, so no fragment is left under its tag.
        assertNull(setup.getSupportFragmentManager().findFragmentByTag(NewPriceDialog.class.getName()));
        // Eleven masters after one addition means ten were listed before, and the new one lands at
        // row 10, the end of the list.
        assertEquals(11, HousiePriceMaster.count(HousiePriceMaster.class));
        assertEquals("Corners", text(row(prices.findViewById(R.id.rv_add_price), 10, R.id.tv_price_name)));
        click(prices.findViewById(R.id.tv_dialog_new_price));
        newPrice = dialog(setup, NewPriceDialog.class.getName()).getView();
        ((EditText) newPrice.findViewById(R.id.et_enter_new_price)).setText("corners");
        click(newPrice.findViewById(R.id.tv_dialog_own_ok));
        assertToast(R.string.price_already_added);
        assertEquals(11, HousiePriceMaster.count(HousiePriceMaster.class));
    }

    @Test
    public void aPriceUncheckedAfterItsAmountStaysUncheckedWhenScrolledBackTo() {
        View prices = openPrices().getView();
        RecyclerView list = prices.findViewById(R.id.rv_add_price);
        // Row 0 must be laid out before its views can be reached through
        // findViewHolderForAdapterPosition.
        scrollTo(list, 0);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_price_amount)).setText("100");
        // After the amount is typed, a tap on the row's name area leaves the row unchecked, which
        // is the state the test expects to persist.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check_price_name));
        // Scrolling to row 9 and back through 5 to 0 moves row 0 off screen and back, so its view
        // can be recycled and bound again from the adapter's state.
        scrollTo(list, 9);
        scrollTo(list, 5);
        scrollTo(list, 0);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100", text(first.findViewById(R.id.et_price_amount)));
        // The typed amount is kept but the row stays unchecked. Pressing OK then takes no price,
        // and the setup list stays GONE.
        assertFalse(((CheckBox) first.findViewById(R.id.cb_price_name)).isChecked());
        click(prices.findViewById(R.id.tv_dialog_ok));
        assertEquals(View.GONE, setup.findViewById(R.id.rv_add_price).getVisibility());
    }

    @Test
    public void aServerErrorOnStartHidesTheLoaderAndSavesNoGame() throws Exception {
        HousieKit.saveGameMasters();
        TestServer.withErrors(calls -> {
            setup = Robolectric.buildActivity(AddPriceActivity.class).setup().get();
            type(R.id.et_game_name, "Friday");
            type(R.id.et_game_players, "10");
            choosePrices("100");
            click(setup.findViewById(R.id.tv_start_game));
            // The latest dialog right after the start click is taken as the loader, and the await
            // waits until it closes.
            Dialog loader = ShadowDialog.getLatestDialog();
            await(() -> !loader.isShowing());
            assertToast(R.string.please_check_your_internet_connection);
            // After the failed call the screen stays open, shows the connection toast and writes
            // no HousieGame row.
            assertFalse(setup.isFinishing());
            assertEquals(0, HousieGame.count(HousieGame.class));
        });
    }

    @Test
    public void cancelDropsTheChosenPricesAndLeaves() {
        choosePrices("100");
        // Cancel asks first; once confirmed, the chosen price rows are deleted and the screen
        // finishes.
        click(setup.findViewById(R.id.tv_cancel));
        confirm(setup);
        assertEquals(0, HousiePrice.count(HousiePrice.class));
        assertTrue(setup.isFinishing());
    }

    @Test
    public void startSavesTheGameOnTheServerThenOpensTheDraw() throws Exception {
        HousieKit.saveGameMasters();
        type(R.id.et_game_name, "Friday");
        // The players count "010" is saved as "10", so leading zeros are dropped before storing.
        type(R.id.et_game_players, "010");
        choosePrices("100");
        click(setup.findViewById(R.id.tv_start_game));
        // Start finishes asynchronously, so the test waits until the screen is finishing before it
        // reads the database.
        await(setup::isFinishing);
        HousieGame game = HousieGame.listAll(HousieGame.class).get(0);
        assertEquals("Friday", game.getGameName());
        assertEquals("10", game.getGamePlayers());
        // The saved game and price each carry a server id that differs from the value checked,
        // which shows the server's replies were stored.
        assertNotEquals("00", game.getGameServerId());
        HousiePrice price = HousiePrice.listAll(HousiePrice.class).get(0);
        // The price links to its game through the game's local row id.
        assertEquals(game.getId(), price.getHousieGameId());
        assertNotEquals("0", price.getPriceServerId());
        // On success the next screen started is the dashboard.
        assertEquals(HousieDashboardActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }
}
