/*
 * Binds the dashboard activity's view fields to the views with matching ids under a source view,
 * and routes clicks on eight of those views to the activity's single onViewClicked method. The
 * constructor looks up every view, assigns the typed field on the activity, and for clickable
 * views also keeps the view in a field of its own with a listener attached. unbind reverses all of
 * this: it clears the activity's fields and removes each stored listener. It may run only once,
 * because a second call finds the target already null and throws.
 */
package com.evnevel.housie.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class HousieDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here means the bindings are
   * already gone.
   */
  private HousieDashboardActivity target;

  /**
   * Each field ending in ClickTarget holds a clickable view only so unbind can remove its listener
   * later; the activity keeps its own typed reference in a separate field.
   */
  private View tvNumberClickTarget;

  private View llGenerateQrCodeClickTarget;

  private View llPickNextClickTarget;

  private View llAddWinnerClickTarget;

  private View llSoundClickTarget;

  private View llRestartClickTarget;

  private View llSettingClickTarget;

  private View llExitClickTarget;

  /**
   * Searches the whole window's decor view, so it must run after the activity has set its content
   * view, or the required lookups will fail.
   */
  public HousieDashboardActivity_ViewBinding(HousieDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing under source or has the wrong type, so any
   * layout change must keep these ids and view classes.
   */
  public HousieDashboardActivity_ViewBinding(final HousieDashboardActivity target, View source) {
    this.target = target;

    View view;
    target.rvNumberList = Utils.findRequiredViewAsType(source, R.id.rv_number_list, "field 'rvNumberList'", RecyclerView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", CustomTextView.class);
    target.tvGameId = Utils.findRequiredViewAsType(source, R.id.tv_game_id, "field 'tvGameId'", CustomTextView.class);
    // Looks up and casts in two steps so the same View instance can go both to the typed field and
    // to the click-target field used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", CustomTextView.class);
    tvNumberClickTarget = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this one method, and the clicked view is passed in so the
        // handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_generate_qr_code, "field 'llGenerateQrCode' and method 'onViewClicked'");
    target.llGenerateQrCode = Utils.castView(view, R.id.ll_generate_qr_code, "field 'llGenerateQrCode'", LinearLayout.class);
    llGenerateQrCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_next, "field 'llPickNext' and method 'onViewClicked'");
    target.llPickNext = Utils.castView(view, R.id.ll_pick_next, "field 'llPickNext'", LinearLayout.class);
    llPickNextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_winner, "field 'llAddWinner' and method 'onViewClicked'");
    target.llAddWinner = Utils.castView(view, R.id.ll_add_winner, "field 'llAddWinner'", LinearLayout.class);
    llAddWinnerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSound is bound without a listener; clicks go to its container llSound instead.
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sound, "field 'llSound' and method 'onViewClicked'");
    target.llSound = Utils.castView(view, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    llSoundClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_restart, "field 'llRestart' and method 'onViewClicked'");
    target.llRestart = Utils.castView(view, R.id.ll_restart, "field 'llRestart'", LinearLayout.class);
    llRestartClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    llExitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, with no click listener.
    target.tvPickNext = Utils.findRequiredViewAsType(source, R.id.tv_pick_next, "field 'tvPickNext'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HousieDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so an exception later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.rvNumberList = null;
    target.tvGameName = null;
    target.tvGameId = null;
    target.tvNumber = null;
    target.llGenerateQrCode = null;
    target.llPickNext = null;
    target.llAddWinner = null;
    target.ivSound = null;
    target.llSound = null;
    target.llRestart = null;
    target.llSetting = null;
    target.llExit = null;
    target.tvPickNext = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // these views no longer keep it alive after unbind.
    tvNumberClickTarget.setOnClickListener(null);
    tvNumberClickTarget = null;
    llGenerateQrCodeClickTarget.setOnClickListener(null);
    llGenerateQrCodeClickTarget = null;
    llPickNextClickTarget.setOnClickListener(null);
    llPickNextClickTarget = null;
    llAddWinnerClickTarget.setOnClickListener(null);
    llAddWinnerClickTarget = null;
    llSoundClickTarget.setOnClickListener(null);
    llSoundClickTarget = null;
    llRestartClickTarget.setOnClickListener(null);
    llRestartClickTarget = null;
    llSettingClickTarget.setOnClickListener(null);
    llSettingClickTarget = null;
    llExitClickTarget.setOnClickListener(null);
    llExitClickTarget = null;
  }
}
