/*
 * Connects a WinnerDialog to its inflated layout. The constructor finds the recycler view and the
 * cancel and OK buttons by id, writes them into the dialog's fields, and sends both buttons'
 * clicks to onViewClicked through debouncing listeners. The button views are kept so unbind can
 * detach those listeners and clear every reference; unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.evnevel.housie.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class WinnerDialog_ViewBinding implements Unbinder {
  private WinnerDialog target;

  private View view7f080248;

  private View view7f08024b;

  @UiThread
  public WinnerDialog_ViewBinding(WinnerDialog target, View source) {
    this.target = target;

    View view;
    // The description strings appear in the error raised when an id is missing, so dialog_winner
    // must contain rv_add_winner, tv_dialog_cancel and tv_dialog_ok.
    target.rvAddWinner = Utils.findRequiredViewAsType(source, R.id.rv_add_winner, "field 'rvAddWinner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel' and method 'onViewClicked'");
    target.tvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", CustomTextView.class);
    // Kept only so unbind can remove this button's listener.
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'onViewClicked'");
    target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", CustomTextView.class);
    view7f08024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WinnerDialog target = this.target;
    // A null target shows the bindings were already cleared; it is nulled before the fields so a
    // repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddWinner = null;
    target.tvDialogCancel = null;
    target.tvDialogOk = null;

    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
  }
}
