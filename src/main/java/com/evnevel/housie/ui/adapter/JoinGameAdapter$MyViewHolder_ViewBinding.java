/*
 * Wires a joined-game row holder to its layout. The constructor looks up by id the option and
 * delete icons, the name, players, date and time labels, the show-winner layout and a plain view
 * kept as view, and sets them on the holder. unbind() drops the target and sets every one of those
 * fields back to null, so a second unbind call throws. Each typed lookup requires the view to
 * exist with the stated class.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class JoinGameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JoinGameAdapter.MyViewHolder target;

  public JoinGameAdapter$MyViewHolder_ViewBinding(JoinGameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", AppCompatImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.tvGamePlayers = Utils.findRequiredViewAsType(source, R.id.tv_game_players, "field 'tvGamePlayers'", CustomTextView.class);
    target.llShowWinner = Utils.findRequiredViewAsType(source, R.id.ll_show_winner, "field 'llShowWinner'", LinearLayout.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", CustomTextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", CustomTextView.class);
    target.ivDeleteGame = Utils.findRequiredViewAsType(source, R.id.iv_delete_game, "field 'ivDeleteGame'", AppCompatImageView.class);
    // Looked up without a type check, so any view class fits this field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    JoinGameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
