/*
 * Sets up a new card housie game: the user enters a name, picks one to three decks and a prize
 * mode, and then starts the game. The three prize modes are multiple of 5, multiple of 3, or none,
 * where none relies on custom prizes. Custom prizes arrive through the public setCustomPrices.
 * They are kept both as a comma-joined string and as a list shown in the RecyclerView, and a deck
 * change trims the shown list to the new deck's limit. Switching prize mode while custom prizes
 * exist is routed to a confirmation dialog. Pressing start checks the name, then the amounts, then
 * shows a tooltip once for multi-deck games. After that it saves the game and its prize rows and
 * opens CardHousieGameActivity.
 */
package com.evnevel.cardHousie.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.adapter.CardHousiePriceAdapter;
import com.evnevel.cardHousie.ui.dialog.CustomPriceDialog;
import com.evnevel.cardHousie.ui.model.CustomPriceModel;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.cardHousie.CardHousiePriceMaster;
import com.evnevel.common.db.housie.GameMaster;
import com.evnevel.common.util.preference.PrefUtils;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.tooltip.OnDismissListener;
import com.tooltip.Tooltip;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartCardHousieActivity extends BaseActivity {

    /**
     * Number of decks, 1 to 3, set by the deck radio listener. It is stored with the game, passed
     * to the prize dialog, and decides whether the tooltip is shown.
     */
    private int deck = 1;
    /**
     * Prize mode: 1 is multiple of 5, 2 is multiple of 3, 3 is none. startNewGame looks it up as a
     * CardHousiePriceMaster id, so it relies on the three rows seeded in init having ids 1 to 3 in
     * that order.
     */
    public int priceId = 3;

    @BindView(R.id.et_housie_card_game_name)
    CustomEditText etHousieCardGameName;
    @BindView(R.id.rb_housie_card_one)
    RadioButton rbHousieCardOne;
    @BindView(R.id.rb_housie_card_two)
    RadioButton rbHousieCardTwo;
    @BindView(R.id.rb_housie_card_three)
    RadioButton rbHousieCardThree;
    @BindView(R.id.rg_housie_card_deck)
    RadioGroup rgHousieCardDeck;
    @BindView(R.id.rb_price_mul_5)
    RadioButton rbPriceMul5;
    @BindView(R.id.rb_price_mul_3)
    RadioButton rbPriceMul3;
    @BindView(R.id.tv_cancel)
    CustomTextView tvCancel;
    @BindView(R.id.tv_start_game)
    CustomTextView tvStartGame;
    @BindView(R.id.tv_custom_price)
    CustomTextView tvCustomPrice;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.rb_price_none)
    RadioButton rbPriceNone;
    @BindView(R.id.rv_price_and_amt)
    RecyclerView rvPriceAndAmt;
    @BindView(R.id.et_mul_5_price_amount)
    CustomEditText etMul5PriceAmount;
    @BindView(R.id.et_mul_3_price_amount)
    CustomEditText etMul3PriceAmount;
    @BindView(R.id.nsv_main)
    NestedScrollView nsvMain;
    /**
     * Custom prize numbers joined by commas, e.g. "10,20". An empty string counts as no custom
     * prize in checkIsPriceAmountEmpty, and the string is saved with the game.
     */
    String customPricesDb = "";
    /**
     * Set the first time start is pressed with more than one deck, so that the next press skips
     * the tooltip and starts the game.
     */
    private boolean isToolTipShow = false;
    /**
     * Scratch list that setCustomPrices clears and refills before joining it into customPricesDb.
     */
    List<String> customPriceStr = new ArrayList<>();
    /**
     * Prizes currently shown and later saved as rows. setCustomPrices replaces it with a new list
     * rather than changing it in place.
     */
    List<CustomPriceModel> allPriceAmountList = new ArrayList<>();
    /**
     * Deck-filtered subset of chosenPriceList. setCustomPrices compares against this exact object
     * to tell a filter pass from a new choice.
     */
    List<CustomPriceModel> newPriceAmountList = new ArrayList<>();
    /** The prizes last chosen in a dialog, kept whole while a smaller deck shows only some of them. */
    List<CustomPriceModel> chosenPriceList = new ArrayList<>();
    CardHousiePriceAdapter cardHousiePriceAdapter;
    /**
     * Rebuilt on each custom price click from the shown prizes flagged as selected.
     */
    List<CustomPriceModel> selectedPriceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, which is why the window setup comes
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_card_housie);
        // Binding must happen before init, because init attaches listeners to the bound views.
        ButterKnife.bind(this);
        AdsWrapper adsWrapper = new AdsWrapper.Builder().with(this).build();
        adsWrapper.requestBannerAd(adView);
        init();
    }

    /**
     * Seeds the three prize master rows once, then wires the deck and prize mode listeners.
     */
    private void init() {
        Gson gson = new Gson();
        PrefUtils prefUtils = new PrefUtils(this, gson);
        // The preference flag makes the seeding happen on the first run only, so later launches do
        // not add duplicate master rows.
        if (!prefUtils.getBoolean("isCustomPriceNameSave")) {
            CardHousiePriceMaster multiply5PriceMaster = new CardHousiePriceMaster();
            multiply5PriceMaster.setPriceName("Multiply of 5");
            multiply5PriceMaster.save();

            CardHousiePriceMaster multiply3PriceMaster = new CardHousiePriceMaster();
            multiply3PriceMaster.setPriceName("Multiply of 3");
            multiply3PriceMaster.save();

            CardHousiePriceMaster noneMaster = new CardHousiePriceMaster();
            noneMaster.setPriceName("None");
            noneMaster.save();

            prefUtils.setBoolean("isCustomPriceNameSave", true);
        }

        rgHousieCardDeck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the deck shows only the chosen custom prizes whose number fits the card
                // count; a larger deck brings the others back.
                // parseInt throws if a stored custom price is not an integer.
                if (checkedId == R.id.rb_housie_card_one) {
                    deck = 1;
                    if (!chosenPriceList.isEmpty()) {
                        newPriceAmountList.clear();
                        for (int i = 0; i < chosenPriceList.size(); i++) {
                            // Limits are 52, 104 and 156 for one to three decks. For example, with
                            // chosen prizes 20, 60 and 100, deck 1 keeps only 20 while deck 2
                            // keeps all three. Passing newPriceAmountList leaves chosenPriceList
                            // whole, so a later larger deck can restore the dropped prizes.
                            if (Integer.parseInt(chosenPriceList.get(i).getCustomPrice()) <= 52) {
                                newPriceAmountList.add(chosenPriceList.get(i));
                            }
                        }
                        setCustomPrices(newPriceAmountList);
                    }
                } else if (checkedId == R.id.rb_housie_card_two) {
                    deck = 2;
                    if (!chosenPriceList.isEmpty()) {
                        newPriceAmountList.clear();
                        for (int i = 0; i < chosenPriceList.size(); i++) {
                            if (Integer.parseInt(chosenPriceList.get(i).getCustomPrice()) <= 104) {
                                newPriceAmountList.add(chosenPriceList.get(i));
                            }
                        }
                        setCustomPrices(newPriceAmountList);
                    }
                } else if (checkedId == R.id.rb_housie_card_three) {
                    deck = 3;
                    if (!chosenPriceList.isEmpty()) {
                        newPriceAmountList.clear();
                        for (int i = 0; i < chosenPriceList.size(); i++) {
                            if (Integer.parseInt(chosenPriceList.get(i).getCustomPrice()) <= 156) {
                                newPriceAmountList.add(chosenPriceList.get(i));
                            }
                        }
                        setCustomPrices(newPriceAmountList);
                    }
                }
            }
        });

        rbPriceNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the mode already in effect does nothing.
                if (priceId == 3) {
                    return;
                }
                if (!chosenPriceList.isEmpty()) {
                    // Undoes the check this click just made and hands the switch to the
                    // confirmation dialog with target mode 3. This happens because switching modes
                    // while custom prizes exist must be confirmed first.
                    rbPriceNone.setChecked(false);
                    openDialog(R.string.custom_price_change, 3);
                } else {
                    // With no custom prizes the switch is direct. The other two buttons are
                    // unchecked here and both amount fields are hidden and emptied.
                    priceId = 3;
                    rbPriceMul5.setChecked(false);
                    rbPriceMul3.setChecked(false);
                    etMul5PriceAmount.setVisibility(View.INVISIBLE);
                    etMul3PriceAmount.setVisibility(View.INVISIBLE);
                    etMul5PriceAmount.setText("");
                    etMul3PriceAmount.setText("");
                }
            }
        });

        rbPriceMul5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceId == 1) {
                    return;
                }
                // Same confirmation path as the none button, with target mode 1.
                if (!chosenPriceList.isEmpty()) {
                    rbPriceMul5.setChecked(false);
                    openDialog(R.string.custom_price_change, 1);
                } else {
                    priceId = 1;
                    rbPriceNone.setChecked(false);
                    rbPriceMul3.setChecked(false);
                    etMul3PriceAmount.setVisibility(View.INVISIBLE);
                    etMul3PriceAmount.setText("");
                    // Only the field for the chosen multiple stays visible. The other is hidden
                    // and cleared so that a stale amount is not checked or saved.
                    etMul5PriceAmount.setVisibility(View.VISIBLE);
                }
            }
        });

        rbPriceMul3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceId == 2) {
                    return;
                }
                // Same confirmation path, with target mode 2.
                if (!chosenPriceList.isEmpty()) {
                    rbPriceMul3.setChecked(false);
                    openDialog(R.string.custom_price_change, 2);
                } else {
                    priceId = 2;
                    rbPriceNone.setChecked(false);
                    rbPriceMul5.setChecked(false);
                    etMul5PriceAmount.setVisibility(View.INVISIBLE);
                    etMul5PriceAmount.setText("");
                    etMul3PriceAmount.setVisibility(View.VISIBLE);
                }
            }
        });

        etMul3PriceAmount.addTextChangedListener(new InitialTextWatcher(etMul3PriceAmount, "0"));
        etMul5PriceAmount.addTextChangedListener(new InitialTextWatcher(etMul5PriceAmount, "0"));
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It opens the cancel confirmation, passing 0 as the target
        // mode, and the cancel button routes here too.
        openDialog(R.string.card_housie_cancel_dialog, 0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_start_game, R.id.tv_custom_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_start_game:
                // Start runs three checks in order: a game name, then the prize amounts, then the
                // tooltip gate. The first failure stops the press.
                if (!isGameValid()) {
                    return;
                }
                if (!checkIsPriceAmountEmpty()) {
                    return;
                }
                if (isToolTipShow) {
                    startNewGame();
                } else {
                    showToolTip();
                }
                break;
            case R.id.tv_custom_price:
                // Maps the prize mode to the dialog's prize type: mode 1 gives 5, mode 2 gives 3,
                // and mode 3 keeps 1.
                int priceType = 1;
                if (priceId == 1) {
                    priceType = 5;
                } else if (priceId == 2) {
                    priceType = 3;
                }
                // Only prizes flagged as selected in the current list are handed to the dialog,
                // along with the deck count that bounds its choices.
                selectedPriceList = new ArrayList<>();
                for (int i = 0; i < allPriceAmountList.size(); i++) {
                    if (allPriceAmountList.get(i).isSelected()) {
                        selectedPriceList.add(allPriceAmountList.get(i));
                    }
                }

                CustomPriceDialog priceDialog = new CustomPriceDialog();
                priceDialog.setCancelable(false);
                priceDialog.setData(this, deck, priceType, selectedPriceList);
                priceDialog.show(getSupportFragmentManager(), StartCardHousieActivity.class.getName());
                break;
        }

    }

    /**
     * Replaces the custom prize state. The list is copied into a new ArrayList, so the caller may
     * reuse or clear its own list, as the deck listener does with newPriceAmountList. Any other
     * list is a new choice and is also kept as chosenPriceList. An empty list leaves
     * customPricesDb as "".
     */
    public void setCustomPrices(List<CustomPriceModel> allPriceAmountList) {
        // Builds the comma string from each prize's custom price in list order, e.g. prizes 10 and
        // 20 give "10,20".
        customPriceStr.clear();
        for (int i = 0; i < allPriceAmountList.size(); i++) {
            customPriceStr.add(allPriceAmountList.get(i).getCustomPrice());
        }
        customPricesDb = TextUtils.join(",", customPriceStr);
        this.allPriceAmountList = new ArrayList<>();
        this.allPriceAmountList.addAll(allPriceAmountList);
        if (allPriceAmountList != newPriceAmountList) {
            chosenPriceList = new ArrayList<>(allPriceAmountList);
        }
        // A fresh layout manager and adapter are set on every call, instead of notifying the old
        // adapter, so the view always wraps this.allPriceAmountList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPriceAndAmt.setLayoutManager(linearLayoutManager);
        cardHousiePriceAdapter = new CardHousiePriceAdapter(this.allPriceAmountList);
        rvPriceAndAmt.setAdapter(cardHousiePriceAdapter);
    }


    /**
     * Returns true when the setup may proceed, and false after a toast for the first gap found. In
     * mode 3 at least one custom prize is required. Modes 1 and 2 need their amount field filled.
     * In every mode, each custom prize must have an amount, so mode 1 with prizes 10 and 20 fails
     * if prize 20 has no amount.
     */
    private boolean checkIsPriceAmountEmpty() {
        if (priceId == 3 && TextUtils.isEmpty(customPricesDb)) {
            Toast.makeText(StartCardHousieActivity.this, R.string.select_price, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (priceId == 1) {
            if (TextUtils.isEmpty(etMul5PriceAmount.getText().toString().trim())) {
                Toast.makeText(StartCardHousieActivity.this, R.string.enter_price_amount_mul5, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (priceId == 2) {
            if (TextUtils.isEmpty(etMul3PriceAmount.getText().toString().trim())) {
                Toast.makeText(StartCardHousieActivity.this, R.string.enter_price_amount_mul3, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        for (int i = 0; i < allPriceAmountList.size(); i++) {
            if (TextUtils.isEmpty(allPriceAmountList.get(i).getPriceAmount())) {
                Toast.makeText(StartCardHousieActivity.this, R.string.enter_price_amount, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Saves the game, then one prize row per prize, then replaces this screen with the game
     * screen.
     */
    private void startNewGame() {
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        Date date = new Date();

        // If either lookup returns null, the getId calls below throw a NullPointerException before
        // anything is saved.
        GameMaster gameMaster = GameMaster.findById(GameMaster.class, 4);
        CardHousiePriceMaster priceMaster = CardHousiePriceMaster.findById(CardHousiePriceMaster.class, priceId);

        CardHousieGame game = new CardHousieGame(gameMaster.getId(), etHousieCardGameName.getText().toString().trim(), deck,
                dateFormat.format(date), timeFormat.format(date), "-", -1, priceMaster.getId(), customPricesDb);
        game.save();

        List<CardHousieGame> cardHousieGames = CardHousieGame.listAll(CardHousieGame.class);
        // The new game's id is taken from the last row of listAll. This relies on the game just
        // saved being returned last.
        Long gameId = cardHousieGames.get(cardHousieGames.size() - 1).getId();
        // A multiple mode adds one extra prize row, named from resources, with the typed amount.
        // Custom prize rows follow for any mode.
        if (priceId == 1) {
            CardHousiePrice multiply5Prize = new CardHousiePrice(gameMaster.getId(), gameId,
                    getResources().getString(R.string.price_mul_5), etMul5PriceAmount.getText().toString().trim());
            multiply5Prize.save();
        } else if (priceId == 2) {
            CardHousiePrice multiply3Prize = new CardHousiePrice(gameMaster.getId(), gameId,
                    getResources().getString(R.string.price_mul_3), etMul3PriceAmount.getText().toString().trim());
            multiply3Prize.save();
        }

        for (int i = 0; i < allPriceAmountList.size(); i++) {
            CardHousiePrice customPrice = new CardHousiePrice(gameMaster.getId(), gameId,
                    allPriceAmountList.get(i).getCustomPrice(), allPriceAmountList.get(i).getPriceAmount());
            customPrice.save();
        }
        Intent intent = new Intent(StartCardHousieActivity.this, CardHousieGameActivity.class);
        startActivity(intent);
        // finish removes this screen, so back from the game does not return to setup.
        finish();
    }

    private void showToolTip() {
        // Only multi-deck games show the tooltip, anchored to the deck group. The scroll to the
        // top keeps that group in view, and a single deck starts at once.
        if (deck > 1) {
            isToolTipShow = true;
            new Tooltip.Builder(rgHousieCardDeck)
                    .setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMoreDarkGrey))
                    .setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite))
                    .setCancelable(true)
                    .setGravity(Gravity.END)
                    .setDismissOnClick(true)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .setText(R.string.tool_tip_msg)
                    .show();
            nsvMain.scrollTo(0, 0);
        } else {
            startNewGame();
        }
    }

    private boolean isGameValid() {
        // The name is trimmed, so a name made only of spaces is rejected.
        String gameName = etHousieCardGameName.getText().toString().trim();
        if (TextUtils.isEmpty(gameName)) {
            showToast(R.string.err_empty_game_name);
            return false;
        }
        return true;
    }

    /**
     * The parameter shadows the field. The dialog gets the current mode from this.priceId and the
     * requested mode from the parameter, along with the three mode buttons and both amount fields.
     */
    private void openDialog(int dialogMsg, int priceId) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.setText(dialogMsg);
        customDialog.setCancelable(false);
        customDialog.setStartCardHousieActivity(this, rbPriceMul5, rbPriceMul3, rbPriceNone, this.priceId, priceId, etMul5PriceAmount, etMul3PriceAmount);
        customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());

    }
}
