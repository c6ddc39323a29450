/*
 * Connects StartCardHousieActivity's annotated fields to views in the layout and routes clicks on
 * the cancel, start and custom price views to onViewClicked. The constructor looks up each id and
 * casts the view to its field type. It then stores the three clickable views so they can be
 * released later. unbind clears the activity's fields and removes the click listeners, and it can
 * run only once.
 */
package com.evnevel.cardHousie.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class StartCardHousieActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks the bindings as cleared.
   */
  private StartCardHousieActivity target;

  /**
   * These three fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view2131231296;

  private View view2131231355;

  private View view2131231301;

  @UiThread
  public StartCardHousieActivity_ViewBinding(StartCardHousieActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartCardHousieActivity_ViewBinding(final StartCardHousieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.etHousieCardGameName = Utils.findRequiredViewAsType(source, R.id.et_housie_card_game_name, "field 'etHousieCardGameName'", CustomEditText.class);
    target.rbHousieCardOne = Utils.findRequiredViewAsType(source, R.id.rb_housie_card_one, "field 'rbHousieCardOne'", RadioButton.class);
    target.rbHousieCardTwo = Utils.findRequiredViewAsType(source, R.id.rb_housie_card_two, "field 'rbHousieCardTwo'", RadioButton.class);
    target.rbHousieCardThree = Utils.findRequiredViewAsType(source, R.id.rb_housie_card_three, "field 'rbHousieCardThree'", RadioButton.class);
    target.rgHousieCardDeck = Utils.findRequiredViewAsType(source, R.id.rg_housie_card_deck, "field 'rgHousieCardDeck'", RadioGroup.class);
    target.rbPriceMul5 = Utils.findRequiredViewAsType(source, R.id.rb_price_mul_5, "field 'rbPriceMul5'", RadioButton.class);
    target.rbPriceMul3 = Utils.findRequiredViewAsType(source, R.id.rb_price_mul_3, "field 'rbPriceMul3'", RadioButton.class);
    // One lookup serves both the field and the click method, which is why the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    view2131231296 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap on start does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onViewClicked'");
    target.tvStartGame = Utils.castView(view, R.id.tv_start_game, "field 'tvStartGame'", CustomTextView.class);
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_price, "field 'tvCustomPrice' and method 'onViewClicked'");
    target.tvCustomPrice = Utils.castView(view, R.id.tv_custom_price, "field 'tvCustomPrice'", CustomTextView.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.rbPriceNone = Utils.findRequiredViewAsType(source, R.id.rb_price_none, "field 'rbPriceNone'", RadioButton.class);
    target.rvPriceAndAmt = Utils.findRequiredViewAsType(source, R.id.rv_price_and_amt, "field 'rvPriceAndAmt'", RecyclerView.class);
    target.etMul5PriceAmount = Utils.findRequiredViewAsType(source, R.id.et_mul_5_price_amount, "field 'etMul5PriceAmount'", CustomEditText.class);
    target.etMul3PriceAmount = Utils.findRequiredViewAsType(source, R.id.et_mul_3_price_amount, "field 'etMul3PriceAmount'", CustomEditText.class);
    target.nsvMain = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsvMain'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartCardHousieActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHousieCardGameName = null;
    target.rbHousieCardOne = null;
    target.rbHousieCardTwo = null;
    target.rbHousieCardThree = null;
    target.rgHousieCardDeck = null;
    target.rbPriceMul5 = null;
    target.rbPriceMul3 = null;
    target.tvCancel = null;
    target.tvStartGame = null;
    target.tvCustomPrice = null;
    target.llMain = null;
    target.adView = null;
    target.rbPriceNone = null;
    target.rvPriceAndAmt = null;
    target.etMul5PriceAmount = null;
    target.etMul3PriceAmount = null;
    target.nsvMain = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous click classes.
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
  }
}
