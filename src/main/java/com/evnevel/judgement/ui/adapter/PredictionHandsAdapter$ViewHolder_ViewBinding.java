package com.evnevel.judgement.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

/**
 * ButterKnife.bind finds this class from the holder's binary name plus "_ViewBinding", so both
 * names must stay in step.
 */
public class PredictionHandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PredictionHandsAdapter.ViewHolder target;

  @UiThread
  public PredictionHandsAdapter$ViewHolder_ViewBinding(PredictionHandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_prediction_hand lacks one of these ids or one of them has another view type.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", CustomTextView.class);
    target.ivAddHand = Utils.findRequiredViewAsType(source, R.id.iv_add_hand, "field 'ivAddHand'", AppCompatImageView.class);
    target.tvHandCount = Utils.findRequiredViewAsType(source, R.id.tv_hand_count, "field 'tvHandCount'", CustomTextView.class);
    target.ivRemoveHand = Utils.findRequiredViewAsType(source, R.id.iv_remove_hand, "field 'ivRemoveHand'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredictionHandsAdapter.ViewHolder target = this.target;
    // Calling unbind again throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerName = null;
    target.ivAddHand = null;
    target.tvHandCount = null;
    target.ivRemoveHand = null;
  }
}
