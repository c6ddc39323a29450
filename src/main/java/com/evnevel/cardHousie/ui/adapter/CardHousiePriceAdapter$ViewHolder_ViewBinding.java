/*
 * Wires a price row's holder to its layout: the constructor looks up the number label and the
 * amount field by id in the given row view and stores them on the holder, and unbind clears those
 * references and may run only once.
 */
package com.evnevel.cardHousie.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;

public class CardHousiePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardHousiePriceAdapter.ViewHolder target;

  @UiThread
  public CardHousiePriceAdapter$ViewHolder_ViewBinding(CardHousiePriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCustomPriceNo = Utils.findRequiredViewAsType(source, R.id.tv_custom_price_no, "field 'tvCustomPriceNo'", CustomTextView.class);
    target.etCustomPriceAmount = Utils.findRequiredViewAsType(source, R.id.et_custom_price_amount, "field 'etCustomPriceAmount'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    CardHousiePriceAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomPriceNo = null;
    target.etCustomPriceAmount = null;
  }
}
