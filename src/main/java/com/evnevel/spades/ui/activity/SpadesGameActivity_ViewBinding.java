/*
 * Binds SpadesGameActivity's view fields to the views found under a root view, and sends taps on
 * the restore and start-new labels to the activity's onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps the two clickable views in
 * view7f080274 and view7f08027c so that unbind can remove their listeners. unbind nulls every
 * field it set and may run only once, because a second call throws.
 */
package com.evnevel.spades.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class SpadesGameActivity_ViewBinding implements Unbinder {
    private SpadesGameActivity target;

    private View view7f080274;
    private View view7f08027c;

    public SpadesGameActivity_ViewBinding(SpadesGameActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set;
        // a required view that cannot be found makes the lookup fail instead of leaving a null
        // field.
        this(target, target.getWindow().getDecorView());
    }

    public SpadesGameActivity_ViewBinding(final SpadesGameActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the failure message, naming both the field and
        // the method that needed this view.
        view = Utils.findRequiredView(source, R.id.tv_restore_old_game, "field 'tvRestoreOldGame' and method 'onViewClicked'");
        target.tvRestoreOldGame = Utils.castView(view, R.id.tv_restore_old_game, "field 'tvRestoreOldGame'", CustomTextView.class);
        view7f080274 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so the same handler can tell the restore label from the
                // start label.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_new_game, "field 'tvStartNewGame' and method 'onViewClicked'");
        target.tvStartNewGame = Utils.castView(view, R.id.tv_start_new_game, "field 'tvStartNewGame'", CustomTextView.class);
        view7f08027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoGameFound = Utils.findRequiredViewAsType(source, R.id.tv_no_game_found, "field 'tvNoGameFound'", CustomTextView.class);
        target.tvScoreboard = Utils.findRequiredViewAsType(source, R.id.tv_scoreboard, "field 'tvScoreboard'", CustomTextView.class);
        target.vScoreboard = Utils.findRequiredView(source, R.id.v_scoreboard, "field 'vScoreboard'");
        target.rvScoreBoard = Utils.findRequiredViewAsType(source, R.id.rv_score_board, "field 'rvScoreBoard'", RecyclerView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        SpadesGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.tvRestoreOldGame = null;
        target.tvStartNewGame = null;
        target.tvNoGameFound = null;
        target.tvScoreboard = null;
        target.vScoreboard = null;
        target.rvScoreBoard = null;
        target.adView = null;

        // Removing the listeners stops these views from holding the activity through the
        // listener's reference to target.
        view7f080274.setOnClickListener(null);
        view7f080274 = null;
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
    }
}
