/*
 * Looks up the price name text, the price amount text and the remove icon of one
 * AddPriceShowAdapter row by id, assigns them to the holder's fields, and sets those fields back
 * to null on unbind. A binding can be unbound once; a second call throws IllegalStateException.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class AddPriceShowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddPriceShowAdapter.MyViewHolder target;

  public AddPriceShowAdapter$MyViewHolder_ViewBinding(AddPriceShowAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPriceAmount'", CustomTextView.class);
    // The view under R.id.tv_remove_price must be an AppCompatImageView, or this lookup throws.
    target.tvRemovePrice = Utils.findRequiredViewAsType(source, R.id.tv_remove_price, "field 'tvRemovePrice'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AddPriceShowAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceName = null;
    target.tvPriceAmount = null;
    target.tvRemovePrice = null;
  }
}
