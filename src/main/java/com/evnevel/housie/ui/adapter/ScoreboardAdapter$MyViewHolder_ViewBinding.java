/*
 * Butter Knife view binding for one scoreboard row holder. The constructor looks up each child
 * view of the inflated row by id and stores it in the matching holder field, and unbind clears
 * those fields again. Each lookup is required: if an id is missing from the layout, or the view
 * has the wrong type, the lookup fails with an error naming the field in the description string.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class ScoreboardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScoreboardAdapter.MyViewHolder target;

  @UiThread
  public ScoreboardAdapter$MyViewHolder_ViewBinding(ScoreboardAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later; a null target marks the
    // binding as already released.
    this.target = target;

    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", AppCompatImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.tvGamePlayers = Utils.findRequiredViewAsType(source, R.id.tv_game_players, "field 'tvGamePlayers'", CustomTextView.class);
    target.llShowWinner = Utils.findRequiredViewAsType(source, R.id.ll_show_winner, "field 'llShowWinner'", LinearLayout.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", CustomTextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", CustomTextView.class);
    target.ivDeleteGame = Utils.findRequiredViewAsType(source, R.id.iv_delete_game, "field 'ivDeleteGame'", AppCompatImageView.class);
    // The divider is a plain View, so it is looked up without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ScoreboardAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once it is unbound.
    target.ivOption = null;
    target.tvGameName = null;
    target.tvGamePlayers = null;
    target.llShowWinner = null;
    target.tvGameDate = null;
    target.tvGameTime = null;
    target.ivDeleteGame = null;
    target.view = null;
  }
}
