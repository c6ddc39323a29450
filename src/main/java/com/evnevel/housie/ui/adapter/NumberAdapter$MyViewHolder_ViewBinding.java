/*
 * Wires a number cell holder to its layout: the constructor finds the number text view by id and
 * stores it on the holder, and unbind() clears it, throwing on a second call.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;

public class NumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NumberAdapter.MyViewHolder target;

  public NumberAdapter$MyViewHolder_ViewBinding(NumberAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ctvNumber = Utils.findRequiredViewAsType(source, R.id.ctv_number, "field 'ctvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvNumber = null;
  }
}
