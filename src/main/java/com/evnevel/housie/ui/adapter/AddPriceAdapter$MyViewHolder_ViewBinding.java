/*
 * Looks up the four views of one AddPriceAdapter row by id in the row view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor fills the
 * fields, and unbind empties them. unbind may be called only once per binding.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomCheckBox;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;

public class AddPriceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddPriceAdapter.MyViewHolder target;

  public AddPriceAdapter$MyViewHolder_ViewBinding(AddPriceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if source has no view with that id or the view is of another
    // type. The quoted field name goes into that error message.
    target.cbPriceName = Utils.findRequiredViewAsType(source, R.id.cb_price_name, "field 'cbPriceName'", CustomCheckBox.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", CustomTextView.class);
    target.etPriceAmount = Utils.findRequiredViewAsType(source, R.id.et_price_amount, "field 'etPriceAmount'", CustomEditText.class);
    target.llCheckPriceName = Utils.findRequiredViewAsType(source, R.id.ll_check_price_name, "field 'llCheckPriceName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddPriceAdapter.MyViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPriceName = null;
    target.tvPriceName = null;
    target.etPriceAmount = null;
    target.llCheckPriceName = null;
  }
}
