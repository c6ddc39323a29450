package com.evnevel.judgement.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.widget.CustomTextView;

import java.util.List;

/**
 * Shows one row per player in list order. The rank comes from the row position, not from the
 * score.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    private final List<JudgementGamePlayer> mList;
    private LayoutInflater mInflater;

    // data is passed into the constructor
    public RankingAdapter(Context context, List<JudgementGamePlayer> values) {
        // The list is kept by reference, so later changes show only after the adapter is notified.
        this.mList = values;
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public RankingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ranking, parent, false);
        return new RankingAdapter.ViewHolder(view);
    }

    // binds the player's rank, name and total points to each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JudgementGamePlayer selectedPlayer = this.mList.get(position);
        holder.tvPlayer.setText(selectedPlayer.getName());
        // Positions start at zero, so the first row shows rank 1.
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.tvTotalPoints.setText(String.valueOf(selectedPlayer.getTotalScoreAfterRound()));
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mList.size();
    }


    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank) CustomTextView tvRank;
        @BindView(R.id.tv_player) CustomTextView tvPlayer;
        @BindView(R.id.tv_total_points) CustomTextView tvTotalPoints;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three text views by id. item_ranking must contain all of them or binding
            // fails.
            ButterKnife.bind(this, itemView);
        }
    }

}
