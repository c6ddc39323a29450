/*
 * Butter Knife binding for CustomDialog. It stores the message text and the negative and positive
 * buttons in the dialog's fields, and routes debounced clicks on both buttons to onViewClicked,
 * which tells them apart by id. unbind clears the fields and detaches both listeners.
 */
package com.evnevel.housie.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  /**
   * Kept only so that unbind can detach the button listeners.
   */
  private View tvNegativeButtonView;

  private View tvPositiveButtonView;

  @UiThread
  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    // The message view takes no clicks, so it needs only a typed lookup.
    target.tvDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_negative_button, "field 'tvNegativeButton' and method 'onViewClicked'");
    target.tvNegativeButton = Utils.castView(view, R.id.tv_negative_button, "field 'tvNegativeButton'", CustomTextView.class);
    tvNegativeButtonView = view;
    // Debouncing drops rapid repeat taps, so the dialog does not handle the same button twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive_button, "field 'tvPositiveButton' and method 'onViewClicked'");
    target.tvPositiveButton = Utils.castView(view, R.id.tv_positive_button, "field 'tvPositiveButton'", CustomTextView.class);
    tvPositiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMsg = null;
    target.tvNegativeButton = null;
    target.tvPositiveButton = null;

    // Detaching the listeners drops the buttons' references to the dialog.
    tvNegativeButtonView.setOnClickListener(null);
    tvNegativeButtonView = null;
    tvPositiveButtonView.setOnClickListener(null);
    tvPositiveButtonView = null;
  }
}
