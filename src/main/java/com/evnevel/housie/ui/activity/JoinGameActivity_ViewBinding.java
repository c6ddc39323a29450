/*
 * Binds the join screen's seven view fields to the views with matching ids under a source view,
 * and sends clicks on the scan and restore views to the activity's onViewClicked. The clickable
 * views are also kept in fields of their own, so unbind can clear the activity's fields and remove
 * both listeners. A second unbind finds the target already null and throws.
 */
package com.evnevel.housie.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.google.android.gms.ads.AdView;

public class JoinGameActivity_ViewBinding implements Unbinder {
  private JoinGameActivity target;

  private View tvScanQrCodeClickTarget;

  private View tvRestoreOldGameClickTarget;

  public JoinGameActivity_ViewBinding(JoinGameActivity target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public JoinGameActivity_ViewBinding(final JoinGameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_scan_qr_code, "field 'tvScanQrCode' and method 'onViewClicked'");
    target.tvScanQrCode = Utils.castView(view, R.id.tv_scan_qr_code, "field 'tvScanQrCode'", CustomTextView.class);
    tvScanQrCodeClickTarget = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_old_game, "field 'tvRestoreOldGame' and method 'onViewClicked'");
    target.tvRestoreOldGame = Utils.castView(view, R.id.tv_restore_old_game, "field 'tvRestoreOldGame'", CustomTextView.class);
    tvRestoreOldGameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreboard = Utils.findRequiredViewAsType(source, R.id.tv_scoreboard, "field 'tvScoreboard'", CustomTextView.class);
    // Bound as a plain View, so no cast to a type is needed.
    target.vScoreboard = Utils.findRequiredView(source, R.id.v_scoreboard, "field 'vScoreboard'");
    target.tvNoGameFound = Utils.findRequiredViewAsType(source, R.id.tv_no_game_found, "field 'tvNoGameFound'", CustomTextView.class);
    target.rvScoreBoard = Utils.findRequiredViewAsType(source, R.id.rv_score_board, "field 'rvScoreBoard'", RecyclerView.class);
    // A missing adView id throws here, before the activity's ad request can run.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    JoinGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanQrCode = null;
    target.tvRestoreOldGame = null;
    target.tvScoreboard = null;
    target.vScoreboard = null;
    target.tvNoGameFound = null;
    target.rvScoreBoard = null;
    target.adView = null;

    // Removing the listeners drops their captured reference to the activity once unbind has run.
    tvScanQrCodeClickTarget.setOnClickListener(null);
    tvScanQrCodeClickTarget = null;
    tvRestoreOldGameClickTarget.setOnClickListener(null);
    tvRestoreOldGameClickTarget = null;
  }
}
