/*
 * Butter Knife binding for AddPriceDialog. It looks up four views, and the three clickable ones
 * get debounced click listeners that all forward to onViewClicked, which tells them apart by view
 * id. References to the clickable views are kept so that unbind can detach their listeners as well
 * as clear the dialog's fields.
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

public class AddPriceDialog_ViewBinding implements Unbinder {
  private AddPriceDialog target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View tvDialogNewPriceView;

  private View tvDialogCancelView;

  private View tvDialogOkView;

  @UiThread
  public AddPriceDialog_ViewBinding(final AddPriceDialog target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately, because the same view gets both a field and a
    // listener; the description names both so a lookup error points at each of them.
    view = Utils.findRequiredView(source, R.id.tv_dialog_new_price, "field 'tvDialogNewPrice' and method 'onViewClicked'");
    target.tvDialogNewPrice = Utils.castView(view, R.id.tv_dialog_new_price, "field 'tvDialogNewPrice'", CustomTextView.class);
    tvDialogNewPriceView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // open two dialogs or confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so a single typed lookup is enough.
    target.rvAddPrice = Utils.findRequiredViewAsType(source, R.id.rv_add_price, "field 'rvAddPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel' and method 'onViewClicked'");
    target.tvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", CustomTextView.class);
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'onViewClicked'");
    target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", CustomTextView.class);
    tvDialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPriceDialog target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogNewPrice = null;
    target.rvAddPrice = null;
    target.tvDialogCancel = null;
    target.tvDialogOk = null;

    // The listeners are removed so that the button views no longer hold on to the dialog.
    tvDialogNewPriceView.setOnClickListener(null);
    tvDialogNewPriceView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
    tvDialogOkView.setOnClickListener(null);
    tvDialogOkView = null;
  }
}
