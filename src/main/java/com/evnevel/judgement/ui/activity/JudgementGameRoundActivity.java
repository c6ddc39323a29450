/*
 * Runs the scoring screen for one card game played in rounds. It loads the game passed in the
 * intent and reads that game's stored rounds and per-player scores. These are shown in a
 * scrollable grid with one row per round, plus a totals row once the newest round has a result. A
 * new round gets its card count here, passes through a round dialog, then receives its trump and
 * is saved; a second dialog returns the round's scores. Both dialog callbacks update the shared
 * row lists and set a freshly built grid adapter. The trump position counters live in fields and
 * are passed to the round dialog, so reopening an old game rebuilds them from the stored trump
 * sequence.
 */
package com.evnevel.judgement.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.judgement.listener.EditLastRecordInterface;
import com.evnevel.judgement.listener.NextRoundDialogListener;
import com.evnevel.judgement.listener.SaveResultDialogListener;
import com.evnevel.judgement.ui.adapter.ScrollablePanelJudgmentAdapter;
import com.evnevel.judgement.ui.dialog.NextJudgementRoundDialog;
import com.evnevel.judgement.ui.dialog.SaveResultDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Acts as the listener for the round dialog, the result dialog and the grid's edit actions, so
 * those report back through the callback methods below.
 */
public class JudgementGameRoundActivity extends BaseJudgementActivity implements NextRoundDialogListener, SaveResultDialogListener, EditLastRecordInterface {
    private static final String TAG = JudgementGameRoundActivity.class.getSimpleName();

    @BindView(R.id.ll_next_round)
    LinearLayout llNextRound;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_game_name)
    CustomTextView tvGameName;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.ll_complete_round)
    LinearLayout llCompleteRound;

    private JudgementGame mGame;
    /**
     * Holds the round-loading subscription so onDestroy can unsubscribe it.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private ScrollablePanelJudgmentAdapter scrollablePanelAdapter;
    /**
     * Grid row to trump code, with the row number as a string key; the same map object is passed
     * to every adapter built here.
     */
    private HashMap<String, Integer> trumpByRow = new HashMap<>();
    private List<JudgementGamePlayer> playerList = new ArrayList<>();
    /**
     * One list of cell strings per grid row, in row order: a predicted count, 10 plus the count
     * for a made prediction, "X" for a missed one, or a player total in the totals row.
     */
    private List<List<String>> playerPointList = new ArrayList<>();
    /**
     * Card count of each round, oldest first; it grows only when a round is created, not when one
     * is edited.
     */
    private List<Integer> cardCountList = new ArrayList<>();
    /**
     * Number of rows now held in trumpByRow and playerPointList, counting the totals row when
     * present.
     */
    private int rowCount = 0;
    /**
     * Newest round; the complete and edit actions use it and show an error snackbar while it is
     * null.
     */
    private JudgementGameRound mCurrentGameRound;
    public boolean isOldGame = false;
    /**
     * Set during loading when the newest stored round already has a result, which makes loading
     * append a totals row.
     */
    private boolean isShowTotal = false;
    private JudgementGameRound gameRound;
    private int deck;
    /**
     * Highest card count a round may deal; getRound climbs up to it and back down.
     */
    private int totalNumberofCard;
    /**
     * winnerList and scorePointList hold player names and the matching totals from the latest
     * saved result, and are handed to the exit dialog.
     */
    private List<String> winnerList = new ArrayList<>();
    private List<String> scorePointList = new ArrayList<>();

    private InterstitialAd mInterstitial;
    /**
     * Results saved in this session, edits excluded; it drives how often the interstitial is
     * tried.
     */
    private int count = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, and the fullscreen flag is
        // set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_judgement_game_round);
        ButterKnife.bind(this);
        // The ad is requested now and again after each close, so showInterstitial usually finds
        // one loaded.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getString(R.string.interstitial_ad_id));
        mInterstitial.loadAd(new AdRequest.Builder().build());
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        // Old games already have rounds, so no round dialog opens here; initView opens one later
        // only if the stored game has none.
        if (getIntent().hasExtra("old_game")) {
            isOldGame = getIntent().getBooleanExtra("old_game", false);
        }
        initView();
        if (!isOldGame)
            startNewRound();
    }

    /**
     * trumpList and revTrumpList are eight-step forward and reversed runs of the codes 1-4; tCount
     * and revTCount are 1-based positions into them and wrap back to 0 once they reach 8.
     */
    private List<Integer> trumpList = new ArrayList<>();
    private List<Integer> revTrumpList = new ArrayList<>();
    private int tCount = 0;
    private int revTCount = 0;
    /**
     * Trump codes for the game's pattern, indexed by round number modulo its size in
     * onNextRoundCreated.
     */
    private List<Integer> currentTrumpList = new ArrayList<>();

    private void initView() {
        // Players and the trump tables are set up synchronously; rounds and scores load off the
        // main thread and fill the grid when they arrive.
        mGame = getIntent().getParcelableExtra("judgement_game");
        deck = mGame.getDeckNo();
        List<JudgementGamePlayer> listPlayer = findPlayersInGame();
        playerList.addAll(listPlayer);
        // Sorts the fetched list by descending id; playerList was filled before this sort, so it
        // keeps the order the query returned.
        Collections.sort(listPlayer, new Comparator<JudgementGamePlayer>() {
            @Override
            public int compare(JudgementGamePlayer o1, JudgementGamePlayer o2) {
                if (o2.getId() > o1.getId())
                    return 1;
                else if (o2.getId() < o1.getId())
                    return -1;
                else return 0;
            }
        });

        addTrumpList();
        setTrumpList();
        // The row lists and map are passed by reference, and each later change to them is followed
        // by building and setting a new adapter.
        scrollablePanelAdapter = new ScrollablePanelJudgmentAdapter(this, trumpByRow, playerList, playerPointList, cardCountList, this);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);

        // Must run after playerList is filled, since it divides by the player count.
        totalNumberofCard = calculatingTotalCards();


        // Each round gets its scores attached in descending player id order, and the rounds are
        // then collected newest first by playedAt before delivery on the main thread.
        Subscription subscription = Observable
                .from(findRoundsInGame())

                .map(new Func1<JudgementGameRound, JudgementGameRound>() {
                    @Override
                    public JudgementGameRound call(JudgementGameRound judgementGameRound) {
                        List<JudgementGameScore> judgementGameScores = findScoresInRound(judgementGameRound.getId());
                        Collections.sort(judgementGameScores, new Comparator<JudgementGameScore>() {
                            @Override
                            public int compare(JudgementGameScore o1, JudgementGameScore o2) {
                                if (o2.getPlayerId() > o1.getPlayerId())
                                    return 1;
                                else if (o2.getPlayerId() < o1.getPlayerId())
                                    return -1;
                                else return 0;
                            }
                        });
                        judgementGameRound.setScoreList(judgementGameScores);
                        return judgementGameRound;
                    }
                })
                .toSortedList(new Func2<JudgementGameRound, JudgementGameRound, Integer>() {
                    @Override
                    public Integer call(JudgementGameRound judgementGameRound, JudgementGameRound judgementGameRound2) {
                        if (judgementGameRound2.getPlayedAt() > judgementGameRound.getPlayedAt())
                            return 1;
                        else if (judgementGameRound2.getPlayedAt() < judgementGameRound.getPlayedAt())
                            return -1;
                        else return 0;
                    }
                })
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<JudgementGameRound>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only prints the stack trace, leaving the grid with no
                        // round rows.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final List<JudgementGameRound> judgementRounds) {
                        if (!judgementRounds.isEmpty()) {

                            // Walks the newest-first list backwards so cardCountList ends up
                            // oldest first, matching the row order.
                            for (int i = judgementRounds.size() - 1; i >= 0; i--) {
                                cardCountList.add(judgementRounds.get(i).getTotalCards());
                            }
                            // Index 0 is the newest round after the descending sort.
                            mCurrentGameRound = judgementRounds.get(0);

                            List<JudgementGameRound> roundsOldestFirst = new ArrayList<>(judgementRounds);
                            Collections.reverse(roundsOldestFirst);

                            // Replays the stored trumps to restore the counters: a rise, or 1
                            // after 4, advances tCount; a fall, or 4 after 1, advances revTCount;
                            // a repeated 1 or 4 advances tCount or revTCount respectively.
                            // Example: trumps 1,2,3,4,4 give tCount 4 and revTCount 1.
                            for (int i = 0; i < roundsOldestFirst.size(); i++) {

                                if (tCount == 8) {
                                    tCount = 0;
                                }
                                if (revTCount == 8) {
                                    revTCount = 0;
                                }

                                if (i == 0) {
                                    tCount = tCount + 1;
                                } else {
                                    if (roundsOldestFirst.get(i).getTrump() == roundsOldestFirst.get(i - 1).getTrump()) {
                                        if (roundsOldestFirst.get(i).getTrump() == 4) {
                                            revTCount = revTCount + 1;
                                        } else if (roundsOldestFirst.get(i).getTrump() == 1) {
                                            tCount = tCount + 1;
                                        }

                                    } else {
                                        if (roundsOldestFirst.get(i).getTrump() == 1 && roundsOldestFirst.get(i - 1).getTrump() == 4) {
                                            tCount = tCount + 1;
                                        } else if (roundsOldestFirst.get(i).getTrump() == 4 && roundsOldestFirst.get(i - 1).getTrump() == 1) {
                                            revTCount = revTCount + 1;
                                        } else {
                                            if (roundsOldestFirst.get(i).getTrump() > roundsOldestFirst.get(i - 1).getTrump()) {
                                                tCount = tCount + 1;
                                            } else if (roundsOldestFirst.get(i).getTrump() < roundsOldestFirst.get(i - 1).getTrump()) {
                                                revTCount = revTCount + 1;
                                            }
                                        }
                                    }

                                }
                            }

                            // Rows are numbered from 1 in trumpByRow, and their values go to
                            // playerPointList at index rowCount - 1.
                            for (int i = 0; i < roundsOldestFirst.size(); i++) {
                                rowCount = rowCount + 1;
                                trumpByRow.put(String.valueOf(rowCount), roundsOldestFirst.get(i).getTrump());
                                List<String> pointList = new ArrayList<>();
                                // Score lists are sorted by descending player id, so reading from
                                // the end gives ascending player id. A status other than 1, 2 or 3
                                // adds no cell, leaving the row shorter.
                                for (int k = roundsOldestFirst.get(i).getScoreList().size() - 1; k >= 0; k--) {
                                    if (roundsOldestFirst.get(i).getScoreList().get(k).getPredictionStatus() == 3) {
                                        pointList.add("X");
                                    } else if (roundsOldestFirst.get(i).getScoreList().get(k).getPredictionStatus() == 2) {
                                        // A made prediction shows 10 plus the predicted count,
                                        // e.g. 3 predicted shows "13".
                                        pointList.add(String.valueOf(roundsOldestFirst.get(i).getScoreList().get(k).getPredictionCount() + 10));
                                    } else if (roundsOldestFirst.get(i).getScoreList().get(k).getPredictionStatus() == 1) {
                                        pointList.add(String.valueOf(roundsOldestFirst.get(i).getScoreList().get(k).getPredictionCount()));
                                    }
                                }
                                playerPointList.add(rowCount - 1, pointList);
                                // A new adapter is built and set on every pass of this loop.
                                scrollablePanelAdapter = new ScrollablePanelJudgmentAdapter(JudgementGameRoundActivity.this, trumpByRow, playerList, playerPointList, cardCountList, JudgementGameRoundActivity.this);
                                scrollablePanel.setPanelAdapter(scrollablePanelAdapter);

                                // Looks at the newest round's first score: status 1 means the
                                // round was started but has no saved result, so "complete round"
                                // is offered. Any other status offers "next round" and triggers
                                // the totals row. Each pass reaches the same result.
                                if (judgementRounds.get(0).getScoreList().get(0).getPredictionStatus() == 1) {
                                    isShowTotal = false;
                                    llCompleteRound.setVisibility(View.VISIBLE);
                                    llNextRound.setVisibility(View.GONE);
                                } else {
                                    isShowTotal = true;
                                    llCompleteRound.setVisibility(View.GONE);
                                    llNextRound.setVisibility(View.VISIBLE);
                                }
                            }

                            if (isShowTotal) {
                                Long gameID = mGame.getId();
                                // Loads every stored score and keeps only this game's scores,
                                // which returnPointTotal then sums per player.
                                List<JudgementGameScore> judgementGameScores = JudgementGameScore.listAll(JudgementGameScore.class);
                                List<JudgementGameScore> modelList = new ArrayList<>();
                                for (int a = 0; a < judgementGameScores.size(); a++) {
                                    if (judgementGameScores.get(a).getGameId() == gameID) {
                                        modelList.add(judgementGameScores.get(a));
                                    }
                                }
                                // The totals row is appended after all round rows, so it is always
                                // the last row.
                                rowCount = rowCount + 1;
                                // 5 marks the totals row in trumpByRow; round rows carry
                                // their trump, 1-4 or 6.
                                trumpByRow.put(String.valueOf(rowCount), 5);
                                List<String> pointList = new ArrayList<>();
                                // The i-th total uses the player id of the i-th matching score in
                                // modelList, so modelList needs at least as many entries as there
                                // are players.
                                for (int i = 0; i < playerList.size(); i++) {
                                    int total = returnPointTotal(modelList, modelList.get(i).getPlayerId());
                                    pointList.add(String.valueOf(total));
                                }
                                playerPointList.add(rowCount - 1, pointList);
                                scrollablePanelAdapter = new ScrollablePanelJudgmentAdapter(JudgementGameRoundActivity.this, trumpByRow, playerList, playerPointList, cardCountList, JudgementGameRoundActivity.this);
                                scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
                            }
                        } else {
                            // New games opened their round dialog in onCreate; an old game with no
                            // stored rounds needs it opened here.
                            if (isOldGame) {
                                startNewRound();
                            }
                        }

                    }
                });
        compositeSubscription.add(subscription);
    }

    private void setTrumpList() {
        // Pattern 1 cycles 1-4; pattern 2 cycles 1-4 then 6; pattern 3 runs 1-4 then 4-1; pattern
        // 4 runs 1-4, 1-4, 4-1, 4-1 for 16 entries. Any other pattern keeps the plain 1-4 cycle.
        // The list is cleared first, so repeated calls do not stack entries.
        currentTrumpList.clear();
        currentTrumpList.add(1);
        currentTrumpList.add(2);
        currentTrumpList.add(3);
        currentTrumpList.add(4);

        if (mGame.getGamePattern() == 1) {

        } else if (mGame.getGamePattern() == 2) {
            currentTrumpList.add(6);
        } else if (mGame.getGamePattern() == 3) {
            currentTrumpList.add(4);
            currentTrumpList.add(3);
            currentTrumpList.add(2);
            currentTrumpList.add(1);
        } else if (mGame.getGamePattern() == 4) {
            currentTrumpList.add(1);
            currentTrumpList.add(2);
            currentTrumpList.add(3);
            currentTrumpList.add(4);
            currentTrumpList.add(4);
            currentTrumpList.add(3);
            currentTrumpList.add(2);
            currentTrumpList.add(1);
            currentTrumpList.add(4);
            currentTrumpList.add(3);
            currentTrumpList.add(2);
            currentTrumpList.add(1);
        }
    }

    private void addTrumpList() {
        // Fills the tables read by getCurrentTrump. It has no clear step, so it is called only
        // once, from initView.
        trumpList.add(1);
        trumpList.add(2);
        trumpList.add(3);
        trumpList.add(4);
        trumpList.add(1);
        trumpList.add(2);
        trumpList.add(3);
        trumpList.add(4);
        revTrumpList.add(4);
        revTrumpList.add(3);
        revTrumpList.add(2);
        revTrumpList.add(1);
        revTrumpList.add(4);
        revTrumpList.add(3);
        revTrumpList.add(2);
        revTrumpList.add(1);
    }

    private int calculatingTotalCards() {
        // Cards per player across all decks, rounded down and capped at 8. With 1 deck and 5
        // players, 52 / 5 = 10 is capped to 8; with 1 deck and 7 players it is 7. Zero players
        // would throw ArithmeticException.
        int totalNumberofCard = (52 * deck) / playerList.size();
        if (totalNumberofCard > 8) {
            totalNumberofCard = 8;
        }
        return totalNumberofCard;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the load so a result still in flight is not delivered to this destroyed
        // activity.
        compositeSubscription.clear();
        super.onDestroy();
    }

    private List<JudgementGameRound> findRoundsInGame() {
        // These lookups filter on the GAME_ID or ROUND_ID column, with the id bound as a string
        // argument.
        return JudgementGameRound.find(JudgementGameRound.class, "GAME_ID = ?", String.valueOf(mGame.getId()));
    }

    private List<JudgementGameScore> findScoresInRound(final long roundId) {
        return JudgementGameScore.find(JudgementGameScore.class, "ROUND_ID = ?", String.valueOf(roundId));
    }

    private List<JudgementGamePlayer> findPlayersInGame() {
        return JudgementGamePlayer.find(JudgementGamePlayer.class, "GAME_ID = ?", String.valueOf(mGame.getId()));
    }

    @Override
    @OnClick({R.id.ll_exit, R.id.ll_next_round, R.id.ll_complete_round})
    public void onViewClicked(final View view) {
        super.onViewClicked(view);
        switch (view.getId()) {

            case R.id.ll_exit: {
                onBackPressed();
                break;
            }
            case R.id.ll_next_round: {
                // Both round buttons return early when isClickEnable() is false, before any dialog
                // opens.
                if (!isClickEnable()) {
                    return;
                }
                startNewRound();
                break;
            }
            case R.id.ll_complete_round: {
                if (!isClickEnable()) {
                    return;
                }
                completeCurrentRound();
                break;
            }
        }

    }

    private void completeCurrentRound() {
        // Opens the result dialog for the newest round; its onResultSaved callback, with isEdit
        // false, fills in the results and appends the totals row.
        if (mCurrentGameRound == null) {
            showSnackbar(getString(R.string.err_no_round));
            return;
        }
        final SaveResultDialog dialogSaveResult = SaveResultDialog.newInstance(mCurrentGameRound);
        dialogSaveResult.setCancelable(false);
        dialogSaveResult.setDialogListener(this, false);
        dialogSaveResult.show(getSupportFragmentManager(), SaveResultDialog.class.getSimpleName());
    }

    private void startNewRound() {
        // Builds a round that is not yet saved, with its card count, game id and start time. The
        // round dialog receives it together with the trump counters and game pattern, and returns
        // it through onNextRoundCreated.
        gameRound = new JudgementGameRound();
        getRound(gameRound, totalNumberofCard);
        gameRound.setGameId(mGame.getId());
        gameRound.setPlayedAt(System.currentTimeMillis());
        final NextJudgementRoundDialog dialog = NextJudgementRoundDialog.newInstance(gameRound);
        dialog.setCancelable(false);
        dialog.setDialogListener(this, tCount, revTCount, mGame.getGamePattern(), false);
        dialog.show(getSupportFragmentManager(), NextJudgementRoundDialog.class.getSimpleName());
    }

    private void getRound(JudgementGameRound judgementGameRound, int totalNumberofCard) {
        // Uses the last two of this game's rounds, in the order listAll returns them. No rounds
        // gives 1 and one round gives its count + 1. After that the count rises by 1 to the cap,
        // repeats the cap once, falls by 1 to 1, repeats 1 once and rises again. With a cap of 8:
        // ..., 7, 8, 8, 7, ..., 2, 1, 1, 2, 3.
        List<JudgementGameRound> judgementRound = JudgementGameRound.listAll(JudgementGameRound.class);
        List<JudgementGameRound> judgementModelList = new ArrayList<>();
        for (int i = 0; i < judgementRound.size(); i++) {
            if (judgementRound.get(i).getGameId() == mGame.getId()) {
                judgementModelList.add(judgementRound.get(i));
            }
        }
        if (judgementModelList.size() == 0) {
            judgementGameRound.setTotalCards(1);
        } else {
            if (judgementModelList.size() > 1) {
                if (judgementModelList.get(judgementModelList.size() - 1).getTotalCards() == totalNumberofCard && judgementModelList.get(judgementModelList.size() - 2).getTotalCards() == totalNumberofCard - 1) {
                    judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards());
                } else if (judgementModelList.get(judgementModelList.size() - 1).getTotalCards() == totalNumberofCard && judgementModelList.get(judgementModelList.size() - 2).getTotalCards() == totalNumberofCard) {
                    judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards() - 1);
                } else if (judgementModelList.get(judgementModelList.size() - 1).getTotalCards() == 1 && judgementModelList.get(judgementModelList.size() - 2).getTotalCards() == 2) {
                    judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards());
                } else if (judgementModelList.get(judgementModelList.size() - 1).getTotalCards() == 1 && judgementModelList.get(judgementModelList.size() - 2).getTotalCards() == 1) {
                    judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards() + 1);
                } else {
                    if (judgementModelList.get(judgementModelList.size() - 1).getTotalCards() > judgementModelList.get(judgementModelList.size() - 2).getTotalCards()) {
                        judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards() + 1);
                    } else if (judgementModelList.get(judgementModelList.size() - 1).getTotalCards() < judgementModelList.get(judgementModelList.size() - 2).getTotalCards()) {
                        judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards() - 1);
                    }
                }
            } else {
                judgementGameRound.setTotalCards(judgementModelList.get(judgementModelList.size() - 1).getTotalCards() + 1);
            }
        }
    }

    // Every block of eight rounds alternates between forward and reverse trump order.
    private Integer getCurrentTrump(int round, JudgementGameRound judgementGameRound) {
        // Counters wrap to 0 before incrementing, so tCount - 1 and revTCount - 1 stay within 0-7.
        // Rounds 0-7 read trumpList; later blocks of eight read trumpList when the block index is
        // even and revTrumpList when it is odd. Example: round 10 lies in block 1, so with
        // revTCount at 0 it becomes 1 and trump 4 is returned.
        if (tCount == 8) {
            tCount = 0;
        }
        if (revTCount == 8) {
            revTCount = 0;
        }

        if (round / 8 == 0) {
            tCount = tCount + 1;
            int trump = trumpList.get(tCount - 1);
            if (trump == 1) {
                return 1;
            } else if (trump == 2) {
                return 2;
            } else if (trump == 3) {
                return 3;
            } else if (trump == 4) {
                return 4;
            }

        } else {
            if (round / 8 % 2 == 0) {
                tCount = tCount + 1;
                int trump = trumpList.get(tCount - 1);
                if (trump == 1) {
                    return 1;
                } else if (trump == 2) {
                    return 2;
                } else if (trump == 3) {
                    return 3;
                } else if (trump == 4) {
                    return 4;
                }
            } else {
                revTCount = revTCount + 1;
                Integer revT = revTrumpList.get(revTCount - 1);
                if (revT == 1) {
                    return 1;
                } else if (revT == 2) {
                    return 2;
                } else if (revT == 3) {
                    return 3;
                } else if (revT == 4) {
                    return 4;
                }

            }
        }

        return 0;

    }

    @Override
    public void onNextRoundCreated(final JudgementGameRound judgementGameRound, final boolean isEdit) {
        // The new round has no result yet, so only "complete round" is offered.
        llCompleteRound.setVisibility(View.VISIBLE);
        llNextRound.setVisibility(View.GONE);
        // An edit replaces an existing round, so only new rounds add a card count.
        if (!isEdit) {
            cardCountList.add(judgementGameRound.getTotalCards());
        }
        List<JudgementGameRound> judgementRound = JudgementGameRound.listAll(JudgementGameRound.class);
        List<JudgementGameRound> judgementModelList = new ArrayList<>();
        for (int i = 0; i < judgementRound.size(); i++) {
            if (judgementRound.get(i).getGameId() == mGame.getId()) {
                judgementModelList.add(judgementRound.get(i));
            }
        }
        // The index is this game's stored round count minus one, modulo the pattern length.
        // Example: pattern 2 has five entries, so with 7 stored rounds the index is 6 % 5 = 1,
        // giving trump 2.
        int trumpValue = currentTrumpList.get((judgementModelList.size() - 1) % currentTrumpList.size());
        // getCurrentTrump also advances tCount or revTCount, which later round dialogs receive.
        // Its trump is set first, and the pattern value is set after it, so the pattern value is
        // what gets saved.
        Integer trumps = getCurrentTrump(judgementModelList.size() - 1, judgementGameRound);

        if (trumps == 1) {
            judgementGameRound.setTrump(1);
        } else if (trumps == 2) {
            judgementGameRound.setTrump(2);
        } else if (trumps == 3) {
            judgementGameRound.setTrump(3);
        } else if (trumps == 4) {
            judgementGameRound.setTrump(4);
        }

        if (trumpValue == 1) {
            judgementGameRound.setTrump(1);
        } else if (trumpValue == 2) {
            judgementGameRound.setTrump(2);
        } else if (trumpValue == 3) {
            judgementGameRound.setTrump(3);
        } else if (trumpValue == 4) {
            judgementGameRound.setTrump(4);
        } else if (trumpValue == 6) {
            judgementGameRound.setTrump(6);
        }

        judgementGameRound.save();
        // Drops the last row so the new round's row takes its number: after a completed round that
        // row is the totals row, and in edit mode it is the round being edited. The put below
        // rewrites that row's key.
        if (rowCount != 0) {
            rowCount = rowCount - 1;
            trumpByRow.remove(Integer.valueOf(trumpByRow.size() - 1));
            playerPointList.remove(playerPointList.size() - 1);
        }
        mCurrentGameRound = judgementGameRound;
        rowCount = rowCount + 1;
        trumpByRow.put(String.valueOf(rowCount), judgementGameRound.getTrump());
        List<String> pointList = new ArrayList<>();
        // Cells start as the plain predicted counts; onResultSaved later rewrites made and missed
        // ones.
        for (int k = 0; k < judgementGameRound.getScoreList().size(); k++) {
            pointList.add(String.valueOf(judgementGameRound.getScoreList().get(k).getPredictionCount()));
        }
        playerPointList.add(rowCount - 1, pointList);
        scrollablePanelAdapter = new ScrollablePanelJudgmentAdapter(JudgementGameRoundActivity.this, trumpByRow, playerList, playerPointList, cardCountList, JudgementGameRoundActivity.this);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    public void onCancelRound(final JudgementGameRound judgementGameRound) {
        // When cancelling leaves this game with no stored rounds, the screen closes rather than
        // showing an empty grid.
        Long gameID = mGame.getId();
        List<JudgementGameRound> judgementRound = JudgementGameRound.listAll(JudgementGameRound.class);
        List<JudgementGameRound> judgementModelList = new ArrayList<>();
        for (int a = 0; a < judgementRound.size(); a++) {
            if (judgementRound.get(a).getGameId() == gameID) {
                judgementModelList.add(judgementRound.get(a));
            }
        }
        if (judgementModelList.size() == 0) {
            finish();
        }
    }

    @Override
    public void onResultSaved(JudgementGameRound judgementGameRound, List<JudgementGameScore> judgementGameScores, boolean isEdit) {
        // The round now has a result, so only "next round" is offered.
        llCompleteRound.setVisibility(View.GONE);
        llNextRound.setVisibility(View.VISIBLE);

        // Rewrites the last row's cells in score order: missed becomes "X" and made becomes 10
        // plus the count, while other statuses keep the predicted count already there. This
        // assumes the score order matches that row's cell order.
        for (int i = 0; i < judgementGameScores.size(); i++) {
            if (judgementGameScores.get(i).getPredictionStatus() == 3) {
                playerPointList.get(playerPointList.size() - 1).set(i, "X");
            } else if (judgementGameScores.get(i).getPredictionStatus() == 2) {
                playerPointList.get(playerPointList.size() - 1).set(i, String.valueOf(judgementGameScores.get(i).getPredictionCount() + 10));
            }
        }
        Long gameID = mGame.getId();
        List<JudgementGameScore> judgementGameScoreList = JudgementGameScore.listAll(JudgementGameScore.class);
        List<JudgementGameScore> judgementModelList = new ArrayList<>();
        for (int a = 0; a < judgementGameScoreList.size(); a++) {
            if (judgementGameScoreList.get(a).getGameId() == gameID) {
                judgementModelList.add(judgementGameScoreList.get(a));
            }
        }
        // On edit, one more row is dropped before the new totals row is appended: rowCount falls
        // by one and the second-to-last entry of playerPointList is removed.
        if (isEdit) {
            if (rowCount != 0) {
                rowCount = rowCount - 1;
                trumpByRow.remove(Integer.valueOf(trumpByRow.size() - 2));
                playerPointList.remove(playerPointList.size() - 2);
            }
        }
        rowCount = rowCount + 1;
        trumpByRow.put(String.valueOf(rowCount), 5);
        List<String> pointList = new ArrayList<>();
        // Same per-player summing as on load: each player id comes from the i-th matching score.
        for (int i = 0; i < playerList.size(); i++) {
            int total = returnPointTotal(judgementModelList, judgementModelList.get(i).getPlayerId());
            pointList.add(String.valueOf(total));
        }
        playerPointList.add(rowCount - 1, pointList);
        winnerList.clear();
        scorePointList.clear();
        // Snapshot for the exit dialog, pairing each player's name with the total at the same
        // index.
        for (int i = 0; i < playerList.size(); i++) {
            winnerList.add(playerList.get(i).getName());
        }
        for (int i = 0; i < pointList.size(); i++) {
            scorePointList.add(pointList.get(i));
        }
        scrollablePanelAdapter = new ScrollablePanelJudgmentAdapter(JudgementGameRoundActivity.this, trumpByRow, playerList, playerPointList, cardCountList, JudgementGameRoundActivity.this);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        // Only fresh results count toward the ad cadence, so the 4th, 8th, 12th save and so on may
        // show one.
        if (!isEdit) {
            count = count + 1;
            if (count % 4 == 0)
                showInterstitial();
        }
    }

    private void showInterstitial() {
        // Shows the ad one second later, and only if one has loaded; otherwise nothing happens
        // until the next fourth save.
        if (mInterstitial.isLoaded()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitial.show();
                }
            }, 1000);
        }
    }

    private int returnPointTotal(List<JudgementGameScore> judgementGameScores, long playerId) {
        // Only made predictions (status 2) score, at 10 plus the predicted count; misses and any
        // other status add nothing. Example: made 2, made 0 and one miss give 12 + 10 = 22.
        int total = 0;
        for (int a = 0; a < judgementGameScores.size(); a++) {
            if (playerId == judgementGameScores.get(a).getPlayerId()) {
                if (judgementGameScores.get(a).getPredictionStatus() == 3) {
                    continue;
                } else if (judgementGameScores.get(a).getPredictionStatus() == 2) {
                    total = total + 10 + judgementGameScores.get(a).getPredictionCount();
                } else {
                    continue;
                }
            }
        }
        return total;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it opens a non-cancellable dialog that receives
        // the latest names and totals.
        final CustomDialog customDialog = new CustomDialog();
        customDialog.setCancelable(false);
        customDialog.setText(R.string.judgement_exit_dialog);
        customDialog.setJudgementDashboard(JudgementGameRoundActivity.this, winnerList, scorePointList);
        customDialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logs the new configuration at error level.
        Timber.e(newConfig.toString());
    }

    @Override
    public void onEditRoundClick() {
        // Reopens the round dialog on the newest round in edit mode; onNextRoundCreated then
        // replaces that row without adding a card count.
        if (mCurrentGameRound == null) {
            showSnackbar(getString(R.string.err_no_round));
            return;
        }
        final NextJudgementRoundDialog dialog = NextJudgementRoundDialog.newInstance(mCurrentGameRound);
        dialog.setCancelable(false);
        dialog.setDialogListener(this, tCount, revTCount, mGame.getGamePattern(), true);
        dialog.show(getSupportFragmentManager(), NextJudgementRoundDialog.class.getSimpleName());
    }

    @Override
    public void onEditResultClick() {
        // Reopens the result dialog in edit mode; onResultSaved then rebuilds the totals row and
        // does not advance the ad count.
        if (mCurrentGameRound == null) {
            showSnackbar(getString(R.string.err_no_round));
            return;
        }
        final SaveResultDialog dialogSaveResult = SaveResultDialog.newInstance(mCurrentGameRound);
        dialogSaveResult.setCancelable(false);
        dialogSaveResult.setDialogListener(this, true);
        dialogSaveResult.show(getSupportFragmentManager(), SaveResultDialog.class.getSimpleName());
    }
}
