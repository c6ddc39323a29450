/*
 * Wires the winner list's first row to its layout: the constructor finds the header container, the
 * position label, the two card-name labels around the card image, the prize amount and the winner
 * name by id. It checks each view's type and stores the view on the holder. unbind drops those
 * references and the target, and a second call fails.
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

public class CardHousieWinnerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CardHousieWinnerAdapter.HeaderViewHolder target;

  @UiThread
  public CardHousieWinnerAdapter$HeaderViewHolder_ViewBinding(
      CardHousieWinnerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // This container is bound only here; it is the field that sets the header holder apart from
    // the item row's holder.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", CustomTextView.class);
    target.tvCardNamePre = Utils.findRequiredViewAsType(source, R.id.tv_card_name_pre, "field 'tvCardNamePre'", CustomTextView.class);
    target.ivCardImg = Utils.findRequiredViewAsType(source, R.id.iv_card_img, "field 'ivCardImg'", AppCompatImageView.class);
    target.tvCardNamePost = Utils.findRequiredViewAsType(source, R.id.tv_card_name_post, "field 'tvCardNamePost'", CustomTextView.class);
    target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPriceAmount'", CustomTextView.class);
    target.tvWinnerName = Utils.findRequiredViewAsType(source, R.id.tv_winner_name, "field 'tvWinnerName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CardHousieWinnerAdapter.HeaderViewHolder target = this.target;
    // The null check on target is what makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.tvPosition = null;
    target.tvCardNamePre = null;
    target.ivCardImg = null;
    target.tvCardNamePost = null;
    target.tvPriceAmount = null;
    target.tvWinnerName = null;
  }
}
