/*
 * Connects a QRCodeDialog to its inflated layout. The constructor finds the image view and both
 * buttons by id, writes them into the dialog's fields, and routes button clicks to onViewClicked
 * through debouncing listeners. The two button views are also kept here so unbind can detach their
 * listeners and drop every reference; unbind works once and throws IllegalStateException on a
 * second call.
 */
package com.evnevel.housie.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View view7f080240;

  private View view7f080263;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is absent from the layout, so
    // dialog_generate_qr_code must contain all three ids.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    // Kept only so unbind can clear this button's click listener later.
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", CustomTextView.class);
    view7f080263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvCancel = null;
    target.tvOk = null;

    view7f080240.setOnClickListener(null);
    view7f080240 = null;
    view7f080263.setOnClickListener(null);
    view7f080263 = null;
  }
}
