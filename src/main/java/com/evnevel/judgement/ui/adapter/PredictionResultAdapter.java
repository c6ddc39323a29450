/*
 * Lists each player's JudgementGameScore with their name, their predicted hands and a checkbox
 * that is ticked when the prediction status is 3. A tap on the row and a tap on the checkbox both
 * go to the same ItemClickListener. Tapping toggles the box on screen, but the next bind resets it
 * from the stored status, so a change lasts only if the caller updates the score and notifies the
 * adapter.
 */
package com.evnevel.judgement.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.common.util.common.ItemClickListener;
import com.evnevel.common.widget.CustomCheckBox;
import com.evnevel.common.widget.CustomTextView;

import java.util.List;

public class PredictionResultAdapter
		extends RecyclerView.Adapter<PredictionResultAdapter.ViewHolder> {

	private List<JudgementGameScore> mList;
	private LayoutInflater           mInflater;

	private ItemClickListener<JudgementGameScore> mItemClickListener;

	public PredictionResultAdapter(Context context, List<JudgementGameScore> list) {
		this.mList     = list;
		this.mInflater = LayoutInflater.from(context);
	}

	@NonNull @Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_prediction_result, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		final JudgementGameScore score = mList.get(position);

		// Only status 3 ticks the box; every other value leaves it unticked.
		holder.cbNotFullFilled.setChecked(score.getPredictionStatus() == 3);
		holder.tvPlayerName.setText(score.getPlayer().getName());

		// Singular wording for 0 and 1 and plural otherwise: 0 gives "(0 Hand)", 1 gives "(1
		// Hand)" and 2 gives "(2 Hands)".
		if (score.getPredictionCount() == 1 || score.getPredictionCount() == 0) {
			holder.tvPlayerHands.setText("(" + score.getPredictionCount() + " Hand)");
		} else {
			holder.tvPlayerHands.setText("(" + score.getPredictionCount() + " Hands)");
		}

		holder.cbNotFullFilled.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends checkbox taps through the row's own click listener, so both targets report
				// one and the same event.
				holder.itemView.performClick();
			}
		});

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					// The score is captured at bind time, while the position is read at tap time,
					// so the position stays current after rows move.
					mItemClickListener.onItemClick(score, holder.getAdapterPosition());
				}
			}
		});
	}

	public void setItemClickListener(
			ItemClickListener<JudgementGameScore> itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Returns the same list object that the adapter displays, not a copy.
	 */
	public List<JudgementGameScore> getList() {
		return mList;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.cb_not_full_filled)
		CustomCheckBox cbNotFullFilled;

		@BindView(R.id.tv_player_name)
		CustomTextView tvPlayerName;

		@BindView(R.id.tv_player_hands)
		CustomTextView tvPlayerHands;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
