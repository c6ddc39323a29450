/*
 * Binds the activity's fields to their views inside a given root view and routes the three
 * clickable views to onViewClicked. It keeps references to those three views so that unbind can
 * detach their listeners. unbind clears every bound field and can run only once.
 */
package com.evnevel.spades.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class AddPlayerActivity_ViewBinding implements Unbinder {
  private AddPlayerActivity target;

  private View ivAddPlayerView;

  private View tvCancelView;

  private View tvStartGameView;

  @UiThread
  public AddPlayerActivity_ViewBinding(AddPlayerActivity target) {
    // With no root given, the search for views runs from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlayerActivity_ViewBinding(final AddPlayerActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws at bind time. The description string
    // names the field in that error.
    target.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", CustomEditText.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.iv_add_player, "field 'ivAddPlayer' and method 'onViewClicked'");
    target.ivAddPlayer = Utils.castView(view, R.id.iv_add_player, "field 'ivAddPlayer'", AppCompatImageView.class);
    // The view is kept so that unbind can remove its listener later.
    ivAddPlayerView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views have no click handler, so no view reference is kept for them.
    target.tvNoPlayer = Utils.findRequiredViewAsType(source, R.id.tv_no_player, "field 'tvNoPlayer'", CustomTextView.class);
    target.llAddPlayer = Utils.findRequiredViewAsType(source, R.id.ll_add_player, "field 'llAddPlayer'", LinearLayout.class);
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
    // adView is bound last; onCreate requests the banner into it.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlayerActivity target = this.target;
    // target is cleared first, so a second call finds null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGameName = null;
    target.ivAddPlayer = null;
    target.tvNoPlayer = null;
    target.llAddPlayer = null;
    target.tvCancel = null;
    target.tvStartGame = null;
    target.adView = null;

    // The anonymous listeners capture target. Removing them keeps the views from holding on to the
    // activity after unbind.
    ivAddPlayerView.setOnClickListener(null);
    ivAddPlayerView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvStartGameView.setOnClickListener(null);
    tvStartGameView = null;
  }
}
