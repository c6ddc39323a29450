/*
 * Connects SpadesDashboardActivity to its layout. The constructor finds the four views by id,
 * stores them in the activity's fields, and attaches click listeners to the add-points and exit
 * layouts; both listeners forward to onViewClicked. unbind reverses this by clearing the fields
 * and removing the listeners, and may run only once.
 */
package com.evnevel.spades.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.kelin.scrollablepanel.library.ScrollablePanel;

public class SpadesDashboardActivity_ViewBinding implements Unbinder
{
    private SpadesDashboardActivity target;

    private View viewAddPoints;
    private View viewExitGame;

    public SpadesDashboardActivity_ViewBinding(SpadesDashboardActivity target)
    {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SpadesDashboardActivity_ViewBinding(final SpadesDashboardActivity target, View source)
    {
        this.target = target;

        View view;
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'",
                CustomTextView.class);
        target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'",
                ScrollablePanel.class);
        view = Utils.findRequiredView(source, R.id.ll_add_points, "field 'llAddPoints' and method 'onViewClicked'");
        target.llAddPoints = Utils.castView(view, R.id.ll_add_points, "field 'llAddPoints'", LinearLayout.class);
        viewAddPoints = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before delegating to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exit_game, "field 'llExitGame' and method 'onViewClicked'");
        target.llExitGame = Utils.castView(view, R.id.ll_exit_game, "field 'llExitGame'", LinearLayout.class);
        viewExitGame = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        SpadesDashboardActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGameName = null;
        target.scrollablePanel = null;
        target.llAddPoints = null;
        target.llExitGame = null;

        // Listeners are removed through the saved views, because the activity's fields were
        // already set to null.
        viewAddPoints.setOnClickListener(null);
        viewAddPoints = null;
        viewExitGame.setOnClickListener(null);
        viewExitGame = null;
    }
}
