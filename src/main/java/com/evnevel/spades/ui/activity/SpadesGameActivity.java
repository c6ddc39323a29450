/*
 * Lists previously stored spades games, newest first, and lets the user resume the latest one or
 * start a new one. getPreviousGameList switches between a "no game found" state and a scoreboard
 * list. It also sets isRestore, which gates the restore click and chooses that button's text
 * color. Restoring opens SpadesDashboardActivity with the old_game flag, and starting a new game
 * opens AddPlayerActivity. The list is rebuilt in onResume so it reflects games stored while
 * another screen was in front, and onClickResetActivity switches straight to the empty state.
 */
package com.evnevel.spades.ui.activity;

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
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.spades.listener.ResetSpadesInterface;
import com.evnevel.spades.ui.adapter.GameboardAdapter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SpadesGameActivity extends BaseActivity implements ResetSpadesInterface
{

    @BindView(R.id.tv_restore_old_game)
    CustomTextView tvRestoreOldGame;
    @BindView(R.id.tv_start_new_game)
    CustomTextView tvStartNewGame;
    @BindView(R.id.tv_no_game_found)
    CustomTextView tvNoGameFound;
    @BindView(R.id.tv_scoreboard)
    CustomTextView tvScoreboard;
    @BindView(R.id.v_scoreboard)
    View vScoreboard;
    @BindView(R.id.rv_score_board)
    RecyclerView rvScoreBoard;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * True only while at least one stored game exists; restore clicks are ignored when it is
     * false.
     */
    private boolean isRestore;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spades_game);

        ButterKnife.bind(this);

        AdsWrapper adsWrapper = new AdsWrapper.Builder()
                .with(this)
                .build();

        adsWrapper.requestBannerAd(adView);

        init();
    }

    private void init()
    {
        getPreviousGameList();
    }

    private void getPreviousGameList()
    {

        List<SpadesGame> spadesGameList = SpadesGame.listAll(SpadesGame.class);

        if (spadesGameList.size() == 0)
        {

            tvNoGameFound.setVisibility(View.VISIBLE);
            tvScoreboard.setVisibility(View.GONE);
            vScoreboard.setVisibility(View.GONE);
            rvScoreBoard.setVisibility(View.GONE);

            isRestore = false;
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(SpadesGameActivity.this, R.color.colorDarkGrey));
        }
        else
        {
            tvNoGameFound.setVisibility(View.GONE);
            tvScoreboard.setVisibility(View.VISIBLE);
            vScoreboard.setVisibility(View.VISIBLE);
            rvScoreBoard.setVisibility(View.VISIBLE);
            // Reversed copy, so the last stored game, the one the dashboard resumes, appears
            // first.
            List<SpadesGame> reverseSpadesGameList = new ArrayList<>(spadesGameList);
            Collections.reverse(reverseSpadesGameList);
            GameboardAdapter gameboardAdapter = new GameboardAdapter(this, reverseSpadesGameList, SpadesGameActivity.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvScoreBoard.setLayoutManager(layoutManager);
            rvScoreBoard.setAdapter(gameboardAdapter);
            isRestore = true;
            tvRestoreOldGame.setTextColor(ContextCompat.getColor(SpadesGameActivity.this, R.color.colorPrimary));
        }
    }

    @OnClick({R.id.tv_restore_old_game, R.id.tv_start_new_game})
    public void onViewClicked(View view)
    {
        Intent i;
        switch (view.getId())
        {
            case R.id.tv_restore_old_game:
                // The grey text color is only visual; this check is what actually blocks the
                // click.
                if (!isRestore)
                {
                    return;
                }
                i = new Intent(SpadesGameActivity.this, SpadesDashboardActivity.class);
                // Makes the dashboard load the stored rounds of the latest game.
                i.putExtra("old_game", true);
                startActivity(i);

                break;

            case R.id.tv_start_new_game:
                i = new Intent(SpadesGameActivity.this, AddPlayerActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Also runs right after onCreate, so the list is built twice on first start and again
        // whenever this screen returns to the front.
        getPreviousGameList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        Timber.e(newConfig.toString());
    }

    @Override
    public void onClickResetActivity()
    {

        // Switches to the empty state without reading storage again.
        tvNoGameFound.setVisibility(View.VISIBLE);
        tvScoreboard.setVisibility(View.GONE);
        vScoreboard.setVisibility(View.GONE);
        rvScoreBoard.setVisibility(View.GONE);

        isRestore = false;
        tvRestoreOldGame.setTextColor(ContextCompat.getColor(SpadesGameActivity.this, R.color.colorDarkGrey));
    }
}
