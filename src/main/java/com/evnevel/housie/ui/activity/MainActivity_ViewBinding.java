/*
 * Connects MainActivity to its layout. The constructor looks up views by id inside a root view and
 * stores six of them in the activity's fields. It also attaches a debouncing click listener to ten
 * of them that forwards to onViewClicked. The ten clicked views are kept here, so unbind can null
 * the activity's fields, remove those listeners and drop the references. The binding needs the
 * layout already set, and unbind may run only once.
 */
package com.evnevel.housie.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners again.
   */
  private View housieView;
  private View spadesView;
  private View judgementView;
  private View cardHousieView;
  private View profileView;
  private View aboutView;
  private View shareView;
  private View starView;
  private View privacyView;
  private View termsView;

  public MainActivity_ViewBinding(MainActivity activity) {
    // Searches from the window's decor view, which holds the content set by setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is absent from source, and the description
    // string names the field or method in that error.
    target.svGame = Utils.findRequiredViewAsType(source, R.id.sv_game, "field 'svGame'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_housie, "field 'llHousie' and method 'onViewClicked'");
    target.llHousie = Utils.castView(view, R.id.ll_housie, "field 'llHousie'", LinearLayout.class);
    housieView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_of_spades, "field 'll3OfSpades' and method 'onViewClicked'");
    target.ll3OfSpades = Utils.castView(view, R.id.ll_3_of_spades, "field 'll3OfSpades'", LinearLayout.class);
    spadesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_judgement, "field 'llJudgement' and method 'onViewClicked'");
    target.llJudgement = Utils.castView(view, R.id.ll_judgement, "field 'llJudgement'", LinearLayout.class);
    judgementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // adView, like svGame, gets a field only and no listener.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_housie, "field 'llCardHousie' and method 'onViewClicked'");
    target.llCardHousie = Utils.castView(view, R.id.ll_card_housie, "field 'llCardHousie'", LinearLayout.class);
    cardHousieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining six views have no activity field; they are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_profile, "method 'onViewClicked'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "method 'onViewClicked'");
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_con, "method 'onViewClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svGame = null;
    target.llHousie = null;
    target.ll3OfSpades = null;
    target.llJudgement = null;
    target.adView = null;
    target.llCardHousie = null;

    // Removing the listeners means these views no longer hold the activity through them.
    housieView.setOnClickListener(null);
    housieView = null;
    spadesView.setOnClickListener(null);
    spadesView = null;
    judgementView.setOnClickListener(null);
    judgementView = null;
    cardHousieView.setOnClickListener(null);
    cardHousieView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    starView.setOnClickListener(null);
    starView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
