/*
 * Butter Knife binding for NewPriceDialog. It stores the name field and the cancel and OK buttons
 * in the dialog's fields, and routes debounced clicks on both buttons to onViewClicked, which
 * tells them apart by id. unbind clears the fields and detaches both listeners, and it may be
 * called only once.
 */
package com.evnevel.housie.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;

public class NewPriceDialog_ViewBinding implements Unbinder {
  private NewPriceDialog target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  private View tvDialogOwnCancelView;

  private View tvDialogOwnOkView;

  @UiThread
  public NewPriceDialog_ViewBinding(final NewPriceDialog target, View source) {
    this.target = target;

    View view;
    // The text field takes no clicks, so it needs only a typed lookup.
    target.etEnterNewPrice = Utils.findRequiredViewAsType(source, R.id.et_enter_new_price, "field 'etEnterNewPrice'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_own_cancel, "field 'tvDialogOwnCancel' and method 'onViewClicked'");
    target.tvDialogOwnCancel = Utils.castView(view, R.id.tv_dialog_own_cancel, "field 'tvDialogOwnCancel'", CustomTextView.class);
    tvDialogOwnCancelView = view;
    // Debouncing drops rapid repeat taps, so a double tap on OK does not try to add the same price
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_own_ok, "field 'tvDialogOwnOk' and method 'onViewClicked'");
    target.tvDialogOwnOk = Utils.castView(view, R.id.tv_dialog_own_ok, "field 'tvDialogOwnOk'", CustomTextView.class);
    tvDialogOwnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPriceDialog target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnterNewPrice = null;
    target.tvDialogOwnCancel = null;
    target.tvDialogOwnOk = null;

    // Detaching the listeners drops the buttons' references to the dialog.
    tvDialogOwnCancelView.setOnClickListener(null);
    tvDialogOwnCancelView = null;
    tvDialogOwnOkView.setOnClickListener(null);
    tvDialogOwnOkView = null;
  }
}
