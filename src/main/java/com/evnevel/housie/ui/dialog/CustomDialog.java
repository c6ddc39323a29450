/*
 * Shows one message dialog, used by the housie, spades, judgement and card housie screens, either
 * as a confirm/cancel prompt or as an OK-only notice. The caller passes a string resource id to
 * setText, which selects both the message and the action. The caller must also call the setters
 * that mode needs before showing the dialog, because onCreateView and the click handler read those
 * fields directly. onCreateView binds the views and, if a game activity was supplied, preloads an
 * interstitial ad; onViewCreated then fills in the message. A positive click runs the chosen
 * action: it deletes stored rows and refreshes the caller's list and adapter, saves results,
 * finishes the calling activity, or applies a price radio choice. A negative click only dismisses.
 */
package com.evnevel.housie.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.cardHousie.listener.ResetCardHousieInterface;
import com.evnevel.cardHousie.ui.activity.CardHousieGameActivity;
import com.evnevel.cardHousie.ui.activity.StartCardHousieActivity;
import com.evnevel.cardHousie.ui.adapter.CardHousieScoreboardAdapter;
import com.evnevel.cardHousie.ui.model.CustomPriceModel;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousiePrice;
import com.evnevel.common.db.cardHousie.CardHousieWinner;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.db.housie.HousiePriceMaster;
import com.evnevel.common.db.housie.HousieTicket;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.common.db.spades.SpadesRound;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.listener.ResetActivityInterface;
import com.evnevel.housie.ui.activity.AddPriceActivity;
import com.evnevel.housie.ui.activity.GenerateTicketActivity;
import com.evnevel.housie.ui.activity.HousieDashboardActivity;
import com.evnevel.housie.ui.adapter.AddPriceShowAdapter;
import com.evnevel.housie.ui.adapter.JoinGameAdapter;
import com.evnevel.housie.ui.adapter.ScoreboardAdapter;
import com.evnevel.housie.ui.model.TicketModel;
import com.evnevel.judgement.listener.RecorrectActivityInterface;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;
import com.evnevel.judgement.ui.activity.StartJudgementGameActivity;
import com.evnevel.judgement.ui.adapter.GameHistoryAdapter;
import com.evnevel.spades.listener.ResetSpadesInterface;
import com.evnevel.spades.ui.activity.AddPlayerActivity;
import com.evnevel.spades.ui.activity.SpadesDashboardActivity;
import com.evnevel.spades.ui.adapter.GameboardAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class CustomDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_msg)
    CustomTextView tvDialogMsg;
    @BindView(R.id.tv_negative_button)
    CustomTextView tvNegativeButton;
    @BindView(R.id.tv_positive_button)
    CustomTextView tvPositiveButton;

    /**
     * String resource id set through setText; it is both the text shown and the key that initView
     * and onViewClicked switch on. While it stays 0 no case matches, so the layout's default text
     * is shown and neither button does anything.
     */
    private int text;
    private AddPriceActivity addPriceActivity;
    private HousieDashboardActivity housieDashboardActivity;
    private AddPriceShowAdapter addPriceShowAdapter;
    private List<HousiePriceMaster> priceMasterList;
    private AddPriceShowAdapter.MyViewHolder holder;
    private List<String> winnerList;
    private List<String> scoreList;
    private SpadesDashboardActivity spadesDashboardActivity;
    private JudgementGameRoundActivity judgementGameRoundActivity;
    /**
     * Ids of the game rows to delete for the housie, spades, judgement and card housie delete
     * modes. Each is turned into a query argument with String.valueOf.
     */
    private Long hGameId, sGameId, jGameId, cGameId;
    private List<HousieGame> mHousieList;
    private ScoreboardAdapter scoreboardAdapter;
    private List<SpadesGame> spadesList;
    private GameboardAdapter gameboardAdapter;
    private List<JudgementGame> judgementList;
    private GameHistoryAdapter gameHistoryAdapter;
    private CardHousieScoreboardAdapter cardHousieScoreboardAdapter;
    private AddPlayerActivity addPlayerActivity;
    private StartJudgementGameActivity startJudgementGameActivity;
    private StartCardHousieActivity startCardHousieActivity;
    private RadioButton rbPriceMul5, rbPriceMul3, rbPriceNone;
    private int priceId, btnClickedId;
    private CustomEditText etMul5PriceAmount, etMul3PriceAmount;
    private CardHousieGameActivity cardHousieGameActivity;
    private List<HousiePrice> housiePrice;
    private List<CardHousieGame> cardHousieGameList;
    /**
     * Adapter positions of the rows removed from each caller's list after a delete. They must
     * match the list passed to the same setter, or remove() will drop a different row.
     */
    private int spadesPosition, housiePosition, judgementPosition, cardHousiePosition;
    private RecorrectActivityInterface recorrectActivityInterface;
    private ResetActivityInterface resetActivityInterface;
    private ResetSpadesInterface resetSpadesInterface;
    private ResetCardHousieInterface resetCardHousieInterface;
    private List<HousieJoin> housieJoinList;
    private JoinGameAdapter joinGameAdapter;
    private String gameJoinId;
    private int joinPosition;
    private ResetActivityInterface resetJoinInterface;
    /**
     * Created only by loadAdvertise, so it stays null unless a housie dashboard, spades dashboard,
     * judgement round or card housie game activity was set before the view was created. The exit
     * and game-over branches depend on this.
     */
    private InterstitialAd mInterstitial;

    /**
     * Selection state for each player's tickets, keyed by the same index that onViewClicked uses
     * for the ticket rows it reads back from storage.
     */
    private HashMap<Integer, ArrayList<TicketModel>> ticketList;
    private GenerateTicketActivity generateTicketActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setters must run before show(): this method reads the activity fields to decide whether
        // to preload an ad. Bind runs first so the annotated views are ready for initView.
        View view = inflater.inflate(R.layout.dialog_custom, container, false);
        ButterKnife.bind(this, view);
        // The checks are not exclusive. If more than one activity was set, each call replaces
        // mInterstitial and the card housie activity, checked last, wins.
        if (housieDashboardActivity != null) {
            loadAdvertise(housieDashboardActivity);
        }
        if (spadesDashboardActivity != null) {
            loadAdvertise(spadesDashboardActivity);
        }
        if (judgementGameRoundActivity != null) {
            loadAdvertise(judgementGameRoundActivity);
        }

        if(cardHousieGameActivity != null){
            loadAdvertise(cardHousieGameActivity);
        }
        return view;
    }

    /**
     * Builds an interstitial tied to the given activity and starts loading it right away, so one
     * is usually ready by the time an exit button is pressed.
     */
    private void loadAdvertise(Activity activity){
        mInterstitial = new InterstitialAd(activity);
        mInterstitial.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);
        // Reloads after each close so that a later exit in the same dialog instance has a fresh
        // ad. The listener is attached after loadAd, but it only handles close events, so the
        // order does not matter here.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitial.loadAd(adRequest);

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView runs here, after onCreateView has bound the views, so tvDialogMsg and the
        // buttons are non-null when their text is set.
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window feature is requested on the freshly built dialog before its content is
        // attached. Android rejects requestFeature once content has been set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Fills the message from the mode id. Modes that are only notices also call showOnlyOkButton,
     * which leaves just one button. Any id not listed leaves the layout text and both buttons
     * unchanged.
     */
    private void initView() {
        switch (text) {

            case R.string.no_add_price_alert:
                tvDialogMsg.setText(R.string.no_add_price_alert);
                break;
            case R.string.you_can_not_enter_winner_name_without_play_game:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.you_can_not_enter_winner_name_without_play_game);
                break;
            case R.string.setting_str:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.setting_str);
                break;
            case R.string.this_game_will_be_available_soon_in_next_update:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.this_game_will_be_available_soon_in_next_update);
                break;
            case R.string.game_over:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.game_over);
                break;
            case R.string.restart_dialog:
                tvDialogMsg.setText(R.string.restart_dialog);
                break;
            case R.string.exit_dialog:
                tvDialogMsg.setText(R.string.exit_dialog);
                break;
            case R.string.delete_price:
                tvDialogMsg.setText(R.string.delete_price);
                break;
            case R.string.no_price_found:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.no_price_found);
                break;
            case R.string.spades_exit_dialog:
                tvDialogMsg.setText(R.string.spades_exit_dialog);
                break;
            case R.string.judgement_exit_dialog:
                tvDialogMsg.setText(R.string.judgement_exit_dialog);
                break;
            case R.string.delete_game_housie:
                tvDialogMsg.setText(R.string.delete_game_housie);
                break;
            case R.string.delete_game_spades:
                tvDialogMsg.setText(R.string.delete_game_spades);
                break;
            case R.string.delete_game_judgement:
                tvDialogMsg.setText(R.string.delete_game_judgement);
                break;
            case R.string.housie_cancel_dialog:
                tvDialogMsg.setText(R.string.housie_cancel_dialog);
                break;
            case R.string.spades_cancel_dialog:
                tvDialogMsg.setText(R.string.spades_cancel_dialog);
                break;
            case R.string.judgement_cancel_dialog:
                tvDialogMsg.setText(R.string.judgement_cancel_dialog);
                break;
            case R.string.custom_price_change:
                tvDialogMsg.setText(R.string.custom_price_change);
                break;
            case R.string.card_housie_exit_dialog:
                tvDialogMsg.setText(R.string.card_housie_exit_dialog);
                break;
            case R.string.card_housie_restart_dialog:
                tvDialogMsg.setText(R.string.card_housie_restart_dialog);
                break;
            case R.string.card_housie_cancel_dialog:
                tvDialogMsg.setText(R.string.card_housie_cancel_dialog);
                break;
            case R.string.delete_game_card_housie:
                tvDialogMsg.setText(R.string.delete_game_card_housie);
                break;
            case R.string.no_winner_add_yet:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.no_winner_add_yet);
                break;
            case R.string.card_housie_game_over:
                showOnlyOkButton();
                tvDialogMsg.setText(R.string.card_housie_game_over);
                break;
            case R.string.delete_game_housie_join:
                tvDialogMsg.setText(R.string.delete_game_housie_join);
                break;
            case R.string.ticket_exit_dialog:
                tvDialogMsg.setText(R.string.ticket_exit_dialog);
                break;
        }
    }

    /**
     * INVISIBLE keeps the negative button's layout space, so the positive button does not move. It
     * also cannot be clicked, which is why notice-only modes have no negative branch in
     * onViewClicked.
     */
    private void showOnlyOkButton() {
        tvNegativeButton.setVisibility(View.INVISIBLE);
        tvPositiveButton.setText(R.string.ok);
    }

    @OnClick({R.id.tv_negative_button, R.id.tv_positive_button})
    public void onViewClicked(View view) {
        // Both buttons share this handler. The view id picks the branch, and the mode id in text
        // picks the action within it.
        int id = view.getId();
        if (id == R.id.tv_negative_button) {
            // Every confirm mode's negative answer only closes the dialog, with no side effects.
            if (text == R.string.no_add_price_alert) {
                dismiss();
            } else if (text == R.string.restart_dialog) {
                dismiss();
            } else if (text == R.string.exit_dialog) {
                dismiss();
            } else if (text == R.string.delete_price) {
                dismiss();
            } else if (text == R.string.spades_exit_dialog) {
                dismiss();
            } else if (text == R.string.judgement_exit_dialog) {
                dismiss();
            } else if (text == R.string.delete_game_housie) {
                dismiss();
            } else if (text == R.string.delete_game_spades) {
                dismiss();
            } else if (text == R.string.delete_game_judgement) {
                dismiss();
            } else if (text == R.string.housie_cancel_dialog) {
                dismiss();
            } else if (text == R.string.spades_cancel_dialog) {
                dismiss();
            } else if (text == R.string.judgement_cancel_dialog) {
                dismiss();
            } else if (text == R.string.custom_price_change) {
                dismiss();
            } else if (text == R.string.card_housie_exit_dialog) {
                dismiss();
            } else if (text == R.string.card_housie_restart_dialog) {
                dismiss();
            } else if (text == R.string.card_housie_cancel_dialog) {
                dismiss();
            } else if (text == R.string.delete_game_card_housie) {
                dismiss();
            } else if (text == R.string.delete_game_housie_join) {
                dismiss();
            } else if (text == R.string.ticket_exit_dialog) {
                dismiss();
            }
        } else if (id == R.id.tv_positive_button) {
            // Positive actions follow. Notice modes just dismiss, while confirm modes perform
            // their action and then dismiss.
            if (text == R.string.this_game_will_be_available_soon_in_next_update) {
                dismiss();
            } else if (text == R.string.no_add_price_alert) {
                dismiss();
                // Opens a follow-up dialog that cannot be cancelled, using the activity and master
                // list given through setAddPriceActivity and setMasterList. It is shown through
                // the hosting activity's fragment manager.
                AddPriceDialog addPriceDialog = new AddPriceDialog();
                addPriceDialog.setCancelable(false);
                addPriceDialog.setData(addPriceActivity, priceMasterList);
                addPriceDialog.show(getActivity().getSupportFragmentManager(), AddPriceActivity.class.getName());
            } else if (text == R.string.restart_dialog) {
                // The flag is cleared before init(false), so the dashboard starts over as a new
                // game instead of restoring the old one.
                housieDashboardActivity.isOldGame = false;
                housieDashboardActivity.init(false);
                dismiss();
            } else if (text == R.string.exit_dialog) {
                // The ad is shown only if it has finished loading; otherwise the exit goes ahead
                // without waiting for it.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                dismiss();
                housieDashboardActivity.finish();
            } else if (text == R.string.delete_price) {
                // Hands the delete back to the adapter for the row holder captured by
                // setAddPriceAdapter; this dialog touches no storage itself.
                addPriceShowAdapter.setIdPrice(holder);
                dismiss();
            } else if (text == R.string.no_price_found) {
                dismiss();
            } else if (text == R.string.you_can_not_enter_winner_name_without_play_game) {
                dismiss();
            } else if (text == R.string.game_over) {
                dismiss();
            } else if (text == R.string.spades_exit_dialog) {
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                // Results are written only when scoreList is non-empty. They go onto the last
                // SpadesGame row returned by listAll, as comma-joined strings. For example, scores
                // ["120","95"] and winners ["A","B"] are stored as "120,95" and "A,B". The two
                // lists come from whichever of setData or setJudgementDashboard ran last.
                if (scoreList.size() != 0) {
                    List<SpadesGame> lastList = SpadesGame.listAll(SpadesGame.class);
                    lastList.get(lastList.size() - 1).setGameWinnerPoints(TextUtils.join(",", scoreList));
                    lastList.get(lastList.size() - 1).setGameWinnerName(TextUtils.join(",", winnerList));
                    lastList.get(lastList.size() - 1).save();
                }
                dismiss();
                spadesDashboardActivity.finish();
            } else if (text == R.string.setting_str) {
                dismiss();
            } else if (text == R.string.judgement_exit_dialog) {
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                // Same save as the spades exit, aimed at the last stored JudgementGame row.
                if (scoreList.size() != 0) {
                    List<JudgementGame> lastList = JudgementGame.listAll(JudgementGame.class);
                    lastList.get(lastList.size() - 1).setGameWinnerPoints(TextUtils.join(",", scoreList));
                    lastList.get(lastList.size() - 1).setGameWinnerName(TextUtils.join(",", winnerList));
                    lastList.get(lastList.size() - 1).save();
                }
                dismiss();
                judgementGameRoundActivity.finish();
            } else if (text == R.string.delete_game_housie) {
                // Prices linked to the game are deleted before the game row itself. The same game
                // is then removed from the caller's list at housiePosition and the adapter is
                // redrawn.
                List<HousiePrice> priceList = HousiePrice.find(HousiePrice.class,
                        "HOUSIE_GAME_ID = ?", String.valueOf(hGameId));
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).delete();
                }
                HousieGame gameDelete = HousieGame.findById(HousieGame.class, hGameId);
                gameDelete.delete();
                mHousieList.remove(housiePosition);
                scoreboardAdapter.notifyDataSetChanged();
                dismiss();
                // Once the list is empty the caller is told to reset; otherwise it gets
                // onRestoreCheck. Both calls happen after dismiss.
                if (mHousieList.size() == 0) {
                    resetActivityInterface.onClickOfReset();
                } else {
                    resetActivityInterface.onRestoreCheck();
                }
            } else if (text == R.string.delete_game_spades) {
                // Player rows and round rows are deleted first, then the game row. Unlike the
                // housie delete, the caller is notified only when the list becomes empty.
                List<SpadesPlayers> players = SpadesPlayers.find(SpadesPlayers.class, "SPADES_GAME_ID = ?",
                        String.valueOf(sGameId));
                for (int i = 0; i < players.size(); i++) {
                    players.get(i).delete();
                }
                List<SpadesRound> spadesRounds = SpadesRound.find(SpadesRound.class,
                        "SPADES_GAME_ID = ?", String.valueOf(sGameId));
                for (int i = 0; i < spadesRounds.size(); i++) {
                    spadesRounds.get(i).delete();
                }
                SpadesGame deleteGame = SpadesGame.findById(SpadesGame.class, sGameId);
                deleteGame.delete();
                spadesList.remove(spadesPosition);
                gameboardAdapter.notifyDataSetChanged();
                dismiss();
                if (spadesList.size() == 0) {
                    resetSpadesInterface.onClickResetActivity();
                }
            } else if (text == R.string.delete_game_judgement) {
                // Players, rounds and scores all share the GAME_ID column and are removed before
                // the JudgementGame row.
                List<JudgementGamePlayer> players = JudgementGamePlayer.find(JudgementGamePlayer.class,
                        "GAME_ID = ?", String.valueOf(jGameId));
                for (int i = 0; i < players.size(); i++) {
                    players.get(i).delete();
                }
                List<JudgementGameRound> gameRounds = JudgementGameRound.find(JudgementGameRound.class,
                        "GAME_ID = ?", String.valueOf(jGameId));
                for (int i = 0; i < gameRounds.size(); i++) {
                    gameRounds.get(i).delete();
                }
                List<JudgementGameScore> gameScores = JudgementGameScore.find(JudgementGameScore.class,
                        "GAME_ID = ?", String.valueOf(jGameId));
                for (int i = 0; i < gameScores.size(); i++) {
                    gameScores.get(i).delete();
                }
                JudgementGame deleteGame = JudgementGame.findById(JudgementGame.class, jGameId);
                deleteGame.delete();
                judgementList.remove(judgementPosition);
                gameHistoryAdapter.notifyDataSetChanged();
                dismiss();
                if (judgementList.size() == 0) {
                    recorrectActivityInterface.onClickActivityReset();
                }
            } else if (text == R.string.housie_cancel_dialog) {
                // Deletes only those prices in the list from setHousieActivity whose game id
                // prints as "0", so prices already linked to a real game are kept.
                for (int i = 0; i < housiePrice.size(); i++) {
                    if (String.valueOf(housiePrice.get(i).getHousieGameId()).equals("0")) {
                        housiePrice.get(i).delete();
                    }
                }
                addPriceActivity.finish();
                dismiss();
            } else if (text == R.string.spades_cancel_dialog) {
                dismiss();
                addPlayerActivity.finish();
            } else if (text == R.string.judgement_cancel_dialog) {
                dismiss();
                startJudgementGameActivity.finish();
            } else if (text == R.string.custom_price_change) {
                // Replaces the start activity's custom prices with a new empty list before the
                // radio choice is applied.
                ArrayList<CustomPriceModel> customModel = new ArrayList<>();
                startCardHousieActivity.setCustomPrices(customModel);
                // setPriceId runs only when priceId is 1, 2 or 3. For any other value the prices
                // are still cleared, but the radio buttons and fields are left as they were.
                if (priceId == 1) {
                    setPriceId();
                } else if (priceId == 2) {
                    setPriceId();
                } else if (priceId == 3) {
                    setPriceId();
                }
                dismiss();
            } else if (text == R.string.card_housie_exit_dialog) {
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                dismiss();
                cardHousieGameActivity.finish();
            } else if (text == R.string.card_housie_restart_dialog) {
                // Restarting here only reshuffles in the game activity; nothing is deleted from
                // storage.
                cardHousieGameActivity.shuffleList();
                dismiss();
            } else if (text == R.string.card_housie_cancel_dialog) {
                dismiss();
                startCardHousieActivity.finish();
            } else if (text == R.string.delete_game_card_housie) {
                // Deletes the game row, then its winner and price rows. Each set is fetched with a
                // raw query on GAME_ID and removed in one batch through deleteInTx.
                CardHousieGame cardHousieGame = CardHousieGame.findById(CardHousieGame.class, cGameId);
                cardHousieGame.delete();

                List<CardHousieWinner> cardHousieWinners = CardHousieWinner.findWithQuery(CardHousieWinner.class,
                        "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(cGameId));
                CardHousieWinner.deleteInTx(cardHousieWinners);

                List<CardHousiePrice> cardHousiePrices = CardHousiePrice.findWithQuery(CardHousiePrice.class,
                        "SELECT * FROM CARD_HOUSIE_PRICE WHERE GAME_ID = ?", String.valueOf(cGameId));
                CardHousiePrice.deleteInTx(cardHousiePrices);
                cardHousieGameList.remove(cardHousiePosition);
                cardHousieScoreboardAdapter.notifyDataSetChanged();
                dismiss();
                if (cardHousieGameList.size() == 0) {
                    resetCardHousieInterface.onClickOfReset();
                } else {
                    resetCardHousieInterface.onRestoreCheck();
                }
            } else if (text == R.string.no_winner_add_yet) {
                dismiss();
            } else if (text == R.string.card_housie_game_over) {
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                dismiss();
            } else if (text == R.string.delete_game_housie_join) {
                // gameJoinId is a String and is passed as the query argument as it is. The join
                // row is matched on its own ID, and its tickets are matched on HOUSIE_JOIN_ID.
                List<HousieJoin> housieJoins = HousieJoin.find(HousieJoin.class, "ID = ?", gameJoinId);
                for (int i = 0; i < housieJoins.size(); i++) {
                    housieJoins.get(i).delete();
                }

                List<HousieTicket> tickets = HousieTicket.find(HousieTicket.class,
                        "HOUSIE_JOIN_ID = ?", gameJoinId);
                for (int j = 0; j < tickets.size(); j++) {
                    tickets.get(j).delete();
                }

                // Removes the entry at joinPosition from the caller's list and refreshes the
                // adapter, so the screen matches storage without a reload.
                housieJoinList.remove(joinPosition);
                joinGameAdapter.notifyDataSetChanged();
                dismiss();

                if (housieJoinList.size() == 0) {
                    // resetJoinInterface is a separate field from resetActivityInterface.
                    // Setting up a join delete therefore never replaces the callback stored for a
                    // housie game delete.
                    resetJoinInterface.onClickOfReset();
                }
            } else if (text == R.string.ticket_exit_dialog) {
                // Uses the gameJoinId from setGenerateTicketDialog. The same field is also written
                // by setHousieJoinDelete, so the last of the two setters decides which tickets are
                // read.
                List<HousieTicket> tickets = HousieTicket.find(HousieTicket.class,
                        "HOUSIE_JOIN_ID = ?", gameJoinId);

                // Ticket rows are matched to selection state by position: the i-th stored ticket
                // uses ticketList key i. For example, if numbers 4 and 9 are selected for key 0,
                // the first ticket is left with "4,9". When nothing is selected it is left with an
                // empty string.
                for (int i = 0; i < tickets.size(); i++) {
                    List<Integer> selectedList = getSelectedList(i);
                    if (selectedList.size() != 0) {
                        tickets.get(i).setTicketSelectNumberList("");
                        tickets.get(i).save();

                        tickets.get(i).setTicketSelectNumberList(TextUtils.join(",", selectedList));
                        tickets.get(i).save();
                    } else {
                        tickets.get(i).setTicketSelectNumberList("");
                        tickets.get(i).save();
                    }
                }
                dismiss();
                // The generating activity is finished only after all tickets have been saved.
                generateTicketActivity.finish();
            }
        }
    }

    /**
     * Returns the ticket numbers marked selected for map key pos, in the map list's order. It
     * returns an empty list when none are selected.
     */
    public List<Integer> getSelectedList(int pos) {
        // get Tickets of Perticular Player
        List<Integer> selectedList = new ArrayList<>();
        ArrayList<TicketModel> tmpTickets = ticketList.get(pos);
        for (int j = 0; j < tmpTickets.size(); j++) {
            if (tmpTickets.get(j).isSelected()) {
                selectedList.add(tmpTickets.get(j).getTicketNo());
            }
        }
        return selectedList;
    }

    /**
     * Mirrors the stored button choice on the start activity's views. 1 checks the multiply-by-5
     * option, 2 the multiply-by-3 option and 3 none. The amount field of each unchosen option is
     * hidden and cleared, and the choice is written to the activity's priceId.
     */
    private void setPriceId() {
        if (btnClickedId == 1) {
            rbPriceMul5.setChecked(true);
            rbPriceMul3.setChecked(false);
            rbPriceNone.setChecked(false);
            etMul3PriceAmount.setVisibility(View.INVISIBLE);
            etMul3PriceAmount.setText("");
            etMul5PriceAmount.setVisibility(View.VISIBLE);
            startCardHousieActivity.priceId = 1;
        } else if (btnClickedId == 2) {
            rbPriceMul5.setChecked(false);
            rbPriceMul3.setChecked(true);
            rbPriceNone.setChecked(false);
            etMul5PriceAmount.setVisibility(View.INVISIBLE);
            etMul5PriceAmount.setText("");
            etMul3PriceAmount.setVisibility(View.VISIBLE);
            startCardHousieActivity.priceId = 2;
        } else if (btnClickedId == 3) {
            rbPriceMul5.setChecked(false);
            rbPriceMul3.setChecked(false);
            rbPriceNone.setChecked(true);
            etMul5PriceAmount.setVisibility(View.INVISIBLE);
            etMul3PriceAmount.setVisibility(View.INVISIBLE);
            etMul5PriceAmount.setText("");
            etMul3PriceAmount.setText("");
            startCardHousieActivity.priceId = 3;
        }
    }

    /**
     * Choose the mode before show(); initView reads this value only once, when the view is
     * created.
     */
    public void setText(int text) {
        this.text = text;
    }

    public void setAddPriceActivity(AddPriceActivity activity) {
        this.addPriceActivity = activity;
    }

    public void setHousieDashboard(HousieDashboardActivity activity) {
        this.housieDashboardActivity = activity;
    }

    /**
     * The holder is kept so the delete_price branch can pass it back to the same adapter.
     */
    public void setAddPriceAdapter(AddPriceShowAdapter adapter, AddPriceShowAdapter.MyViewHolder h) {
        this.addPriceShowAdapter = adapter;
        this.holder = h;
    }

    public void setMasterList(List<HousiePriceMaster> list) {
        this.priceMasterList = list;
    }

    /**
     * Used for the spades exit. It shares winnerList and scoreList with setJudgementDashboard, so
     * only one of the two should be used for a given dialog.
     */
    public void setData(SpadesDashboardActivity activity, List<String> winnerArray, List<String> scoreArray) {
        this.spadesDashboardActivity = activity;
        this.winnerList = winnerArray;
        this.scoreList = scoreArray;
    }

    public void setJudgementDashboard(JudgementGameRoundActivity roundActivity, List<String> winnerArray, List<String> scoreArray) {
        this.judgementGameRoundActivity = roundActivity;
        this.winnerList = winnerArray;
        this.scoreList = scoreArray;
    }

    /**
     * Everything the delete_game_housie branch needs. The list and adapter must be the ones
     * currently on screen, because the branch edits that list in place.
     */
    public void setHousieDelete(Long gameId, List<HousieGame> list, int position, ScoreboardAdapter adapter, ResetActivityInterface resetInterface) {
        this.hGameId = gameId;
        this.mHousieList = list;
        this.housiePosition = position;
        this.scoreboardAdapter = adapter;
        this.resetActivityInterface = resetInterface;
    }

    public void setSpadesDelete(Long gameId, List<SpadesGame> list, int position, GameboardAdapter adapter, ResetSpadesInterface resetSpadesInterface) {
        this.sGameId = gameId;
        this.spadesList = list;
        this.spadesPosition = position;
        this.gameboardAdapter = adapter;
        this.resetSpadesInterface = resetSpadesInterface;
    }

    public void setJudgementDelete(Long gameId, List<JudgementGame> list, int position, GameHistoryAdapter adapter, RecorrectActivityInterface recorrectInterface) {
        this.jGameId = gameId;
        this.judgementList = list;
        this.judgementPosition = position;
        this.gameHistoryAdapter = adapter;
        this.recorrectActivityInterface = recorrectInterface;
    }

    /**
     * Note the parameter order: position comes before the list, unlike the other delete setters.
     */
    public void setCardHousieDelete(Long gameId, int pos, List<CardHousieGame> list, CardHousieScoreboardAdapter adapter, ResetCardHousieInterface resetInterface) {
        this.cGameId = gameId;
        this.cardHousiePosition = pos;
        this.cardHousieGameList = list;
        this.cardHousieScoreboardAdapter = adapter;
        this.resetCardHousieInterface = resetInterface;
    }

    /**
     * Writes the same addPriceActivity field as setAddPriceActivity, and also supplies the price
     * list that the housie cancel scans.
     */
    public void setHousieActivity(AddPriceActivity activity, List<HousiePrice> list) {
        this.addPriceActivity = activity;
        this.housiePrice = list;
    }

    public void setSpadesActivity(AddPlayerActivity activity) {
        this.addPlayerActivity = activity;
    }

    public void setJudgementActivity(StartJudgementGameActivity activity) {
        this.startJudgementGameActivity = activity;
    }

    /**
     * The parameter id becomes priceId, which gates the custom_price_change branch. pos becomes
     * btnClickedId, which selects the radio option setPriceId applies.
     */
    public void setStartCardHousieActivity(StartCardHousieActivity activity, RadioButton rb5, RadioButton rb3, RadioButton rbNone, int id, int pos, CustomEditText etMul5, CustomEditText et3) {
        this.startCardHousieActivity = activity;
        this.rbPriceMul5 = rb5;
        this.rbPriceMul3 = rb3;
        this.rbPriceNone = rbNone;
        this.priceId = id;
        this.btnClickedId = pos;
        this.etMul5PriceAmount = etMul5;
        this.etMul3PriceAmount = et3;
        this.priceId = id;
    }

    public void setCardHousieGameActivity(CardHousieGameActivity activity) {
        this.cardHousieGameActivity = activity;
    }

    /**
     * Stores the callback in resetJoinInterface and shares gameJoinId with
     * setGenerateTicketDialog.
     */
    public void setHousieJoinDelete(String id, JoinGameAdapter joinGameAdapter, List<HousieJoin> houseList, int position, ResetActivityInterface resetActivityInterface) {
        this.gameJoinId = id;
        this.joinGameAdapter = joinGameAdapter;
        this.housieJoinList = houseList;
        this.joinPosition = position;
        this.resetJoinInterface = resetActivityInterface;
    }

    /**
     * The map's integer keys must run 0, 1, 2 and so on, in the same order as the tickets stored
     * under gameJoinId, because the ticket save looks them up by position.
     */
    public void setGenerateTicketDialog(GenerateTicketActivity generateTicketActivity, HashMap<Integer, ArrayList<TicketModel>> ticketList, String gameJoinId) {
        this.generateTicketActivity = generateTicketActivity;
        this.ticketList = ticketList;
        this.gameJoinId = gameJoinId;
    }
}
