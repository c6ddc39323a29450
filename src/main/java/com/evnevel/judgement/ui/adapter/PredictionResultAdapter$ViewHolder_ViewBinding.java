/*
 * Binds the checkbox, player name and hand-count label of a prediction-result row into
 * PredictionResultAdapter.ViewHolder and sets them back to null on unbind. ButterKnife.bind in the
 * holder's constructor creates this binding, and a second unbind is rejected.
 */
package com.evnevel.judgement.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomCheckBox;
import com.evnevel.common.widget.CustomTextView;

public class PredictionResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PredictionResultAdapter.ViewHolder target;

  @UiThread
  public PredictionResultAdapter$ViewHolder_ViewBinding(PredictionResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view with this id in item_prediction_result must be a CustomCheckBox, or this typed
    // lookup throws when the holder is built.
    target.cbNotFullFilled = Utils.findRequiredViewAsType(source, R.id.cb_not_full_filled, "field 'cbNotFullFilled'", CustomCheckBox.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", CustomTextView.class);
    target.tvPlayerHands = Utils.findRequiredViewAsType(source, R.id.tv_player_hands, "field 'tvPlayerHands'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PredictionResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call fails at the null check above.
    this.target = null;

    target.cbNotFullFilled = null;
    target.tvPlayerName = null;
    target.tvPlayerHands = null;
  }
}
