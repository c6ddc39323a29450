/*
 * Robolectric tests fill in the Card Housie set-up form, then tap start. The form covers the game
 * name, the deck count, a prize scheme with its amount field, and custom prize positions picked in
 * a dialog. The tests check the toast naming the first missing entry, the saved CardHousieGame and
 * CardHousiePrice rows, and the game screen that is started. setUp saves four GameMaster rows and
 * then builds a fresh activity, so those rows are in the database when the screen is created.
 * Positions picked in the dialog become a sorted list of position and amount rows, which the
 * helpers read back as text.
 */
package com.evnevel.cardHousie;

import static com.evnevel.cardHousie.Screens.answer;
import static com.evnevel.cardHousie.Screens.click;
import static com.evnevel.cardHousie.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.activity.CardHousieGameActivity;
import com.evnevel.cardHousie.ui.activity.StartCardHousieActivity;
import com.evnevel.cardHousie.ui.dialog.CustomPriceDialog;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.housie.GameMaster;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The set-up screen: name, decks, prize scheme, custom prize positions, checks and start. */
@RunWith(RobolectricTestRunner.class)
public class CardHousieSetupTest {

    /**
     * Rebuilt for every test in setUp.
     */
    private StartCardHousieActivity activity;

    @Before
    public void setUp() {
        for (String name : new String[]{"housie", "_3_of_spades", "judgement", "card_housie"}) {
            new GameMaster(name).save();
        }
        activity = Robolectric.buildActivity(StartCardHousieActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the custom prize dialog, ticks the given positions, then taps OK or Cancel. */
    private GridView pick(boolean ok, String... positions) {
        click(activity.findViewById(R.id.tv_custom_price));
        // The dialog is found under the activity's class name as its tag, not under the dialog's
        // own class name.
        View view = Screens.dialog(activity, CustomPriceDialog.class, StartCardHousieActivity.class.getName()).getView();
        GridView grid = view.findViewById(R.id.gv_custom_price);
        for (String position : positions) {
            // getPosition gives the index of a label in the grid's adapter, so every label passed
            // in must be present in the grid.
            shadowOf(grid).performItemClick(((ArrayAdapter<String>) grid.getAdapter()).getPosition(position));
        }
        click(view.findViewById(ok ? R.id.tv_custom_price_ok : R.id.tv_custom_price_cancel));
        // The grid is returned after the dialog closes, so callers can still read its item count
        // and ticks.
        return grid;
    }

    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.rv_price_and_amt);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row reads as "position=amount", for example "4=20", and an empty amount gives
            // "4=".
            rows.add(text(row, R.id.tv_custom_price_no) + "=" + text(row, R.id.et_custom_price_amount));
        }
        return rows;
    }

    private void amount(int row, String amount) {
        activity.<RecyclerView>findViewById(R.id.rv_price_and_amt).findViewHolderForAdapterPosition(row)
                .itemView.<EditText>findViewById(R.id.et_custom_price_amount).setText(amount);
    }

    private void start(String message) {
        click(activity.findViewById(R.id.tv_start_game));
        // ShadowToast keeps only the latest toast, so each check has to follow the tap that raised
        // it.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startsTheGameAsSetUp() {
        // The padded name is saved trimmed.
        type(R.id.et_housie_card_game_name, " Friday ");
        click(activity.findViewById(R.id.rb_price_mul_5));
        // Choosing the multiples-of-5 scheme shows its amount field.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_mul_5_price_amount).getVisibility());
        type(R.id.et_mul_5_price_amount, "50");
        GridView grid = pick(true, "7");
        // With one deck and this scheme the grid lists 42 positions, and 5 is not among them.
        assertEquals(42, grid.getCount());
        assertEquals(-1, ((ArrayAdapter<String>) grid.getAdapter()).getPosition("5"));
        amount(0, "100");
        click(activity.findViewById(R.id.tv_start_game));

        CardHousieGame game = CardHousieGame.listAll(CardHousieGame.class).get(0);
        assertEquals("Friday", game.getGameName());
        assertEquals(1, game.getNoOfDeck());
        // The multiples-of-5 scheme is stored as price id 1. In a later test the multiples-of-3
        // scheme is stored as 2.
        assertEquals(1, game.getPriceId());
        assertEquals("7", game.getCustomPrices());
        // A new game starts with -1 as its declared number.
        assertEquals(-1, game.getDecleardNo());
        List<CardHousiePrice> prices = CardHousiePrice.listAll(CardHousiePrice.class);
        // The scheme's amount is saved as the first prize row, labelled "Multiply of 5", ahead of
        // the custom positions.
        assertEquals("Multiply of 5=50", prices.get(0).getPrice_no() + "=" + prices.get(0).getPriceAmount());
        assertEquals("7=100", prices.get(1).getPrice_no() + "=" + prices.get(1).getPriceAmount());
        assertEquals(CardHousieGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Starting also finishes the set-up screen after the game screen is launched.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customPrizePositionsKeepTheirAmountsAndFitTheDecks() {
        click(activity.findViewById(R.id.rb_housie_card_two));
        // Two decks give 104 positions. The picks come back in ascending order, so 4 comes before
        // 100.
        assertEquals(104, pick(true, "100", "4").getCount());
        assertEquals("[4=, 100=]", rows().toString());
        amount(0, "20");
        // Reopening the dialog keeps the earlier picks ticked, at indexes 3 and 99. Adding 1 keeps
        // the amount 20 already typed for 4.
        GridView grid = pick(true, "1");
        assertTrue(grid.isItemChecked(3) && grid.isItemChecked(99));
        assertEquals("[1=, 4=20, 100=]", rows().toString());
        // Cancel throws away the tick on 2 and leaves the rows as they were.
        pick(false, "2");
        assertEquals("[1=, 4=20, 100=]", rows().toString());
        click(activity.findViewById(R.id.rb_housie_card_one));
        // Going to one deck drops the 100 row, and going back to two decks restores it. The picks
        // are kept across deck changes, and only those in range are shown.
        assertEquals("[1=, 4=20]", rows().toString());
        click(activity.findViewById(R.id.rb_housie_card_two));
        assertEquals("[1=, 4=20, 100=]", rows().toString());
    }

    @Test
    public void changingTheSchemeClearsCustomPrizesOnlyWhenConfirmed() {
        click(activity.findViewById(R.id.rb_price_mul_5));
        click(activity.findViewById(R.id.rb_price_none));
        // Leaving the multiples-of-5 scheme makes its amount field invisible, not gone.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.et_mul_5_price_amount).getVisibility());
        pick(true, "7");
        RadioButton mul3 = activity.findViewById(R.id.rb_price_mul_3);
        click(mul3);
        // Changing the scheme while custom prizes are picked asks first. Answering No keeps the
        // old scheme and the picks.
        assertEquals(activity.getString(R.string.custom_price_change), answer(activity, false));
        assertFalse(mul3.isChecked());
        assertEquals("[7=]", rows().toString());

        click(mul3);
        // Answering Yes switches the scheme, shows its amount field, sets priceId to 2 and clears
        // every custom row.
        answer(activity, true);
        assertTrue(mul3.isChecked());
        assertFalse(activity.<RadioButton>findViewById(R.id.rb_price_none).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_mul_3_price_amount).getVisibility());
        assertEquals(2, activity.priceId);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void eachCheckTellsWhatIsMissing() {
        // The checks run in a fixed order: name, scheme, the chosen scheme's amount, then an
        // amount for each custom position. Each start shows only the first failure.
        start(activity.getString(R.string.err_empty_game_name));
        type(R.id.et_housie_card_game_name, "Friday");
        start(activity.getString(R.string.select_price));
        click(activity.findViewById(R.id.rb_price_mul_5));
        start(activity.getString(R.string.enter_price_amount_mul5));
        // With no custom prizes picked, the scheme changes without the confirmation dialog.
        click(activity.findViewById(R.id.rb_price_mul_3));
        start(activity.getString(R.string.enter_price_amount_mul3));
        type(R.id.et_mul_3_price_amount, "30");
        pick(true, "7");
        start(activity.getString(R.string.enter_price_amount));
        // None of the failed starts saved a game.
        assertEquals(0, CardHousieGame.count(CardHousieGame.class));
    }

    @Test
    public void moreThanOneDeckShowsTheTooltipBeforeStarting() {
        type(R.id.et_housie_card_game_name, "Friday");
        click(activity.findViewById(R.id.rb_housie_card_three));
        click(activity.findViewById(R.id.rb_price_mul_3));
        type(R.id.et_mul_3_price_amount, "30");
        click(activity.findViewById(R.id.tv_start_game));
        // With more than one deck, the first tap on start shows a tooltip popup instead of
        // starting.
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(activity.getString(R.string.tool_tip_msg), tip.getText().toString());
        assertEquals(0, CardHousieGame.count(CardHousieGame.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The second tap starts the game, so the tooltip holds back only the first tap.
        click(activity.findViewById(R.id.tv_start_game));
        assertEquals(3, CardHousieGame.listAll(CardHousieGame.class).get(0).getNoOfDeck());
    }
}
