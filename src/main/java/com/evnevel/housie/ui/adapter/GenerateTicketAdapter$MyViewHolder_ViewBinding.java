/*
 * Wires a ticket row holder to its layout. The constructor looks up the three row layouts, the
 * ticket-number label and the main layout by id in the given view and stores them on the holder,
 * and unbind() clears those fields again. Each lookup must find a view of the stated type.
 */
package com.evnevel.housie.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class GenerateTicketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GenerateTicketAdapter.MyViewHolder target;

  public GenerateTicketAdapter$MyViewHolder_ViewBinding(GenerateTicketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llRowOne = Utils.findRequiredViewAsType(source, R.id.ll_row_one, "field 'llRowOne'", LinearLayout.class);
    target.llRowTwo = Utils.findRequiredViewAsType(source, R.id.ll_row_two, "field 'llRowTwo'", LinearLayout.class);
    target.llRowThree = Utils.findRequiredViewAsType(source, R.id.ll_row_three, "field 'llRowThree'", LinearLayout.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", CustomTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GenerateTicketAdapter.MyViewHolder target = this.target;
    // Clearing target first means unbind can run only once; a second call finds no target and
    // throws here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRowOne = null;
    target.llRowTwo = null;
    target.llRowThree = null;
    target.tvTicketNo = null;
    target.llMain = null;
  }
}
