/*
 * Connects a CardHousieGameActivity to the views under a root view. It fills eight of the
 * activity's fields with typed views and sends clicks on six views to the activity's single
 * onViewClicked method through debouncing listeners. Each clickable view is also kept in a private
 * field, so unbind can later detach its listener. unbind nulls the activity's fields and may run
 * only once per binding; a second call throws.
 */
package com.evnevel.cardHousie.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class CardHousieGameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and unbind uses null here to detect that
     * it already ran.
     */
    private CardHousieGameActivity target;
    /**
     * Holds the clickable views only so unbind can remove their listeners; these six fields are
     * null after unbind.
     */
    private View view7f0800f7;
    private View view7f080134;
    private View view7f080121;
    private View view7f08012a;
    private View view7f08013e;
    private View view7f08013b;

    public CardHousieGameActivity_ViewBinding(CardHousieGameActivity cardHousieGameActivity) {
        // Uses the window's decor view as the root, so any view id in the activity's content
        // layout can be found.
        this(cardHousieGameActivity, cardHousieGameActivity.getWindow().getDecorView());
    }

    public CardHousieGameActivity_ViewBinding(final CardHousieGameActivity cardHousieGameActivity, View view) {
        this.target = cardHousieGameActivity;
        cardHousieGameActivity.tvNextCardCardHousie = Utils.findRequiredViewAsType(view, R.id.tv_next_card_card_housie, "field 'tvNextCardCardHousie'", CustomTextView.class);
        cardHousieGameActivity.tvGameNameCardHousie = Utils.findRequiredViewAsType(view, R.id.tv_game_name_card_housie, "field 'tvGameNameCardHousie'", CustomTextView.class);
        // The view is looked up once and then cast separately, because the same instance is stored
        // in the activity field and also receives the click listener. The quoted text names both
        // uses in the error raised when the view is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_next_card, "field 'llNextCard' and method 'onViewClicked'");
        cardHousieGameActivity.llNextCard = Utils.castView(findRequiredView, R.id.ll_next_card, "field 'llNextCard'", LinearLayout.class);
        this.view7f08012a = findRequiredView;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All six
        // listeners pass the clicked view to the same onViewClicked method.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieGameActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_current_card_housie, "field 'ivCurrentCardHousie' and method 'onViewClicked'");
        cardHousieGameActivity.ivCurrentCardHousie = Utils.castView(findRequiredView2, R.id.iv_current_card_housie, "field 'ivCurrentCardHousie'", AppCompatImageView.class);
        this.view7f0800f7 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieGameActivity.onViewClicked(view);
            }
        });
        cardHousieGameActivity.ivPreCardHousie = Utils.findRequiredViewAsType(view, R.id.iv_pre_card_housie, "field 'ivPreCardHousie'", AppCompatImageView.class);
        cardHousieGameActivity.tvDeckNo = Utils.findRequiredViewAsType(view, R.id.tv_deck_no, "field 'tvDeckNo'", CustomTextView.class);
        cardHousieGameActivity.tvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'tvPosition'", CustomTextView.class);
        cardHousieGameActivity.ivSound = Utils.findRequiredViewAsType(view, R.id.iv_sound, "field 'ivSound'", AppCompatImageView.class);
        // ll_restart, ll_exit, ll_winner_name and ll_sound are bound only for clicks; the activity
        // has no fields for them.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_restart, "method 'onViewClicked'");
        this.view7f080134 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieGameActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_exit, "method 'onViewClicked'");
        this.view7f080121 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieGameActivity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ll_winner_name, "method 'onViewClicked'");
        this.view7f08013e = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieGameActivity.onViewClicked(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ll_sound, "method 'onViewClicked'");
        this.view7f08013b = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                cardHousieGameActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CardHousieGameActivity cardHousieGameActivity = this.target;
        if (cardHousieGameActivity != null) {
            // target is cleared first, so any later unbind reaches the throw below instead of
            // clearing twice.
            this.target = null;
            cardHousieGameActivity.tvNextCardCardHousie = null;
            cardHousieGameActivity.tvGameNameCardHousie = null;
            cardHousieGameActivity.llNextCard = null;
            cardHousieGameActivity.ivCurrentCardHousie = null;
            cardHousieGameActivity.ivPreCardHousie = null;
            cardHousieGameActivity.tvDeckNo = null;
            cardHousieGameActivity.tvPosition = null;
            cardHousieGameActivity.ivSound = null;
            // Removing the listener drops the anonymous listener's reference to the activity, so a
            // view that outlives the binding does not keep the activity reachable.
            this.view7f08012a.setOnClickListener(null);
            this.view7f08012a = null;
            this.view7f0800f7.setOnClickListener(null);
            this.view7f0800f7 = null;
            this.view7f080134.setOnClickListener(null);
            this.view7f080134 = null;
            this.view7f080121.setOnClickListener(null);
            this.view7f080121 = null;
            this.view7f08013e.setOnClickListener(null);
            this.view7f08013e = null;
            this.view7f08013b.setOnClickListener(null);
            this.view7f08013b = null;
            return;
        }
        // Reached only when unbind runs on a binding that was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
