/*
 * Wires a winner row holder to its layout. The constructor finds the prize-name, winner-names and
 * prize-points text views by id in the given view and stores them on the holder, and unbind()
 * clears them. A missing or wrongly typed view fails the lookup, and a second unbind throws
 * because the target is already gone.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class HousieWinnerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HousieWinnerAdapter.MyViewHolder target;

  public HousieWinnerAdapter$MyViewHolder_ViewBinding(HousieWinnerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.tvWinnersName = Utils.findRequiredViewAsType(source, R.id.tv_winners_name, "field 'tvWinnersName'", CustomTextView.class);
    target.tvPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_price_point, "field 'tvPricePoint'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HousieWinnerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceName = null;
    target.tvWinnersName = null;
    target.tvPricePoint = null;
  }
}
