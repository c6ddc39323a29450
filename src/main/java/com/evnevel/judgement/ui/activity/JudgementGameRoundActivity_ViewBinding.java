/*
 * Connects JudgementGameRoundActivity's game-name text, scrollable panel and three layout buttons
 * to views in its layout. Taps on complete-round, next-round and exit go to onViewClicked. Lookups
 * start from the given source view, or from the window's decor view when only the activity is
 * passed. The three clicked views are kept in fields so unbind can detach their listeners after
 * clearing every bound field, and a second unbind throws.
 */
package com.evnevel.judgement.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.kelin.scrollablepanel.library.ScrollablePanel;

public class JudgementGameRoundActivity_ViewBinding implements Unbinder {
    private JudgementGameRoundActivity target;

    /**
     * The three clickable views, held only so unbind can remove their listeners.
     */
    private View view7f08011f;

    private View view7f08012b;

    private View view7f080121;

    public JudgementGameRoundActivity_ViewBinding(JudgementGameRoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JudgementGameRoundActivity_ViewBinding(final JudgementGameRoundActivity target,
            View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is absent or the view has another type, naming the field
        // in the message.
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
        target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
        view = Utils.findRequiredView(source, R.id.ll_complete_round, "field 'llCompleteRound' and method 'onViewClicked'");
        target.llCompleteRound = Utils.castView(view, R.id.ll_complete_round, "field 'llCompleteRound'", LinearLayout.class);
        view7f08011f = view;
        // Taps pass through a debouncing listener, so quick repeated taps reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next_round, "field 'llNextRound' and method 'onViewClicked'");
        target.llNextRound = Utils.castView(view, R.id.ll_next_round, "field 'llNextRound'", LinearLayout.class);
        view7f08012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
        target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        view7f080121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        JudgementGameRoundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGameName = null;
        target.scrollablePanel = null;
        target.llCompleteRound = null;
        target.llNextRound = null;
        target.llExit = null;

        // The views stay alive with the layout, so detaching their listeners stops them from
        // calling into the released activity.
        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
        view7f08012b.setOnClickListener(null);
        view7f08012b = null;
        view7f080121.setOnClickListener(null);
        view7f080121 = null;
    }
}
