/*
 * Runs one card-calling session. It loads the most recent saved CardHousieGame and then does one
 * of two things: for a new game it builds and shuffles a fresh list of card codes for the deck
 * count, and for an old game it resumes from the stored shuffled list and called position. Each
 * tap reveals one card, which is saved to the game row, shown as an image, optionally spoken
 * through TextToSpeech, and checked against the prize rules. Those rules are every fifth or third
 * position, or a comma-separated list of custom positions, and a match prompts for a winner's
 * name. The stored order string, the called index (-1 before the first card) and the cards array
 * split from it are the shared state every display and prize method indexes into, so init or
 * shuffleList must set them before any card is shown. Interstitial ads are preloaded, reloaded
 * after closing, and shown after every second saved winner.
 */
package com.evnevel.cardHousie.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.adapter.CardHousieWinnerAdapter;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.cardHousie.CardHousieWinner;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Holds the bound views, the loaded game row and the session counters; delayed steps are posted
 * with new Handler() created on the main thread, so they run back on it.
 */
public class CardHousieGameActivity extends BaseActivity {

    private final static String TAG = "CardHousieGameActivity";
    @BindView(R.id.tv_game_name_card_housie)
    CustomTextView tvGameNameCardHousie;
    @BindView(R.id.iv_pre_card_housie)
    AppCompatImageView ivPreCardHousie;
    @BindView(R.id.iv_current_card_housie)
    AppCompatImageView ivCurrentCardHousie;
    @BindView(R.id.tv_position)
    CustomTextView tvPosition;
    @BindView(R.id.tv_deck_no)
    CustomTextView tvDeckNo;
    @BindView(R.id.ll_next_card)
    LinearLayout llNextCard;
    @BindView(R.id.tv_next_card_card_housie)
    CustomTextView tvNextCardCardHousie;
    @BindView(R.id.iv_sound)
    AppCompatImageView ivSound;
    /**
     * True when the starting intent carries card_housie_old_game set to true; it makes init
     * restore saved state instead of shuffling, and makes shuffleList rebuild cardList before
     * shuffling.
     */
    public boolean isOldGame = false;
    /**
     * Price rows for this game, loaded once in init and searched by findPriceAmount to attach an
     * amount to each winner.
     */
    List<CardHousiePrice> cardHousiePriceAmountList;
    /**
     * gameId keys every winner and price query; masterGameId is only copied into each saved winner
     * row.
     */
    Long masterGameId, gameId;
    /**
     * Shuffled card codes split from the game's stored list; index i is the card at called
     * position i + 1, so there are 52 entries per deck.
     */
    String[] cards;
    /**
     * Read from the database when the activity object is constructed, before onCreate runs; init
     * takes its last element as the current game.
     */
    List<CardHousieGame> cardHousieGames = CardHousieGame.listAll(CardHousieGame.class);
    /**
     * Winners already saved for this game, loaded in init and read only by setPreviousWinner.
     */
    List<CardHousieWinner> winnerList = new ArrayList<>();
    private InterstitialAd mInterstitial;
    private CardHousieGame mGame;
    /**
     * Sound starts on; setSound flips it, and init and onPause use it to decide whether to
     * recreate or shut down the speech engine.
     */
    private boolean soundStatus = true;
    /**
     * Replaced with a new engine by every speakOut call and shut down by speakOff.
     */
    private TextToSpeech textToSpeech;
    /**
     * Working list of codes made of deck number, suit letter and rank 1 to 13, for example 2H12;
     * filled only for a new game or when shuffleList rebuilds it after a resume.
     */
    private ArrayList<String> cardList;
    /**
     * Deck count copied from the game row; it bounds the code-building loops and the deck search
     * in showCard.
     */
    private int deck;
    /**
     * Interval of the periodic prize: 5 for price id 1, 3 for price id 2, otherwise 1, which
     * setWinner treats as no periodic prize and checks only custom positions.
     */
    private int divider = 1;
    /**
     * Counts saved winners in this activity instance starting at 1; an ad is shown when it is even
     * before incrementing, which is on the 2nd, 4th and later even-numbered winners.
     */
    private int advertiseAfterWinnerNameAdded = 1;
    /**
     * Comma-separated 1-based called positions that carry a custom prize, parsed into
     * customPriceList in init; an empty string leaves that list empty.
     */
    String customPriceListStr = "";
    List<Integer> customPriceList = new ArrayList<>();

    /**
     * Sets up a full-screen window, binds views, starts loading an interstitial ad, then starts
     * the game as new or resumed depending on the intent extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android rejects it once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_card_housie_game);
        // Binding after setContentView fills the @BindView fields that init and every display
        // method use.
        ButterKnife.bind(this);

        // Interstitial Ad
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts at creation so an ad can already be ready when showInterstitial checks
        // isLoaded.
        mInterstitial.loadAd(adRequest);
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // An interstitial can be shown only once, so a new request is loaded as soon as
                // the shown one closes, keeping one ready for the next winner.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitial.loadAd(adRequest);
            }
        });

        // Without the extra, isOldGame keeps its default false and a new shuffle is made.
        if (getIntent().hasExtra("card_housie_old_game")) {
            isOldGame = getIntent().getBooleanExtra("card_housie_old_game", false);
        }
        init(isOldGame);
    }

    /**
     * Back is intercepted and only opens the exit confirmation dialog; super is not called here,
     * so the screen is not closed directly.
     */
    @Override
    public void onBackPressed() {
        openDialog(R.string.card_housie_exit_dialog);
    }

    /**
     * Prepares speech, loads the latest game with its winners and prices, and parses the prize
     * rules. It then either restores the last called state or builds and shuffles a new card list.
     * At least one game row must exist, since get(size - 1) throws on an empty list.
     */
    private void init(boolean isOldGame) {
        // Creates or shuts down the speech engine to match soundStatus before any card is shown.
        if (soundStatus) {
            speakOut();
        } else {
            speakOff();
        }
        // Starts empty; only the new-game branch below fills it.
        cardList = new ArrayList<>();

        // The last row returned by listAll is taken as the current game.
        mGame = cardHousieGames.get(cardHousieGames.size() - 1);

        deck = mGame.getNoOfDeck();

        masterGameId = mGame.getGameMasterId();
        gameId = mGame.getId();
        customPriceListStr = mGame.getCustomPrices();
        // Both queries filter on gameId, so winners and prices of other games are never mixed in.
        winnerList = CardHousieWinner.findWithQuery(CardHousieWinner.class,
                "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(gameId));
        cardHousiePriceAmountList = CardHousiePrice.findWithQuery(CardHousiePrice.class,
                "SELECT * FROM CARD_HOUSIE_PRICE WHERE GAME_ID = ?", String.valueOf(gameId));


        // Each comma-separated piece must parse as an integer, or parseInt throws
        // NumberFormatException; for example "7,21" gives [7, 21].
        if (!customPriceListStr.equals("")) {
            List<String> priceStrList = new ArrayList<>(Arrays.asList(customPriceListStr.split(",")));
            customPriceList = new ArrayList<>();
            for (String s : priceStrList) {
                customPriceList.add(Integer.parseInt(s));
            }
        }

        // Example: with price id 1 the divider is 5, so positions 5, 10, 15 and so on are prize
        // positions; any other id keeps 1.
        if (mGame.getPriceId() == 1) {
            divider = 5;
        } else if (mGame.getPriceId() == 2) {
            divider = 3;
        }

        // Resume path: the saved shuffled order and called index are reused and no new shuffle is
        // made.
        if (isOldGame) {

            cards = mGame.getCardList().split(",");
            // -1 means no card has been called yet, so both slots show the card back and the deck
            // label is a dash.
            if (mGame.getDecleardNo() == -1) {
                showCard("0", ivCurrentCardHousie);
                showCard("0", ivPreCardHousie);
                tvDeckNo.setText(("-"));
            } else if (mGame.getDecleardNo() == 0) {
                showCard(cards[mGame.getDecleardNo()], ivCurrentCardHousie);
                showCard("0", ivPreCardHousie);
                // charAt(0) is the deck digit of the code, for example '2' from "2H12"; this holds
                // while the deck count is a single digit.
                tvDeckNo.setText(String.valueOf(cards[mGame.getDecleardNo()].charAt(0)));
                // Re-prompts for a winner when the current position carries a prize and no winner
                // was saved for it, for example when the screen was left before the name dialog
                // was confirmed.
                setPreviousWinner(mGame.getDecleardNo());

            } else {
                // Later positions show both the current card and the one before it.
                showCard(cards[mGame.getDecleardNo()], ivCurrentCardHousie);
                showCard(cards[mGame.getDecleardNo() - 1], ivPreCardHousie);
                tvDeckNo.setText(String.valueOf(cards[mGame.getDecleardNo()].charAt(0)));
                setPreviousWinner(mGame.getDecleardNo());
            }

        } else {
            // Making list of all cards for the number of decks
            for (int d = 1; d <= deck; d++) {
                // Example: with 2 decks this yields 104 codes, from 1S1, 1C1, 1D1, 1H1 up to 2H13,
                // before shuffling.
                for (int i = 1; i <= 13; i++) {
                    cardList.add(d + "S" + i);
                    cardList.add(d + "C" + i);
                    cardList.add(d + "D" + i);
                    cardList.add(d + "H" + i);
                }
            }
            // shuffleList also saves the order, resets the called index to -1 and clears this
            // game's winners.
            shuffleList();
        }
    }

    // Asks for a winner again only if none was saved for the current card position
    private void setPreviousWinner(int decleardNo) {
        // The flag ends false as soon as any saved winner has this card position, which is stored
        // 1-based as a string, hence decleardNo + 1. Otherwise it stays true, including when the
        // list is empty.
        boolean shouldSetWinner = false;

        if (winnerList.size() == 0) {
            shouldSetWinner = true;
        } else {
            for (int i = 0; i < winnerList.size(); i++) {
                if (!winnerList.get(i).getCardPosition().equals(String.valueOf(decleardNo + 1))) {
                    shouldSetWinner = true;
                } else {
                    shouldSetWinner = false;
                    break;
                }
            }
        }
        if (shouldSetWinner) {
            // setWinner still checks whether this position carries a prize before any dialog
            // opens.
            setWinner();
        }
    }

    /**
     * Produces a new random order for the game and persists it with called index -1. It also
     * resets both card slots and the counter to the start, re-enables the next-card control and
     * deletes every winner saved for this game.
     */
    public void shuffleList() {
        // On the resume path init left cardList empty, so the full set of codes is rebuilt first;
        // for a new game the existing list is reshuffled in place.
        if (isOldGame) {
            cardList = new ArrayList<>();
            for (int d = 1; d <= deck; d++) {
                for (int i = 1; i <= 13; i++) {
                    cardList.add(d + "S" + i);
                    cardList.add(d + "C" + i);
                    cardList.add(d + "D" + i);
                    cardList.add(d + "H" + i);
                }
            }
        }

        // Collections.shuffle uses a default random source, so each call gives a new order.
        Collections.shuffle(cardList);
        // Stored as one comma-joined string, which is exactly what init splits again on resume.
        String cardListStr = TextUtils.join(",", cardList);
        mGame.setCardList(cardListStr);
        // -1 marks that no card has been called; nextCard increments it to 0 for the first card.
        mGame.setDecleardNo(-1);
        mGame.save();
        Log.d(TAG, "shuffleList: ==>" + cardListStr);
        // cards is re-derived from the saved string so display methods index the same order that
        // was persisted.
        cards = mGame.getCardList().split(",");
        ivCurrentCardHousie.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ivCurrentCardHousie.setBackground(getResources().getDrawable(R.drawable.white_bg_with_border_with_corner));
        ivCurrentCardHousie.setImageResource(R.drawable.back);
        ivPreCardHousie.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ivPreCardHousie.setBackground(getResources().getDrawable(R.drawable.white_bg_with_border_with_corner));
        ivPreCardHousie.setImageResource(R.drawable.back);
        tvDeckNo.setText("-");
        // Example: two decks show 0/104.
        tvPosition.setText("0/" + mGame.getNoOfDeck() * 52);
        // Re-enables the control in case the previous game ended with it disabled at the last
        // card.
        llNextCard.setEnabled(true);
        tvNextCardCardHousie.setTextColor(getResources().getColor(R.color.colorPrimary));
        List<CardHousieWinner> cardHousieWinnerList = CardHousieWinner.findWithQuery(CardHousieWinner.class,
                "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(gameId));
        // deleteInTx removes this game's winner rows in one transaction, so the new order starts
        // with no winners in the database.
        CardHousieWinner.deleteInTx(cardHousieWinnerList);
    }

    // Show Interstitial
    private void showInterstitial() {
        // Does nothing when no ad has finished loading. Otherwise the show is posted 250 ms later,
        // after the winner dialog's dismiss call that follows in the click handler has run.
        if (mInterstitial.isLoaded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitial.show();
                }
            }, 250);
        }
    }

    /**
     * Dispatches the bound controls by view id: sound toggle, exit, restart confirmation, next
     * card, replay of the current card and the winners list.
     */
    @OnClick({R.id.ll_sound, R.id.ll_exit, R.id.iv_current_card_housie, R.id.ll_next_card, R.id.ll_winner_name, R.id.ll_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sound:
                setSound();
                break;
            case R.id.ll_exit:
                onBackPressed();
                break;
            case R.id.ll_restart:
                openDialog(R.string.card_housie_restart_dialog);
                break;
            case R.id.ll_next_card:
                // The game is over when the called index equals the last index, 52 × decks − 1,
                // which is 51, 103 or 155. Only deck counts 1, 2 and 3 are handled; with any other
                // count this tap does nothing.
                if (mGame.getNoOfDeck() == 1) {
                    if (mGame.getDecleardNo() == 51) {
                        // At the end the game-over dialog opens and the control is disabled and
                        // greyed, so no index past the last card is requested.
                        openDialog(R.string.card_housie_game_over);
                        llNextCard.setEnabled(false);
                        tvNextCardCardHousie.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                    } else {
                        nextCard();
                    }
                } else if (mGame.getNoOfDeck() == 2) {
                    if (mGame.getDecleardNo() == 103) {
                        openDialog(R.string.card_housie_game_over);
                        llNextCard.setEnabled(false);
                        tvNextCardCardHousie.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                    } else {
                        nextCard();
                    }
                } else if (mGame.getNoOfDeck() == 3) {
                    if (mGame.getDecleardNo() == 155) {
                        openDialog(R.string.card_housie_game_over);
                        llNextCard.setEnabled(false);
                        tvNextCardCardHousie.setTextColor(getResources().getColor(R.color.colorDarkGrey));
                    } else {
                        nextCard();
                    }
                }
                break;
            case R.id.iv_current_card_housie:
                // Tapping the current card shows it again, which also speaks it again; skipped at
                // -1 because cards[-1] would throw.
                if (mGame.getDecleardNo() != -1)
                    showCard(cards[mGame.getDecleardNo()], ivCurrentCardHousie);
                break;
            case R.id.ll_winner_name:
                // Counts winners fresh from the database rather than the in-memory list, so names
                // saved during this session are included.
                List<CardHousieWinner> list = CardHousieWinner.findWithQuery(CardHousieWinner.class,
                        "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(gameId));
                if (list.size() > 0)
                    showWinnerDialog();
                else {
                    openDialog(R.string.no_winner_add_yet);
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog listing this game's winners; only the OK text closes it.
     */
    private void showWinnerDialog() {
        final Dialog show_winner = new Dialog(this);

        show_winner.setCancelable(false);
        Window window = show_winner.getWindow();
        // The title feature must be requested before setContentView on the dialog.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        show_winner.setContentView(R.layout.dialog_show_winner);
        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // Width is six sevenths of the screen with integer division; for example 1080 px gives 925
        // px.
        show_winner.getWindow().setLayout((6 * width) / 7,
                WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rv_show_winner = show_winner.findViewById(R.id.rv_show_winner);
        TextView tv_ok_card_housie = show_winner.findViewById(R.id.tv_ok_card_housie);

        // Re-queried each time, so the list reflects all winners saved so far for this game.
        List<CardHousieWinner> list = CardHousieWinner.findWithQuery(CardHousieWinner.class,
                "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(gameId));

        CardHousieWinnerAdapter cardHousieWinnerAdapter = new CardHousieWinnerAdapter(list);
        rv_show_winner.setLayoutManager(new LinearLayoutManager(this));
        rv_show_winner.setAdapter(cardHousieWinnerAdapter);

        tv_ok_card_housie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_winner.dismiss();
            }
        });

        show_winner.show();
    }

    /**
     * Calls the next card: it saves the incremented index, shows the new current and previous
     * cards, checks for a prize, then locks the control for one second.
     */
    private void nextCard() {

        // The index is saved before anything is shown, so a resume after leaving starts from this
        // card. Callers must have ruled out the last index, since cards has no entry past it.
        mGame.setDecleardNo(mGame.getDecleardNo() + 1);
        mGame.save();

        // Index 0 has no previous card, so only the current slot is updated.
        if (mGame.getDecleardNo() == 0) {
            showCard(cards[mGame.getDecleardNo()], ivCurrentCardHousie);
            tvDeckNo.setText(String.valueOf(cards[mGame.getDecleardNo()].charAt(0)));

        } else {
            showCard(cards[mGame.getDecleardNo()], ivCurrentCardHousie);
            showCard(cards[mGame.getDecleardNo() - 1], ivPreCardHousie);
            tvDeckNo.setText(String.valueOf(cards[mGame.getDecleardNo()].charAt(0)));
        }

        // The prize check reads the index just saved; if the position carries a prize, a name
        // dialog appears after 800 ms.
        setWinner();
        enableDisableNextCardBtn();
    }

    /**
     * Greys out and disables the next-card control, then restores it after 1000 ms, so taps within
     * one second of a reveal do nothing.
     */
    private void enableDisableNextCardBtn() {
        tvNextCardCardHousie.setTextColor(ContextCompat.getColor(this, R.color.colorGrey));
        llNextCard.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNextCardCardHousie.setTextColor(ContextCompat.getColor(CardHousieGameActivity.this, R.color.colorPrimary));
                llNextCard.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Decides whether the position just called (decleardNo + 1) carries a prize and, if so, opens
     * the winner dialog with its amount.
     */
    private void setWinner() {
        // With no periodic prize only custom positions count; each matching entry opens its own
        // dialog, so a position listed twice opens two.
        if (divider == 1) {
            for (int i = 0; i < customPriceList.size(); i++) {
                if ((mGame.getDecleardNo() + 1) == customPriceList.get(i)) {
                    String priceAmount = findPriceAmount("", mGame.getDecleardNo());
                    winnerDialog(mGame.getDecleardNo(), priceAmount);
                }
            }
        } else {
            // The periodic prize is tested first. Example: with divider 3 and index 8, position 9
            // divides by 3, so the multiple-of-3 amount is used. Custom positions are checked only
            // when this test fails.
            if ((mGame.getDecleardNo() + 1) % divider == 0) {
                String priceAmount = findPriceAmount(String.valueOf(divider), mGame.getDecleardNo());

                winnerDialog(mGame.getDecleardNo(), priceAmount);
            } else {
                for (int i = 0; i < customPriceList.size(); i++) {
                    if ((mGame.getDecleardNo() + 1) == customPriceList.get(i)) {
                        String priceAmount = findPriceAmount("", mGame.getDecleardNo());
                        winnerDialog(mGame.getDecleardNo(), priceAmount);
                    }
                }
            }
        }
    }

    /**
     * Returns the amount of the first price row matching the prize kind, or null when none
     * matches. An empty divideValue matches the price number to the 1-based position. "5" and "3"
     * match it to the price_mul_5 or price_mul_3 string resource, and any other value returns
     * null.
     */
    private String findPriceAmount(String divideValue, int decleardNo) {

        if (divideValue.equals("")) {
            for (int i = 0; i < cardHousiePriceAmountList.size(); i++) {
                // Example: index 20 looks for the row whose price number is "21".
                if (cardHousiePriceAmountList.get(i).getPrice_no().equals(String.valueOf(decleardNo + 1))) {
                    return cardHousiePriceAmountList.get(i).getPriceAmount();
                }
            }
            return null;
        } else {
            if (divideValue.equals("5")) {
                for (int i = 0; i < cardHousiePriceAmountList.size(); i++) {
                    if (cardHousiePriceAmountList.get(i).getPrice_no().equals(getResources().getString(R.string.price_mul_5))) {
                        return cardHousiePriceAmountList.get(i).getPriceAmount();
                    }
                }
                return null;
            } else if (divideValue.equals("3")) {
                for (int i = 0; i < cardHousiePriceAmountList.size(); i++) {
                    if (cardHousiePriceAmountList.get(i).getPrice_no().equals(getResources().getString(R.string.price_mul_3))) {
                        return cardHousiePriceAmountList.get(i).getPriceAmount();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Shows, after a delay, a bottom-anchored dialog asking for the winner's name for the card at
     * decleardNo. When a valid name is confirmed it saves a winner row with the given amount.
     */
    private void winnerDialog(int decleardNo, String priceAmount) {

        final Dialog winnerNameDialog = new Dialog(CardHousieGameActivity.this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only width, height, gravity and animation
        // change.
        params.copyFrom(winnerNameDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.windowAnimations = R.style.DialogAnimation;
        winnerNameDialog.getWindow().setAttributes(params);
        // The title feature must be requested before setContentView on the dialog.
        winnerNameDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, and with the cancel text hidden, so the dialog stays open until a valid
        // name is saved.
        winnerNameDialog.setCancelable(false);

        winnerNameDialog.setContentView(R.layout.dialog_new_price);
        TextView dialog_title = winnerNameDialog.findViewById(R.id.tv_dialog_title);
        dialog_title.setText(R.string.add_winner_name);

        // The layout's price input field is reused for the name, with a name hint set on it.
        final EditText etWinnerName = winnerNameDialog.findViewById(R.id.et_enter_new_price);
        etWinnerName.setHint(R.string.text_winner_name);
        final TextView tv_dialog_ok = winnerNameDialog.findViewById(R.id.tv_dialog_own_ok);
        TextView tv_dialog_cancel = winnerNameDialog.findViewById(R.id.tv_dialog_own_cancel);
        tv_dialog_cancel.setVisibility(View.INVISIBLE);

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name shows a prompt. A trimmed name shorter than 3
                // characters is rejected, so "Al" is refused and "Ali" accepted.
                if (!TextUtils.isEmpty(etWinnerName.getText().toString().trim())) {

                    if (etWinnerName.getText().toString().trim().length() < 3) {
                        Toast.makeText(CardHousieGameActivity.this, R.string.winner_name_must_greater_then_3, Toast.LENGTH_SHORT).show();
                    } else {
                        hideKeyBoard(tv_dialog_ok);
                        // cardType maps the suit letter to a drawable id stored with the winner.
                        // The position is saved 1-based as a string, matching the comparison in
                        // setPreviousWinner.
                        int cardType = cardType(cards[decleardNo]);
                        new CardHousieWinner(masterGameId, gameId, cards[decleardNo], String.valueOf(decleardNo + 1),
                                etWinnerName.getText().toString().trim(), cardType, priceAmount).save();

                        // An ad is shown on every second saved winner, except when the game's
                        // current index is the last card, for example index 51 with one deck.
                        if (advertiseAfterWinnerNameAdded % 2 == 0 && !(mGame.getNoOfDeck() == 1
                                && mGame.getDecleardNo() == 51) && !(mGame.getNoOfDeck() == 2
                                && mGame.getDecleardNo() == 103) && !(mGame.getNoOfDeck() == 3
                                && mGame.getDecleardNo() == 155)) {

                            showInterstitial();

                        }
                        // Incremented after the check, so the counter values 2, 4 and so on
                        // trigger ads.
                        advertiseAfterWinnerNameAdded++;
                        winnerNameDialog.dismiss();
                    }
                } else {
                    Toast.makeText(CardHousieGameActivity.this, R.string.add_winner_name, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The dialog appears 800 ms after being built, posted on the main looper, after the card
        // change and its speech have started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                winnerNameDialog.show();

            }
        }, 800);
    }

    /**
     * Reads the suit letter at index 1 of a code such as "1D7" and returns the matching suit
     * drawable id, or 0 for any other letter.
     */
    private int cardType(String s) {
        if (String.valueOf(s.charAt(1)).equals("S")) {
            return R.drawable.board_game_spade;
        } else if (String.valueOf(s.charAt(1)).equals("C")) {
            return R.drawable.board_game_club;
        } else if (String.valueOf(s.charAt(1)).equals("D")) {
            return R.drawable.board_game_diamond;
        } else if (String.valueOf(s.charAt(1)).equals("H")) {
            return R.drawable.board_game_heart;
        }
        return 0;
    }

    /**
     * Puts the image for code s into the given view and, only for the current-card view, speaks
     * the card's name. The code "0" shows the card back.
     */
    private void showCard(String s, AppCompatImageView ImageView) {
        ImageView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ImageView.setBackground(getResources().getDrawable(R.drawable.white_bg_with_border_with_corner));
        // The counter reflects the saved called index, not the code passed in; for example index 9
        // with one deck shows 10/52, and -1 shows 0/52.
        tvPosition.setText((mGame.getDecleardNo() + 1) + "/" + mGame.getNoOfDeck() * 52);
        if (s.equals("0")) {
            ImageView.setImageResource(R.drawable.back);
            return;
        }
        // Each deck number is tried in turn because codes carry it as a prefix; only one deck and
        // rank can match, and a code that matches nothing leaves the image unchanged.
        for (int i = 1; i <= deck; i++) {
            if (s.equals(i + "S1")) {
                ImageView.setImageResource(R.drawable.ace_of_spades);
                // Speech is limited to the current-card view, so drawing the previous card is
                // silent. With more than one deck the phrase is prefixed by the deck number.
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades ace");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades ace");
            } else if (s.equals(i + "S2")) {
                ImageView.setImageResource(R.drawable.two_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades two");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades two");
            } else if (s.equals(i + "S3")) {
                ImageView.setImageResource(R.drawable.three_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades three");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades three");
            } else if (s.equals(i + "S4")) {
                ImageView.setImageResource(R.drawable.four_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades four");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades four");
            } else if (s.equals(i + "S5")) {
                ImageView.setImageResource(R.drawable.five_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades five");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades five");
            } else if (s.equals(i + "S6")) {
                ImageView.setImageResource(R.drawable.six_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades six");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades six");
            } else if (s.equals(i + "S7")) {
                ImageView.setImageResource(R.drawable.seven_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades seven");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades seven");
            } else if (s.equals(i + "S8")) {
                ImageView.setImageResource(R.drawable.eight_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades eight");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades eight");
            } else if (s.equals(i + "S9")) {
                ImageView.setImageResource(R.drawable.nine_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades nine");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades nine");
            } else if (s.equals(i + "S10")) {
                ImageView.setImageResource(R.drawable.ten_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades ten");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades ten");
            } else if (s.equals(i + "S11")) {
                // Ranks 11, 12 and 13 map to jack, queen and king images and phrases.
                ImageView.setImageResource(R.drawable.jack_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades jack");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades jack");
            } else if (s.equals(i + "S12")) {
                ImageView.setImageResource(R.drawable.queen_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades queen");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades queen");
            } else if (s.equals(i + "S13")) {
                ImageView.setImageResource(R.drawable.king_of_spades);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Spades king");
                    else letSpeak("Deck " + String.valueOf(i) + "Spades king");
            } else if (s.equals(i + "C1")) {
                // Clubs follow the same pattern as spades, rank 1 as ace through 13 as king.
                ImageView.setImageResource(R.drawable.ace_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs ace");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs ace");
            } else if (s.equals(i + "C2")) {
                ImageView.setImageResource(R.drawable.two_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs two");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs two");
            } else if (s.equals(i + "C3")) {
                ImageView.setImageResource(R.drawable.three_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs three");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs three");
            } else if (s.equals(i + "C4")) {
                ImageView.setImageResource(R.drawable.four_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs four");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs four");
            } else if (s.equals(i + "C5")) {
                ImageView.setImageResource(R.drawable.five_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs five");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs five");
            } else if (s.equals(i + "C6")) {
                ImageView.setImageResource(R.drawable.six_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs six");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs six");
            } else if (s.equals(i + "C7")) {
                ImageView.setImageResource(R.drawable.seven_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs seven");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs seven");
            } else if (s.equals(i + "C8")) {
                ImageView.setImageResource(R.drawable.eight_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs eight");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs eight");
            } else if (s.equals(i + "C9")) {
                ImageView.setImageResource(R.drawable.nine_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs nine");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs nine");
            } else if (s.equals(i + "C10")) {
                ImageView.setImageResource(R.drawable.ten_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs ten");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs ten");
            } else if (s.equals(i + "C11")) {
                ImageView.setImageResource(R.drawable.jack_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs jack");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs jack");
            } else if (s.equals(i + "C12")) {
                ImageView.setImageResource(R.drawable.queen_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs queen");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs queen");
            } else if (s.equals(i + "C13")) {
                ImageView.setImageResource(R.drawable.king_of_clubs);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Clubs king");
                    else letSpeak("Deck " + String.valueOf(i) + "Clubs king");
            } else if (s.equals(i + "D1")) {
                // Diamonds follow the same pattern, with the suit letter D.
                ImageView.setImageResource(R.drawable.ace_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds ace");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds ace");
            } else if (s.equals(i + "D2")) {
                ImageView.setImageResource(R.drawable.two_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds two");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds two");
            } else if (s.equals(i + "D3")) {
                ImageView.setImageResource(R.drawable.three_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds three");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds three");
            } else if (s.equals(i + "D4")) {
                ImageView.setImageResource(R.drawable.four_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds four");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds four");
            } else if (s.equals(i + "D5")) {
                ImageView.setImageResource(R.drawable.five_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds five");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds five");
            } else if (s.equals(i + "D6")) {
                ImageView.setImageResource(R.drawable.six_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds six");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds six");
            } else if (s.equals(i + "D7")) {
                ImageView.setImageResource(R.drawable.seven_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds seven");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds seven");
            } else if (s.equals(i + "D8")) {
                ImageView.setImageResource(R.drawable.eight_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds eight");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds eight");
            } else if (s.equals(i + "D9")) {
                ImageView.setImageResource(R.drawable.nine_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds nine");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds nine");
            } else if (s.equals(i + "D10")) {
                ImageView.setImageResource(R.drawable.ten_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds ten");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds ten");
            } else if (s.equals(i + "D11")) {
                ImageView.setImageResource(R.drawable.jack_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds jack");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds jack");
            } else if (s.equals(i + "D12")) {
                ImageView.setImageResource(R.drawable.queen_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds queen");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds queen");
            } else if (s.equals(i + "D13")) {
                ImageView.setImageResource(R.drawable.king_of_diamonds);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Diamonds king");
                    else letSpeak("Deck " + String.valueOf(i) + "Diamonds king");
            } else if (s.equals(i + "H1")) {
                // Hearts follow the same pattern, with the suit letter H.
                ImageView.setImageResource(R.drawable.ace_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts ace");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts ace");
            } else if (s.equals(i + "H2")) {
                ImageView.setImageResource(R.drawable.two_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts two");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts two");
            } else if (s.equals(i + "H3")) {
                ImageView.setImageResource(R.drawable.three_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts three");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts three");
            } else if (s.equals(i + "H4")) {
                ImageView.setImageResource(R.drawable.four_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts four");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts four");
            } else if (s.equals(i + "H5")) {
                ImageView.setImageResource(R.drawable.five_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts five");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts five");
            } else if (s.equals(i + "H6")) {
                ImageView.setImageResource(R.drawable.six_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts six");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts six");
            } else if (s.equals(i + "H7")) {
                ImageView.setImageResource(R.drawable.seven_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts seven");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts seven");
            } else if (s.equals(i + "H8")) {
                ImageView.setImageResource(R.drawable.eight_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts eight");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts eight");
            } else if (s.equals(i + "H9")) {
                ImageView.setImageResource(R.drawable.nine_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts nine");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts nine");
            } else if (s.equals(i + "H10")) {
                ImageView.setImageResource(R.drawable.ten_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts ten");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts ten");
            } else if (s.equals(i + "H11")) {
                ImageView.setImageResource(R.drawable.jack_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts jack");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts jack");
            } else if (s.equals(i + "H12")) {
                ImageView.setImageResource(R.drawable.queen_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts queen");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts queen");
            } else if (s.equals(i + "H13")) {
                ImageView.setImageResource(R.drawable.king_of_hearts);
                if (ImageView.getId() == R.id.iv_current_card_housie)
                    if (deck == 1)
                        letSpeak("Hearts king");
                    else letSpeak("Deck " + String.valueOf(i) + "Hearts king");
            }


        }
    }

    /**
     * Stops and shuts down the speech engine before the activity is torn down, releasing it.
     */
    @Override
    protected void onDestroy() {
        speakOff();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Applies the same rule as init: recreate the engine when sound is on, shut it down when
        // off.
        if (soundStatus) {
            speakOut();
        } else {
            speakOff();
        }
        Timber.d("onPause");
        super.onPause();
    }

    /**
     * Shows a non-cancelable CustomDialog with the given message resource and a reference back to
     * this activity; the exit, restart, game-over and no-winner messages all go through it.
     */
    private void openDialog(int message) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.setText(message);
        customDialog.setCancelable(false);
        customDialog.setCardHousieGameActivity(this);
        customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }

    /**
     * Toggles sound: turning off shuts the engine down, turning on builds a new one through
     * speakOut, and the icon and flag follow.
     */
    private void setSound() {
        if (soundStatus) {
            ivSound.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.volume_off));
            speakOff();
            soundStatus = false;
        } else {
            ivSound.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.volume_on));
            speakOut();
            soundStatus = true;
        }
    }

    // Method of TextToSpeech
    private void letSpeak(String message) {
        // The four-argument speak overload with an utterance id exists from API 21, and older
        // versions use the three-argument form. QUEUE_FLUSH drops any phrase still queued, so only
        // the latest card is spoken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    // When to SpeakOff
    private void speakOff() {
        // Null only before the first speakOut; stop ends current speech and shutdown releases the
        // engine, after which a new instance is needed.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    // TextToSpeech implementation
    private void speakOut() {
        try {
            // Each call shuts the current engine down and replaces it with a new one. The UK
            // language is set only in onInit, and only when initialisation did not report ERROR.
            speakOff();
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.UK);
                    } else {
                        Log.e(TAG, "Something went wrong in sound!");
                    }
                }
            });
        } catch (Exception e) {
            // A failure while creating the engine is printed and the game continues without
            // speech.
            e.printStackTrace();
        }
    }
}
