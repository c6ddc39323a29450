/*
 * Looks up the price name text, the add-winner control and the winner field container of one
 * AddWinnerAdapter row by id, assigns them to the holder's fields, and nulls them on unbind.
 * Unbinding twice throws IllegalStateException.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class AddWinnerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddWinnerAdapter.MyViewHolder target;

  public AddWinnerAdapter$MyViewHolder_ViewBinding(AddWinnerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    // tvAddWinner is looked up as a LinearLayout, so the layout's view under that id must be one,
    // or the lookup throws.
    target.tvAddWinner = Utils.findRequiredViewAsType(source, R.id.tv_add_winner, "field 'tvAddWinner'", LinearLayout.class);
    target.llAddMoreWinner = Utils.findRequiredViewAsType(source, R.id.ll_add_more_winner, "field 'llAddMoreWinner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddWinnerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceName = null;
    target.tvAddWinner = null;
    target.llAddMoreWinner = null;
  }
}
