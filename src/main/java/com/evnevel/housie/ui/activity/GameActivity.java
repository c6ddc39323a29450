/*
 * Home screen for housie games: start a new game in AddPriceActivity, join one, or restore the
 * latest unfinished game, with a scoreboard of saved games listed newest first. On creation and on
 * every resume, it deletes prize rows still at game id 0, which are prizes left unattached to any
 * game, then rebuilds the scoreboard. Restore is enabled only when the latest game's last called
 * number differs from the 90th number in its stored list. It also serves as the
 * ResetActivityInterface for ScoreboardAdapter, which calls back to reset or recheck this screen.
 */
package com.evnevel.housie.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.listener.ResetActivityInterface;
import com.evnevel.housie.ui.adapter.ScoreboardAdapter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class GameActivity extends BaseActivity implements ResetActivityInterface {

    @BindView(R.id.tv_start_new_game)
    CustomTextView tvStartNewGame;
    @BindView(R.id.tv_join_game)
    CustomTextView tvJoinGame;
    @BindView(R.id.tv_restore_old_game)
    CustomTextView tvRestoreOldGame;
    @BindView(R.id.tv_scoreboard)
    CustomTextView tvScoreboard;
    @BindView(R.id.v_scoreboard)
    View vScoreboard;
    @BindView(R.id.tv_no_game_found)
    CustomTextView tvNoGameFound;
    @BindView(R.id.rv_score_board)
    RecyclerView rvScoreBoard;
    @BindView(R.id.adView)
    AdView adView;


    /**
     * True only when the latest game is unfinished; it gates the restore click and matches the
     * label colour.
     */
    private boolean isRestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);

        new AdsWrapper
                .Builder()
                .with(this)
                .build()
                .requestBannerAd(adView);

        // On first launch the list loads twice, here and again in onResume.
        init();

    }

    private void init() {
        getPreviousGameList();
    }

    private void getPreviousGameList() {
        List<HousiePrice> housiePriceList = HousiePrice.listAll(HousiePrice.class);

        // Removes pending prizes left behind when the add-prize screen was exited without saving a
        // game.
        for (int i = 0; i < housiePriceList.size(); i++) {
            if (String.valueOf(housiePriceList.get(i).getHousieGameId()).equals("0")) {
                housiePriceList.get(i).delete();
            }
        }

        List<HousieGame> housieGame = HousieGame.listAll(HousieGame.class);

        if (housieGame.size() == 0) {
            tvNoGameFound.setVisibility(View.VISIBLE);
            tvScoreboard.setVisibility(View.GONE);
            vScoreboard.setVisibility(View.GONE);
            rvScoreBoard.setVisibility(View.GONE);
        } else {
            tvNoGameFound.setVisibility(View.GONE);
            tvScoreboard.setVisibility(View.VISIBLE);
            vScoreboard.setVisibility(View.VISIBLE);
            rvScoreBoard.setVisibility(View.VISIBLE);
            // A reversed copy shows the newest game first; the original list stays in order for
            // the last-game lookup below.
            List<HousieGame> newHousieGameList = new ArrayList<>(housieGame);
            Collections.reverse(newHousieGameList);
            ScoreboardAdapter scoreboardAdapter = new ScoreboardAdapter(this, newHousieGameList, this);
            RecyclerView.LayoutManager recentUpdatelayoutManager = new LinearLayoutManager(this);
            rvScoreBoard.setLayoutManager(recentUpdatelayoutManager);
            rvScoreBoard.setAdapter(scoreboardAdapter);

            // Splits the stored number order on commas, trimming spaces around them. Index 89 is
            // the 90th and final number, so a game whose last called number equals it has been
            // played through. The list needs at least 90 entries, or get(89) throws
            // IndexOutOfBoundsException.
            List<String> itemList = Arrays.asList(housieGame.get(housieGame.size() - 1).getGameList().split("\\s*,\\s*"));
            String lastNumberInList = itemList.get(89);

            if (lastNumberInList.equals(housieGame.get(housieGame.size() - 1).getGameLastNumber())) {
                tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
                isRestore = false;
            } else {
                isRestore = true;
                tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        }
    }

    @OnClick({R.id.tv_start_new_game, R.id.tv_join_game, R.id.tv_restore_old_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_new_game:
                Intent startNewGameIntent = new Intent(this, AddPriceActivity.class);
                startActivity(startNewGameIntent);
                break;

            case R.id.tv_join_game:
                Intent joinGameIntent = new Intent(this, JoinGameActivity.class);
                startActivity(joinGameIntent);
                break;

            case R.id.tv_restore_old_game:
                // The greyed label still receives clicks; only isRestore decides whether the
                // dashboard opens.
                if (isRestore) {
                    Intent dashboardIntent = new Intent(this, HousieDashboardActivity.class);
                    dashboardIntent.putExtra("old_game", true);
                    startActivity(dashboardIntent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes after returning, e.g. from AddPriceActivity, so a newly saved game appears and
        // unattached prizes are cleared.
        getPreviousGameList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Timber.e(newConfig.toString());
    }

    @Override
    public void onClickOfReset() {
        tvNoGameFound.setVisibility(View.VISIBLE);
        tvScoreboard.setVisibility(View.GONE);
        vScoreboard.setVisibility(View.GONE);
        rvScoreBoard.setVisibility(View.GONE);
        tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
        isRestore = false;
    }

    @Override
    public void onRestoreCheck() {
        List<HousieGame> populateScoreboard = HousieGame.listAll(HousieGame.class);

        List<String> itemList = Arrays.asList(populateScoreboard.get(populateScoreboard.size() - 1).getGameList().split("\\s*,\\s*"));
        String lastNumberInList = itemList.get(89);

        if (lastNumberInList.equals(populateScoreboard.get(populateScoreboard.size() - 1).getGameLastNumber())) {
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
            isRestore = false;
        } else {
            isRestore = true;
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }
}
