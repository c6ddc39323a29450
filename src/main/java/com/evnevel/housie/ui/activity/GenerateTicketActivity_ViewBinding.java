/*
 * Binds GenerateTicketActivity's game-name text, ticket list and ad view, and sends taps on the
 * generate-ticket text view to the activity's onViewClicked. Views are found under the window's
 * decor view unless another root is passed. A missing id or wrong view type throws at
 * construction. unbind nulls those fields and detaches the listener, and it throws if called a
 * second time.
 */
package com.evnevel.housie.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.google.android.gms.ads.AdView;

public class GenerateTicketActivity_ViewBinding implements Unbinder {
  private GenerateTicketActivity target;

  /**
   * Kept so unbind can detach the click listener after nulling the activity's field.
   */
  private View viewGenerateTicket;

  public GenerateTicketActivity_ViewBinding(GenerateTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenerateTicketActivity_ViewBinding(final GenerateTicketActivity target, View source) {
    this.target = target;

    View view;
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", AppCompatTextView.class);
    // This one lookup supplies both the field and the click target, and it throws if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_generate_ticket, "field 'tvGenerateTicket' and method 'onViewClicked'");
    target.tvGenerateTicket = Utils.castView(view, R.id.tv_generate_ticket, "field 'tvGenerateTicket'", AppCompatTextView.class);
    viewGenerateTicket = view;
    // Debounced, so rapid repeated taps don't run ticket generation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    GenerateTicketActivity target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvGenerateTicket = null;
    target.rvTicket = null;
    target.adView = null;

    // Detaching here releases the anonymous listener's reference to the activity.
    viewGenerateTicket.setOnClickListener(null);
    viewGenerateTicket = null;
  }
}
