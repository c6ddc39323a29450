/*
 * Home screen for the card game. It reads the stored CardHousieGame records, shows either a "no
 * game" message or a scoreboard list with the newest game first, and decides from the newest game
 * whether the restore option is active. The isRestore flag stores that decision: the list rebuild,
 * the reset callback and the restore check all set it, and the click handler reads it. The list is
 * rebuilt in onCreate and again in every onResume, so it shows games saved by other screens.
 */
package com.evnevel.cardHousie.ui.activity;

import android.content.Intent;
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
import com.evnevel.cardHousie.listener.ResetCardHousieInterface;
import com.evnevel.cardHousie.ui.adapter.CardHousieScoreboardAdapter;
import com.evnevel.common.adv.AdsWrapper;
import com.evnevel.common.base.BaseActivity;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.List;

public class CardHousieHomeScreenActivity extends BaseActivity implements ResetCardHousieInterface {
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Set to true only when the newest stored game still has cards left to declare, and read by
     * onViewClicked before it opens the old game.
     */
    private boolean isRestore;
    @BindView(R.id.rv_score_board)
    RecyclerView rvScoreBoard;
    @BindView(R.id.tv_no_game_found_card_housie)
    CustomTextView tvNoGameFoundCardHousie;
    @BindView(R.id.tv_restore_old_game_card_housie)
    CustomTextView tvRestoreOldGameCardHousie;
    @BindView(R.id.tv_scoreboard_card_housie)
    CustomTextView tvScoreboardCardHousie;
    @BindView(R.id.tv_start_new_game_card_housie)
    CustomTextView tvStartNewGameCardHousie;
    @BindView(R.id.v_scoreboard_card_housie)
    View vScoreboardCardHousie;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is set as both value and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_card_housie_home_screen);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because adView is null until the binding assigns it.
        new AdsWrapper.Builder().with(this).build().requestBannerAd(this.adView);
        init();
    }

    private void init() {
        getPreviousGameList();
    }

    /**
     * An empty table shows only the "no game" text, otherwise the scoreboard parts.
     */
    private void getPreviousGameList() {
        // A size of zero is handled first; every later step in this method assumes at least one
        // record.
        List<CardHousieGame> listAll = CardHousieGame.listAll(CardHousieGame.class);
        if (listAll.size() == 0) {
            this.tvNoGameFoundCardHousie.setVisibility(View.VISIBLE);
            this.tvScoreboardCardHousie.setVisibility(View.GONE);
            this.vScoreboardCardHousie.setVisibility(View.GONE);
            this.rvScoreBoard.setVisibility(View.GONE);
        } else {
            this.tvNoGameFoundCardHousie.setVisibility(View.GONE);
            this.tvScoreboardCardHousie.setVisibility(View.VISIBLE);
            this.vScoreboardCardHousie.setVisibility(View.VISIBLE);
            this.rvScoreBoard.setVisibility(View.VISIBLE);
            // Reversing the list puts the last-listed record first. The adapter then shows newest
            // first, and index 0 below is the latest game.
            Collections.reverse(listAll);
            // The third argument is this activity, which implements ResetCardHousieInterface.
            CardHousieScoreboardAdapter cardHousieScoreboardAdapter = new CardHousieScoreboardAdapter(this, listAll, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            this.rvScoreBoard.setLayoutManager(linearLayoutManager);
            this.rvScoreBoard.setAdapter(cardHousieScoreboardAdapter);
            CardHousieGame cardHousieGame = listAll.get(0);
            // This is the index of the final card across all decks. For example, 2 decks give 2 *
            // 52 - 1 = 103, so a game whose declared number is 103 has dealt every card and cannot
            // be resumed.
            int lastCardIndex = (cardHousieGame.getNoOfDeck() * 52) - 1;
            if (cardHousieGame.getDecleardNo() == lastCardIndex) {
                this.tvRestoreOldGameCardHousie.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
                this.isRestore = false;
                return;
            }
            this.isRestore = true;
            this.tvRestoreOldGameCardHousie.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    @OnClick({R.id.tv_start_new_game_card_housie, R.id.tv_restore_old_game_card_housie})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A restore tap while isRestore is false does nothing, and ids other than these two
        // buttons are ignored.
        if (id != R.id.tv_restore_old_game_card_housie) {
            if (id == R.id.tv_start_new_game_card_housie) {
                startActivity(new Intent(this, StartCardHousieActivity.class));
            }
        } else if (this.isRestore) {
            Intent intent = new Intent(this, CardHousieGameActivity.class);
            // The boolean extra tells CardHousieGameActivity to resume a stored game instead of
            // starting a fresh one.
            intent.putExtra("card_housie_old_game", true);
            startActivity(intent);
        }
    }

    protected void onResume() {
        super.onResume();
        // On the first start, onCreate has already built the list through init, so this builds it
        // a second time.
        getPreviousGameList();
    }

    /**
     * Matches the empty-list branch of getPreviousGameList, and also greys out restore and clears
     * isRestore without reading the database.
     */
    public void onClickOfReset() {
        this.tvNoGameFoundCardHousie.setVisibility(View.VISIBLE);
        this.tvScoreboardCardHousie.setVisibility(View.GONE);
        this.vScoreboardCardHousie.setVisibility(View.GONE);
        this.rvScoreBoard.setVisibility(View.GONE);
        this.tvRestoreOldGameCardHousie.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
        this.isRestore = false;
    }

    public void onRestoreCheck() {
        // The latest game is the last one stored, as in getPreviousGameList
        List<CardHousieGame> listAll = CardHousieGame.listAll(CardHousieGame.class);
        // Requires at least one stored game, because with an empty list this index is -1. Using
        // the last element matches index 0 of the reversed list in getPreviousGameList, and the
        // same final-card check follows.
        CardHousieGame cardHousieGame = listAll.get(listAll.size() - 1);
        int lastCardIndex = (cardHousieGame.getNoOfDeck() * 52) - 1;
        if (cardHousieGame.getDecleardNo() == lastCardIndex) {
            this.tvRestoreOldGameCardHousie.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
            this.isRestore = false;
            return;
        }
        this.isRestore = true;
        this.tvRestoreOldGameCardHousie.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
