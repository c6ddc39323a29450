/*
 * Connects JudgementDashBoardActivity's annotated fields to views in its layout and sends taps on
 * the start and restore views to onViewClicked. The constructor looks up each view by id and keeps
 * the two clickable ones so unbind can detach their listeners. unbind then clears every field and
 * may run only once.
 */
package com.evnevel.judgement.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class JudgementDashBoardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound, and unbind sets it to null to mark the bindings as cleared.
     */
    private JudgementDashBoardActivity target;

    /**
     * Clickable views, kept only so unbind can remove their click listeners.
     */
    private View view7f08027c;
    private View view7f080274;

    public JudgementDashBoardActivity_ViewBinding(JudgementDashBoardActivity target) {
        // With no root given, views are searched from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public JudgementDashBoardActivity_ViewBinding(final JudgementDashBoardActivity target,
            View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing or of another type, so a layout
        // that drops a view fails at bind time instead of leaving a null field.
        target.rvScoreBoard = Utils.findRequiredViewAsType(source, R.id.rv_score_board, "field 'rvScoreBoard'", RecyclerView.class);
        target.tvNoGameFound = Utils.findRequiredViewAsType(source, R.id.tv_no_game_found, "field 'tvNoGameFound'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_new_game, "field 'tvStartNewGame' and method 'onViewClicked'");
        target.tvStartNewGame = Utils.castView(view, R.id.tv_start_new_game, "field 'tvStartNewGame'", CustomTextView.class);
        view7f08027c = view;
        // The debouncing listener drops clicks that arrive before the pending one is handled, so a
        // double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restore_old_game, "field 'tvRestoreOldGame' and method 'onViewClicked'");
        target.tvRestoreOldGame = Utils.castView(view, R.id.tv_restore_old_game, "field 'tvRestoreOldGame'", CustomTextView.class);
        view7f080274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvScoreboard = Utils.findRequiredViewAsType(source, R.id.tv_scoreboard, "field 'tvScoreboard'", CustomTextView.class);
        target.vScoreboard = Utils.findRequiredView(source, R.id.v_scoreboard, "field 'vScoreboard'");
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        JudgementDashBoardActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvScoreBoard = null;
        target.tvNoGameFound = null;
        target.tvStartNewGame = null;
        target.tvRestoreOldGame = null;
        target.tvScoreboard = null;
        target.vScoreboard = null;
        target.adView = null;

        // Removing the listeners releases the anonymous classes' hold on the activity.
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
        view7f080274.setOnClickListener(null);
        view7f080274 = null;
    }
}
