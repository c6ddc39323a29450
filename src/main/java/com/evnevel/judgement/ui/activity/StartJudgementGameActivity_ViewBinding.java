/*
 * Binds each annotated field of StartJudgementGameActivity to the view with its id under a given
 * root, and routes clicks on four of those views (add, cancel, start and pattern) to
 * onViewClicked. unbind reverses this: it clears every field, removes the four click listeners,
 * and can run only once.
 */
package com.evnevel.judgement.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class StartJudgementGameActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private StartJudgementGameActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View btnAddView;
  private View tvCancelView;
  private View tvStartGameView;
  private View llPatternView;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set before
   * this runs.
   */
  public StartJudgementGameActivity_ViewBinding(StartJudgementGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartJudgementGameActivity_ViewBinding(final StartJudgementGameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type. The quoted text names the
    // field in that error.
    target.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", CustomEditText.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", RadioButton.class);
    target.rgDeck = Utils.findRequiredViewAsType(source, R.id.rg_deck, "field 'rgDeck'", RadioGroup.class);
    target.etPlayerName = Utils.findRequiredViewAsType(source, R.id.et_player_name, "field 'etPlayerName'", CustomEditText.class);
    // Looked up as a plain View first because the same view is cast into the field and also given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatButton.class);
    btnAddView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on add or start runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tvNoPrice'", CustomTextView.class);
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rv_players, "field 'rvPlayers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onViewClicked'");
    target.tvStartGame = Utils.castView(view, R.id.tv_start_game, "field 'tvStartGame'", CustomTextView.class);
    tvStartGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.tvGamePattern = Utils.findRequiredViewAsType(source, R.id.tv_game_pattern, "field 'tvGamePattern'", CustomTextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llPatternOne = Utils.findRequiredViewAsType(source, R.id.ll_pattern_one, "field 'llPatternOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llPatternTwo = Utils.findRequiredViewAsType(source, R.id.ll_pattern_two, "field 'llPatternTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llPatternThree = Utils.findRequiredViewAsType(source, R.id.ll_pattern_three, "field 'llPatternThree'", LinearLayout.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.llPatternFour = Utils.findRequiredViewAsType(source, R.id.ll_pattern_four, "field 'llPatternFour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pattern, "field 'llPattern' and method 'onViewClicked'");
    target.llPattern = Utils.castView(view, R.id.ll_pattern, "field 'llPattern'", LinearLayout.class);
    llPatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartJudgementGameActivity target = this.target;
    // A second call to unbind throws instead of failing on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGameName = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.rgDeck = null;
    target.etPlayerName = null;
    target.btnAdd = null;
    target.tvNoPrice = null;
    target.rvPlayers = null;
    target.tvCancel = null;
    target.tvStartGame = null;
    target.adView = null;
    target.tvGamePattern = null;
    target.llOne = null;
    target.llPatternOne = null;
    target.llTwo = null;
    target.llPatternTwo = null;
    target.llThree = null;
    target.llPatternThree = null;
    target.llFour = null;
    target.llPatternFour = null;
    target.llPattern = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvStartGameView.setOnClickListener(null);
    tvStartGameView = null;
    llPatternView.setOnClickListener(null);
    llPatternView = null;
  }
}
