/*
 * Looks up the three child views of an add-player row by id and assigns them directly to the
 * holder's package-visible fields, then sets them back to null on unbind. ButterKnife.bind in the
 * holder's constructor creates this binding, and unbind may run only once per binding.
 */
package com.evnevel.judgement.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class AddPlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPlayersAdapter.ViewHolder target;

  @UiThread
  public AddPlayersAdapter$ViewHolder_ViewBinding(AddPlayersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_add_player lacks the id or the view there is not of
    // the given class, so the row fails as soon as the holder is built rather than later.
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", AppCompatImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", CustomTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlayersAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the same binding must not be
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMove = null;
    target.tvPlayerName = null;
    target.ivDelete = null;
  }
}
