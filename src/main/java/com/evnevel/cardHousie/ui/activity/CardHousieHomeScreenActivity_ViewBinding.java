/*
 * Connects a CardHousieHomeScreenActivity to the views under a root view. It fills seven of the
 * activity's fields. The start-new-game and restore text views also get debouncing listeners that
 * call the activity's onViewClicked with the clicked view. Those two views are kept in private
 * fields, so unbind can detach their listeners. unbind nulls every bound field and throws if it is
 * called a second time.
 */
package com.evnevel.cardHousie.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class CardHousieHomeScreenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks a binding that is already cleared.
     */
    private CardHousieHomeScreenActivity target;
    /**
     * Holds only the two clickable views, so their listeners can be removed in unbind.
     */
    private View view7f080275;
    private View view7f08027d;

    public CardHousieHomeScreenActivity_ViewBinding(CardHousieHomeScreenActivity cardHousieHomeScreenActivity) {
        // Uses the decor view as the root, so all ids in the content layout are reachable.
        this(cardHousieHomeScreenActivity, cardHousieHomeScreenActivity.getWindow().getDecorView());
    }

    public CardHousieHomeScreenActivity_ViewBinding(final CardHousieHomeScreenActivity cardHousieHomeScreenActivity, View view) {
        this.target = cardHousieHomeScreenActivity;
        // A single lookup serves both the field assignment and the click listener; castView then
        // checks that the view is a CustomTextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_start_new_game_card_housie, "field 'tvStartNewGameCardHousie' and method 'onViewClicked'");
        cardHousieHomeScreenActivity.tvStartNewGameCardHousie = Utils.castView(findRequiredView, R.id.tv_start_new_game_card_housie, "field 'tvStartNewGameCardHousie'", CustomTextView.class);
        this.view7f08027d = findRequiredView;
        // Rapid repeat taps are filtered before doClick, so one tap cannot start the next screen
        // twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieHomeScreenActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_restore_old_game_card_housie, "field 'tvRestoreOldGameCardHousie' and method 'onViewClicked'");
        cardHousieHomeScreenActivity.tvRestoreOldGameCardHousie = Utils.castView(findRequiredView2, R.id.tv_restore_old_game_card_housie, "field 'tvRestoreOldGameCardHousie'", CustomTextView.class);
        this.view7f080275 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieHomeScreenActivity.onViewClicked(view);
            }
        });
        cardHousieHomeScreenActivity.tvScoreboardCardHousie = Utils.findRequiredViewAsType(view, R.id.tv_scoreboard_card_housie, "field 'tvScoreboardCardHousie'", CustomTextView.class);
        // Kept as a plain View with no type check, because the activity only changes its
        // visibility.
        cardHousieHomeScreenActivity.vScoreboardCardHousie = Utils.findRequiredView(view, R.id.v_scoreboard_card_housie, "field 'vScoreboardCardHousie'");
        cardHousieHomeScreenActivity.tvNoGameFoundCardHousie = Utils.findRequiredViewAsType(view, R.id.tv_no_game_found_card_housie, "field 'tvNoGameFoundCardHousie'", CustomTextView.class);
        cardHousieHomeScreenActivity.rvScoreBoard = Utils.findRequiredViewAsType(view, R.id.rv_score_board, "field 'rvScoreBoard'", RecyclerView.class);
        // adView must be assigned here before the activity requests a banner ad into it.
        cardHousieHomeScreenActivity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        CardHousieHomeScreenActivity cardHousieHomeScreenActivity = this.target;
        if (cardHousieHomeScreenActivity != null) {
            // Clearing target first makes a later unbind fail at the throw instead of touching
            // null views.
            this.target = null;
            cardHousieHomeScreenActivity.tvStartNewGameCardHousie = null;
            cardHousieHomeScreenActivity.tvRestoreOldGameCardHousie = null;
            cardHousieHomeScreenActivity.tvScoreboardCardHousie = null;
            cardHousieHomeScreenActivity.vScoreboardCardHousie = null;
            cardHousieHomeScreenActivity.tvNoGameFoundCardHousie = null;
            cardHousieHomeScreenActivity.rvScoreBoard = null;
            cardHousieHomeScreenActivity.adView = null;
            // Detaching each listener drops its reference to the activity along with the view
            // reference.
            this.view7f08027d.setOnClickListener(null);
            this.view7f08027d = null;
            this.view7f080275.setOnClickListener(null);
            this.view7f080275 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
