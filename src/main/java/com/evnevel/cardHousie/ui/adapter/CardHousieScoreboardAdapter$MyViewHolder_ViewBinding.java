/*
 * Wires a scoreboard row's holder to its layout: the constructor finds the option icon, game name,
 * winner container, deck count, date and time labels, delete icon and divider view by id, and
 * stores each one on the holder. A lookup that finds no view, or a view of another type, fails
 * with the quoted field name in its message. unbind clears every reference and may run only once.
 */
package com.evnevel.cardHousie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class CardHousieScoreboardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CardHousieScoreboardAdapter.MyViewHolder target;

  @UiThread
  public CardHousieScoreboardAdapter$MyViewHolder_ViewBinding(
      CardHousieScoreboardAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", AppCompatImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.llShowWinner = Utils.findRequiredViewAsType(source, R.id.ll_show_winner, "field 'llShowWinner'", LinearLayout.class);
    target.tvGamePlayers = Utils.findRequiredViewAsType(source, R.id.tv_game_players, "field 'tvGamePlayers'", CustomTextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", CustomTextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", CustomTextView.class);
    target.ivDeleteGame = Utils.findRequiredViewAsType(source, R.id.iv_delete_game, "field 'ivDeleteGame'", AppCompatImageView.class);
    // The divider is taken as a plain View, so no type check is made for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    CardHousieScoreboardAdapter.MyViewHolder target = this.target;
    // Clearing this.target first means a repeat unbind throws here rather than nulling the fields
    // twice.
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
