/*
 * Runs the score table of the current spades game, taken as the last stored SpadesGame, and of
 * that game's players. Entered points are saved as one SpadesRound per player. The table then
 * either grows by one round row and one running-total row, or is rebuilt from storage when an old
 * game is resumed or a round is edited. Three lists shared with ScrollablePanelAdapter hold the
 * column labels, the players and the rows, and the adapter is recreated and set on the panel after
 * every change. The latest totals also feed the exit dialog, and every fourth new round tries to
 * show an interstitial ad.
 */
package com.evnevel.spades.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.db.spades.SpadesPlayers;
import com.evnevel.common.db.spades.SpadesRound;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.spades.listener.AddPointsInterface;
import com.evnevel.spades.listener.EditPointsInterface;
import com.evnevel.spades.ui.adapter.ScrollablePanelAdapter;
import com.evnevel.spades.ui.dialog.AddPointsDialog;
import com.evnevel.spades.ui.model.AddPlayerPointsModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Implements both listener interfaces, so the same instance handles new or edited entries in
 * onPointsEntered and edit requests in onEditPointClick.
 */
public class SpadesDashboardActivity extends BaseActivity implements AddPointsInterface, EditPointsInterface
{

    @BindView(R.id.tv_game_name)
    CustomTextView tvGameName;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.ll_add_points)
    LinearLayout llAddPoints;
    @BindView(R.id.ll_exit_game)
    LinearLayout llExitGame;

    private static final String TAG = "SpadesDashboardActivity";

    private ScrollablePanelAdapter scrollablePanelAdapter;
    /**
     * Column labels for the table: one label per round number followed by a single "Score" label,
     * e.g. ["1", "2", "Score"] after two rounds.
     */
    private List<String> roundNumberList = new ArrayList<>();
    private List<SpadesPlayers> spadesPlayersList;
    private List<SpadesGame> spadesGameList;

    /**
     * One model per player of the current game. A player's index here is also that player's column
     * index in every row and point list.
     */
    private List<AddPlayerPointsModel> addPlayerPointsList = new ArrayList<>();
    /**
     * Holds roundCount round rows followed by roundCount total rows, newest total first. After three
     * rounds it is [r1, r2, r3, t3, t2, t1], so index roundCount is always the current total row.
     */
    private List<List<String>> playerPointList = new ArrayList<>();
    /**
     * Number of rounds now in playerPointList. It is both the index where the next round row is
     * inserted and the split point between round rows and total rows.
     */
    private int roundCount = 0;
    private String maxScore = "";
    /**
     * Player names and their latest totals, aligned by index. Both are cleared and refilled after
     * each round, so the exit dialog sees only the newest totals.
     */
    private List<String> winnerList = new ArrayList<>();
    private List<String> scoreList = new ArrayList<>();

    /**
     * Set from the "old_game" intent extra before init runs. Stored rounds are loaded into the
     * table only when this is true.
     */
    public boolean isOldGame = false;

    /**
     * Reloaded after each close, so an ad can be ready for the next showInterstitial call.
     */
    private InterstitialAd mInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spades_dashboard);

        ButterKnife.bind(this);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(interstitialRequest);
        mInterstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                // Load the next interstitial.
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                mInterstitial.loadAd(interstitialRequest);
            }
        });

        // Without the extra, isOldGame keeps its default of false. It is read before init because
        // init branches on it.
        if (getIntent().hasExtra("old_game"))
        {
            isOldGame = getIntent().getBooleanExtra("old_game", false);
        }

        init();
    }

    private void init()
    {
        // Assumes at least one stored game: the last one listed is the current game, and get(size
        // - 1) throws on an empty list.
        spadesGameList = SpadesGame.listAll(SpadesGame.class);
        spadesPlayersList = SpadesPlayers.listAll(SpadesPlayers.class);
        tvGameName.setText(R.string._3_of_spades);


        // Keeps only players whose game id matches the current game, in the order listAll returns
        // them.
        for (int i = 0; i < spadesPlayersList.size(); i++)
        {
            if ((spadesGameList.get(spadesGameList.size() - 1).getId()).equals(spadesPlayersList.get(i).getSpadesGameId()))
            {
                AddPlayerPointsModel playerPoints = new AddPlayerPointsModel(spadesPlayersList.get(i).getId(),
                        spadesPlayersList.get(i).getPlayerName());
                addPlayerPointsList.add(playerPoints);
            }
        }

        // An adapter is set right away, so the panel has one even when no rounds are restored; it
        // is replaced once rounds are loaded.
        scrollablePanelAdapter = new ScrollablePanelAdapter(this, roundNumberList, addPlayerPointsList,
                playerPointList, SpadesDashboardActivity.this);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);

        if (isOldGame)
        {
            List<SpadesRound> spadesRoundList = SpadesRound.listAll(SpadesRound.class);
            if (!spadesRoundList.isEmpty())
            {
                // Rounds are restored only if the last stored round belongs to the current game;
                // otherwise the table starts empty.
                if ((spadesGameList.get(spadesGameList.size() - 1).getId()).equals(spadesRoundList.get(spadesRoundList.size() - 1).getSpadesGameId()))
                {
                    List<String> pointslist = new ArrayList<>();
                    for (int i = 0; i < spadesRoundList.size(); i++)
                    {
                        if (spadesRoundList.get(spadesRoundList.size() - 1).getSpadesGameId()
                                .equals(spadesRoundList.get(i).getSpadesGameId()))
                        {
                            pointslist.add(spadesRoundList.get(i).getPoints());
                        }
                    }
                    // Assumes each round was stored as one consecutive block of values in the same
                    // player order as addPlayerPointsList. With 4 players and 12 points there are
                    // 3 rounds, integer division drops any leftover points, and zero players would
                    // divide by zero.
                    int columnSize = pointslist.size() / addPlayerPointsList.size();
                    int j = 0;
                    for (int k = 0; k < columnSize; k++)
                    {
                        List<String> rowlist = new ArrayList<>();
                        List<Integer> scorelist = new ArrayList<>();
                        for (int i = 0; i < addPlayerPointsList.size(); i++)
                        {
                            rowlist.add(pointslist.get(j));
                            j++;
                        }
                        // The round row goes in before the older total rows so that getColumnSum,
                        // which reads only the first roundCount+1 rows here, sums round rows alone.
                        playerPointList.add(roundCount, rowlist);
                        for (int i = 0; i < addPlayerPointsList.size(); i++)
                        {
                            // Must run after the row is inserted and before roundCount is
                            // incremented, or the new round is left out of the sum.
                            scorelist.add(getColumnSum(i));
                        }
                        roundCount++;

                        List<String> stringScoreList = new ArrayList<>();
                        for (int i = 0; i < scorelist.size(); i++)
                        {
                            stringScoreList.add(scorelist.get(i) + "");
                        }
                        // Inserted at the new roundCount, right after the last round row and ahead
                        // of the older totals, so the newest total sits at index roundCount.
                        playerPointList.add(roundCount, stringScoreList);
                        maxScore = String.valueOf(Collections.max(scorelist));
                        // Names and totals are rebuilt from scratch each round, so after the loop
                        // they hold only the last round's totals.
                        winnerList.clear();
                        scoreList.clear();
                        for (int i = 0; i < scorelist.size(); i++)
                        {
                            winnerList.add(addPlayerPointsList.get(i).getPlayerName());
                            scoreList.add(scorelist.get(i) + "");
                        }
                        roundNumberList.add(roundCount + "");
                        // The first round adds the only "Score" label. Later rounds remove the old
                        // "Score", now second to last, and append it again: ["1", "Score"] plus
                        // "2" becomes ["1", "2", "Score"].
                        if (roundCount == 1)
                        {
                            roundNumberList.add("Score");
                        }
                        else
                        {
                            roundNumberList.remove(roundNumberList.size() - 2);
                            roundNumberList.add("Score");
                        }
                    }
                    scrollablePanelAdapter = new ScrollablePanelAdapter(this, roundNumberList, addPlayerPointsList,
                            playerPointList, SpadesDashboardActivity.this);
                    scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
                }
            }
        }
    }

    @OnClick({R.id.ll_add_points, R.id.ll_exit_game})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_add_points:
                // Clears the previous entry from each player model so the dialog opens blank,
                // because the same model objects are reused every round.
                if (!addPlayerPointsList.isEmpty())
                {
                    for (int i = 0; i < addPlayerPointsList.size(); i++)
                    {
                        addPlayerPointsList.get(i).setPlayerPoints(null);
                        addPlayerPointsList.get(i).setMainPoints(null);
                        addPlayerPointsList.get(i).setChecked(false);
                    }
                }
                AddPointsDialog dialog = new AddPointsDialog();
                dialog.setCancelable(false);
                // The false flag marks this as a new round rather than an edit.
                dialog.setData(this, addPlayerPointsList, SpadesDashboardActivity.this, false);
                dialog.show(getSupportFragmentManager(), AddPointsDialog.class.getName());
                break;

            case R.id.ll_exit_game:
                // Exit goes through the same confirmation dialog as the back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is never called, so the back key does not finish the activity here. It shows a
        // dialog with the latest player names and totals instead.
        CustomDialog dialog = new CustomDialog();
        dialog.setCancelable(false);
        dialog.setText(R.string.spades_exit_dialog);
        dialog.setData(this, winnerList, scoreList);
        dialog.show(getSupportFragmentManager(), CustomDialog.class.getName());
    }

    @Override
    public void onEditPointClick(List<String> editPointList)
    {
        // Every entry must be an integer string, or parseInt throws NumberFormatException; an
        // empty list makes Collections.max throw NoSuchElementException.
        List<Integer> point = new ArrayList<>();
        for (int i = 0; i < editPointList.size(); i++)
        {
            point.add(Integer.parseInt(editPointList.get(i)));
        }
        // The highest entered value becomes every player's mainPoints; for example, points 5, 12
        // and 8 give 12 to all three players.
        int maxPoints = Collections.max(point);
        // Assumes editPointList has at least one entry per player, matched by index.
        for (int i = 0; i < addPlayerPointsList.size(); i++)
        {
            addPlayerPointsList.get(i).setMainPoints("" + maxPoints);
            addPlayerPointsList.get(i).setPlayerPoints(editPointList.get(i));
        }

        AddPointsDialog dialog = new AddPointsDialog();
        dialog.setCancelable(false);
        // Reopens the entry dialog prefilled with these values, with the edit flag set to true.
        dialog.setData(this, addPlayerPointsList, SpadesDashboardActivity.this, true);
        dialog.show(getSupportFragmentManager(), AddPointsDialog.class.getName());
    }

    @Override
    public void onPointsEntered(List<AddPlayerPointsModel> addPlayerPointsModelList, boolean isEdit)
    {


        if (isEdit)
        {

            List<SpadesRound> spadesRoundList = SpadesRound.listAll(SpadesRound.class);

            // The edit overwrites the last stored rows. Walking both lists backwards sends the
            // last model to the last row, the one before it to the row before, and so on. Only the
            // newest round's rows are touched, and model order must match storage order.
            int i = spadesRoundList.size() - 1;

            for (int j = addPlayerPointsModelList.size() - 1; j >= 0; j--)
            {
                String points = addPlayerPointsModelList.get(j).getPlayerPoints();
                // The "zero" marker is stored as "0".
                spadesRoundList.get(i).setPoints(points.equals("zero") ? "0" : points);
                spadesRoundList.get(i).setRoundNumber(spadesRoundList.get(i).getRoundNumber());
                spadesRoundList.get(i).setSpadesGameId(spadesRoundList.get(i).getSpadesGameId());
                spadesRoundList.get(i).setSpadesPlayerId(spadesRoundList.get(i).getSpadesPlayerId());
                spadesRoundList.get(i).setId(spadesRoundList.get(i).getId());
                spadesRoundList.get(i).save();
                i--;
            }
            // Reloads after saving so the rebuild reads the edited values.
            List<SpadesRound> savedRoundList = SpadesRound.listAll(SpadesRound.class);
            if (!savedRoundList.isEmpty())
            {
                if ((spadesGameList.get(spadesGameList.size() - 1).getId()).equals(savedRoundList.get(savedRoundList.size() - 1).getSpadesGameId()))
                {
                    List<String> pointslist = new ArrayList<>();
                    for (int k = 0; k < savedRoundList.size(); k++)
                    {
                        if (savedRoundList.get(savedRoundList.size() - 1).getSpadesGameId()
                                .equals(savedRoundList.get(k).getSpadesGameId()))
                        {
                            pointslist.add(savedRoundList.get(k).getPoints());
                        }
                    }
                    // The whole table is rebuilt from storage, so row lists, labels and roundCount
                    // all start over.
                    roundNumberList.clear();
                    playerPointList.clear();
                    roundCount = 0;
                    // Same layout rule as in init: each consecutive block of player-count values
                    // is one round.
                    int columnSize = pointslist.size() / addPlayerPointsList.size();
                    int j = 0;
                    // Repeats the restore steps from init, so rows, totals and labels end up in
                    // the same shape as a fresh restore.
                    for (int k = 0; k < columnSize; k++)
                    {
                        List<String> rowlist = new ArrayList<>();
                        List<Integer> scorelist = new ArrayList<>();
                        for (int m = 0; m < addPlayerPointsList.size(); m++)
                        {
                            rowlist.add(pointslist.get(j));
                            j++;
                        }
                        playerPointList.add(roundCount, rowlist);
                        for (int m = 0; m < addPlayerPointsList.size(); m++)
                        {
                            scorelist.add(getColumnSum(m));
                        }
                        roundCount++;

                        List<String> stringScoreList = new ArrayList<>();
                        for (int n = 0; n < scorelist.size(); n++)
                        {
                            stringScoreList.add(scorelist.get(n) + "");
                        }
                        playerPointList.add(roundCount, stringScoreList);
                        maxScore = String.valueOf(Collections.max(scorelist));
                        winnerList.clear();
                        scoreList.clear();
                        for (int n = 0; n < scorelist.size(); n++)
                        {
                            winnerList.add(addPlayerPointsList.get(n).getPlayerName());
                            scoreList.add(scorelist.get(n) + "");
                        }
                        roundNumberList.add(roundCount + "");
                        if (roundCount == 1)
                        {
                            roundNumberList.add("Score");
                        }
                        else
                        {
                            roundNumberList.remove(roundNumberList.size() - 2);
                            roundNumberList.add("Score");
                        }
                    }
                    // Recreated so the panel shows the rebuilt lists.
                    scrollablePanelAdapter = new ScrollablePanelAdapter(this, roundNumberList, addPlayerPointsList,
                            playerPointList, SpadesDashboardActivity.this);
                    scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
                }
            }
        }
        else
        {
            List<SpadesRound> spadesRoundList = SpadesRound.listAll(SpadesRound.class);
            // Continues from the last stored round when that round belongs to the current game;
            // otherwise this is round 1. For example, a last stored round 3 of this game gives 4.
            int roundnumber = 1;
            if (spadesRoundList.size() != 0)
            {
                if ((spadesRoundList.get(spadesRoundList.size() - 1).getSpadesGameId()).equals(spadesGameList.get(spadesGameList.size() - 1).getId()))
                {
                    roundnumber = spadesRoundList.get(spadesRoundList.size() - 1).getRoundNumber() + 1;
                }
            }

            // Saves one SpadesRound per entered player, mapping "zero" to "0". getPlayerPoints is
            // called on every model, so none may be null.
            for (int i = 0; i < addPlayerPointsModelList.size(); i++)
            {
                if (addPlayerPointsModelList.get(i).getPlayerPoints().equals("zero"))
                {
                    SpadesRound spadesRound = new SpadesRound(spadesGameList.get(spadesGameList.size() - 1).getId(),
                            addPlayerPointsModelList.get(i).getPlayerId(), "0", roundnumber);
                    spadesRound.save();
                }
                else
                {
                    SpadesRound spadesRound = new SpadesRound(spadesGameList.get(spadesGameList.size() - 1).getId(),
                            addPlayerPointsModelList.get(i).getPlayerId(), addPlayerPointsModelList.get(i).getPlayerPoints(), roundnumber);
                    spadesRound.save();
                }
            }

            // Points are gathered for the game of the last saved row, which is the current game
            // that was just written.
            List<SpadesRound> savedRoundList = SpadesRound.listAll(SpadesRound.class);
            List<String> pointslist = new ArrayList<>();

            for (int i = 0; i < savedRoundList.size(); i++)
            {
                if (savedRoundList.get(savedRoundList.size() - 1).getSpadesGameId()
                        .equals(savedRoundList.get(i).getSpadesGameId()))
                {
                    pointslist.add(savedRoundList.get(i).getPoints());
                }
            }
            List<String> rowlist = new ArrayList<>();
            List<Integer> scorelist = new ArrayList<>();
            // Takes the last player-count points, in storage order, as the new row. With 4 players
            // and 12 collected points, size runs from 4 down to 1 and picks indexes 8, 9, 10 and
            // 11.
            for (int size = addPlayerPointsList.size(); size > 0; size--)
            {
                rowlist.add(pointslist.get(pointslist.size() - size));
            }
            // Same insert, sum and total steps as the restore loop, applied once: existing rows
            // are kept, and only the new round and its total are added.
            playerPointList.add(roundCount, rowlist);
            for (int j = 0; j < addPlayerPointsList.size(); j++)
            {
                scorelist.add(getColumnSum(j));
            }
            roundCount++;

            List<String> stringScoreList = new ArrayList<>();
            for (int k = 0; k < scorelist.size(); k++)
            {
                stringScoreList.add(scorelist.get(k) + "");
            }
            playerPointList.add(roundCount, stringScoreList);
            maxScore = String.valueOf(Collections.max(scorelist));
            winnerList.clear();
            scoreList.clear();
            for (int k = 0; k < scorelist.size(); k++)
            {
                winnerList.add(addPlayerPointsList.get(k).getPlayerName());
                scoreList.add(scorelist.get(k) + "");
            }
            roundNumberList.add(roundCount + "");
            if (roundCount == 1)
            {
                roundNumberList.add("Score");
            }
            else
            {
                roundNumberList.remove(roundNumberList.size() - 2);
                roundNumberList.add("Score");
            }

            scrollablePanelAdapter = new ScrollablePanelAdapter(this, roundNumberList, addPlayerPointsList,
                    playerPointList, SpadesDashboardActivity.this);

            scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
            // count grows only on new rounds, not on edits, so an ad is tried on the 4th, 8th and
            // later entries.
            count++;

            if (count % 4 == 0)
            {
                showInterstitial();
            }
        }

    }

    /**
     * Does nothing if no ad has loaded yet, and the next try comes only four rounds later.
     * Otherwise it shows the ad after one second through a Handler on the calling thread's looper.
     */
    private void showInterstitial()
    {
        if (mInterstitial.isLoaded())
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mInterstitial.show();
                }
            }, 1000);
        }
    }

    /**
     * Number of new rounds entered in this activity instance; used only to pace interstitials.
     */
    private int count = 0;

    /**
     * Sums one player's column over the first size - roundCount rows. Callers make those exactly
     * the round rows by calling right after inserting a round row at roundCount and before
     * incrementing it. Example: rows [r1, r2, t1] with roundCount 1 give 2 rows, r1 and r2.
     */
    private int getColumnSum(int column)
    {
        int sum = 0;
        // At this point the last roundCount rows are earlier total rows, so they are excluded from
        // the sum.
        for (int row = 0; row < playerPointList.size() - roundCount; row++)
        {
            for (int col = 0; col < playerPointList.get(row).size(); col++)
            {
                if (col == column)
                {
                    // Empty cells are replaced by "0" in the row itself, not only for this sum. A
                    // non-numeric cell makes parseInt throw NumberFormatException.
                    if (TextUtils.isEmpty(playerPointList.get(row).get(col)))
                    {
                        playerPointList.get(row).set(col, "0");
                    }
                    sum = sum + Integer.parseInt(playerPointList.get(row).get(col));
                }
            }
        }
        return sum;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Only logs the new configuration at error level through Timber; nothing is rebuilt here.
        Timber.e(newConfig.toString());
    }
}
