/*
 * Done by ButterKnife.bind: looks up the dialog's views in the inflated layout, assigns them to
 * its fields, and routes both buttons to onViewClicked. unbind reverses this, clearing the fields
 * and the button listeners, and can run only once.
 */
package com.evnevel.judgement.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class NextJudgementRoundDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NextJudgementRoundDialog target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View okView;

  private View cancelView;

  public NextJudgementRoundDialog_ViewBinding(NextJudgementRoundDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvNoOfCardsGame = Utils.findRequiredViewAsType(source, R.id.tv_no_of_cards_game, "field 'tvNoOfCardsGame'", CustomTextView.class);
    target.tvTotalHands = Utils.findRequiredViewAsType(source, R.id.tv_total_hands, "field 'tvTotalHands'", CustomTextView.class);
    target.rvHands = Utils.findRequiredViewAsType(source, R.id.rv_hands, "field 'rvHands'", RecyclerView.class);
    target.imgCurrentTrumpDialog = Utils.findRequiredViewAsType(source, R.id.img_current_trump_dialog, "field 'imgCurrentTrumpDialog'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NextJudgementRoundDialog target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoOfCardsGame = null;
    target.tvTotalHands = null;
    target.rvHands = null;
    target.imgCurrentTrumpDialog = null;

    // Removing the listeners drops the references the buttons hold to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
