/*
 * Binds GameActivity's view fields to views found under a root view, and sends taps on three text
 * views (join, start new, restore old) to the activity's single onViewClicked method. The
 * one-argument constructor uses the window's decor view as that root, so it needs the activity's
 * layout to be set first. unbind undoes the work: it nulls the activity's fields, detaches the
 * three click listeners and drops every reference it holds, and it may succeed only once.
 */
package com.evnevel.housie.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private GameActivity target;

  /**
   * Kept so unbind can detach the listener even after it has nulled target.tvJoinGame.
   */
  private View viewJoinGame;

  private View viewStartNewGame;

  private View viewRestoreOldGame;

  public GameActivity_ViewBinding(GameActivity target) {
    // The decor view holds the inflated layout only after the content view is set, so any lookup
    // before then fails.
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_join_game, "field 'tvJoinGame' and method 'onViewClicked'");
    // castView throws if the found view is not a CustomTextView.
    target.tvJoinGame = Utils.castView(view, R.id.tv_join_game, "field 'tvJoinGame'", CustomTextView.class);
    viewJoinGame = view;
    // The debouncing listener drops taps that follow too closely on an earlier one, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler, so onViewClicked must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_new_game, "field 'tvStartNewGame' and method 'onViewClicked'");
    target.tvStartNewGame = Utils.castView(view, R.id.tv_start_new_game, "field 'tvStartNewGame'", CustomTextView.class);
    viewStartNewGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_old_game, "field 'tvRestoreOldGame' and method 'onViewClicked'");
    target.tvRestoreOldGame = Utils.castView(view, R.id.tv_restore_old_game, "field 'tvRestoreOldGame'", CustomTextView.class);
    viewRestoreOldGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only and get no click listener.
    target.tvNoGameFound = Utils.findRequiredViewAsType(source, R.id.tv_no_game_found, "field 'tvNoGameFound'", CustomTextView.class);
    target.rvScoreBoard = Utils.findRequiredViewAsType(source, R.id.rv_score_board, "field 'rvScoreBoard'", RecyclerView.class);
    target.tvScoreboard = Utils.findRequiredViewAsType(source, R.id.tv_scoreboard, "field 'tvScoreboard'", CustomTextView.class);
    target.vScoreboard = Utils.findRequiredView(source, R.id.v_scoreboard, "field 'vScoreboard'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind call fails loudly here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.tvJoinGame = null;
    target.tvStartNewGame = null;
    target.tvRestoreOldGame = null;
    target.tvNoGameFound = null;
    target.rvScoreBoard = null;
    target.tvScoreboard = null;
    target.vScoreboard = null;
    target.adView = null;

    // Removing the listener also releases the anonymous listener's hold on the activity.
    viewJoinGame.setOnClickListener(null);
    viewJoinGame = null;
    viewStartNewGame.setOnClickListener(null);
    viewStartNewGame = null;
    viewRestoreOldGame.setOnClickListener(null);
    viewRestoreOldGame = null;
  }
}
