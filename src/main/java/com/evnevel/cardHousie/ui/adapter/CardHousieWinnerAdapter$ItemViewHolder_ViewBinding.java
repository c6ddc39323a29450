/*
 * Wires each winner row after the first to its layout, finding the position label, the two
 * card-name labels, the card image, the prize amount and the winner name by id with a type check,
 * and storing them on the holder. unbind nulls the same six fields and the target.
 */
package com.evnevel.cardHousie.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class CardHousieWinnerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CardHousieWinnerAdapter.ItemViewHolder target;

  @UiThread
  public CardHousieWinnerAdapter$ItemViewHolder_ViewBinding(CardHousieWinnerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the field named in the message.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", CustomTextView.class);
    target.tvCardNamePre = Utils.findRequiredViewAsType(source, R.id.tv_card_name_pre, "field 'tvCardNamePre'", CustomTextView.class);
    target.ivCardImg = Utils.findRequiredViewAsType(source, R.id.iv_card_img, "field 'ivCardImg'", AppCompatImageView.class);
    target.tvCardNamePost = Utils.findRequiredViewAsType(source, R.id.tv_card_name_post, "field 'tvCardNamePost'", CustomTextView.class);
    target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPriceAmount'", CustomTextView.class);
    target.tvWinnerName = Utils.findRequiredViewAsType(source, R.id.tv_winner_name, "field 'tvWinnerName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CardHousieWinnerAdapter.ItemViewHolder target = this.target;
    // Repeat calls throw because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvCardNamePre = null;
    target.ivCardImg = null;
    target.tvCardNamePost = null;
    target.tvPriceAmount = null;
    target.tvWinnerName = null;
  }
}
