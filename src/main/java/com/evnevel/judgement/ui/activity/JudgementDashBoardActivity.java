/*
 * Shows saved games on a dashboard and lets the user start a new game or reopen the first entry of
 * the shown list. On create and again on every resume, getPreviousGameList reads all JudgementGame
 * records. It switches between an empty message and a history list, and sets isRestore, which the
 * restore tap checks before reading newestFirstGameList. The history adapter also receives this
 * activity, which implements onClickActivityReset to switch the screen back to the empty state.
 */
package com.evnevel.judgement.ui.activity;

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
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.judgement.listener.RecorrectActivityInterface;
import com.evnevel.judgement.ui.adapter.GameHistoryAdapter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class JudgementDashBoardActivity extends BaseJudgementActivity implements RecorrectActivityInterface {

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.rv_score_board)
    RecyclerView rvScoreBoard;

    @BindView(R.id.tv_no_game_found)
    CustomTextView tvNoGameFound;

    @BindView(R.id.tv_start_new_game)
    CustomTextView tvStartNewGame;

    @BindView(R.id.tv_restore_old_game)
    CustomTextView tvRestoreOldGame;

    @BindView(R.id.tv_scoreboard)
    CustomTextView tvScoreboard;

    @BindView(R.id.v_scoreboard)
    View vScoreboard;

    /**
     * Records from listAll in reverse order, and index 0 is what restore opens. It is assigned
     * only when at least one record exists, so it stays null until then.
     */
    private List<JudgementGame> newestFirstGameList;
    /**
     * Set true only by a non-empty load, so the restore tap never reaches get(0) on a null or
     * outdated list.
     */
    private boolean isRestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_judgement_dashboard);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        new AdsWrapper.Builder().with(this).build().requestBannerAd(adView);
        init();
    }

    private void init() {
        getPreviousGameList();
    }

    /**
     * Reads every saved game and puts the screen in one of two states. With records, the list is
     * filled in reverse, so records A, B, C show as C, B, A, restore opens C and the restore label
     * turns the primary colour.
     */
    private void getPreviousGameList() {
        List<JudgementGame> judgementGameList = JudgementGame.listAll(JudgementGame.class);
        // With no saved games, restore is disabled and greyed out, and newestFirstGameList keeps
        // whatever value it had.
        if (judgementGameList.size() == 0) {
            tvNoGameFound.setVisibility(View.VISIBLE);
            tvScoreboard.setVisibility(View.GONE);
            vScoreboard.setVisibility(View.GONE);
            rvScoreBoard.setVisibility(View.GONE);
            isRestore = false;
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));

        } else {
            tvNoGameFound.setVisibility(View.GONE);
            tvScoreboard.setVisibility(View.VISIBLE);
            vScoreboard.setVisibility(View.VISIBLE);
            rvScoreBoard.setVisibility(View.VISIBLE);
            // Copying first leaves the list returned by listAll in its own order.
            newestFirstGameList = new ArrayList<>(judgementGameList);
            Collections.reverse(newestFirstGameList);
            // This activity is passed twice, and it is also the RecorrectActivityInterface
            // implementation defined below.
            GameHistoryAdapter scoreBoardAdapter = new GameHistoryAdapter(this, newestFirstGameList, this);
            rvScoreBoard.setLayoutManager(new LinearLayoutManager(this));
            rvScoreBoard.setAdapter(scoreBoardAdapter);
            isRestore = true;
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    @OnClick({R.id.tv_start_new_game, R.id.tv_restore_old_game})
    @Override
    public void onViewClicked(View view) {
        // super hides the keyboard for the tapped view before any navigation.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_start_new_game:
                startActivity(new Intent(this, StartJudgementGameActivity.class));
                break;
            case R.id.tv_restore_old_game:
                // Ignore the tap while restore is disabled, since newestFirstGameList may be null
                // or may hold games that are no longer shown.
                if (!isRestore) {
                    return;
                }
                JudgementGame judgementGame = newestFirstGameList.get(0);
                Intent intent = new Intent(this, JudgementGameRoundActivity.class);
                // The first entry and an old_game flag of true go as extras. The start-new path
                // sends neither and opens StartJudgementGameActivity instead.
                intent.putExtra("judgement_game", judgementGame);
                intent.putExtra("old_game", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the list in step with the stored records when the user
        // comes back, though on first launch it repeats the query that init just ran.
        getPreviousGameList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new configuration, at error level.
        Timber.e(newConfig.toString());
    }

    @Override
    public void onClickActivityReset() {
        tvNoGameFound.setVisibility(View.VISIBLE);
        tvScoreboard.setVisibility(View.GONE);
        vScoreboard.setVisibility(View.GONE);
        rvScoreBoard.setVisibility(View.GONE);
        isRestore = false;
        tvRestoreOldGame.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
    }
}
