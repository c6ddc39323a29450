/*
 * Resolves the eight views of a game-history row into GameHistoryAdapter.ViewHolder's fields and
 * nulls them all on unbind. These are the option icon, name, winner area, player count, date,
 * time, delete icon and divider. The holder's ButterKnife.bind call creates this binding, and
 * unbind must run at most once.
 */
package com.evnevel.judgement.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class GameHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameHistoryAdapter.ViewHolder target;

  @UiThread
  public GameHistoryAdapter$ViewHolder_ViewBinding(GameHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", AppCompatImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.llShowWinner = Utils.findRequiredViewAsType(source, R.id.ll_show_winner, "field 'llShowWinner'", LinearLayout.class);
    target.tvGamePlayers = Utils.findRequiredViewAsType(source, R.id.tv_game_players, "field 'tvGamePlayers'", CustomTextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", CustomTextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", CustomTextView.class);
    target.ivDeleteGame = Utils.findRequiredViewAsType(source, R.id.iv_delete_game, "field 'ivDeleteGame'", AppCompatImageView.class);
    // The divider is taken as a plain View, so findRequiredView checks only that the id exists,
    // not the view's type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHistoryAdapter.ViewHolder target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOption = null;
    target.tvGameName = null;
    target.llShowWinner = null;
    target.tvGamePlayers = null;
    target.tvGameDate = null;
    target.tvGameTime = null;
    target.ivDeleteGame = null;
    target.view = null;
  }
}
