/*
 * Binds the three ranking-row text views of a RankingAdapter.ViewHolder when constructed, and
 * throws if any required view is missing or has the wrong type. unbind clears them again. Each
 * binding works once: a second unbind throws.
 */
package com.evnevel.judgement.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingAdapter.ViewHolder target;

  public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", CustomTextView.class);
    target.tvPlayer = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'tvPlayer'", CustomTextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.tvRank = null;
    target.tvPlayer = null;
    target.tvTotalPoints = null;
  }
}
