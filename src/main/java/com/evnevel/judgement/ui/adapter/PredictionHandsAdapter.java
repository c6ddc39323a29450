/*
 * Shows one row per JudgementGameScore with the player's name and predicted hand count, and
 * reports taps on the plus and minus icons through IncreaseDecreaseHandsListener. The adapter
 * never changes a count itself. The listener has to update the score and notify the adapter before
 * the new number is displayed.
 */
package com.evnevel.judgement.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.common.widget.CustomTextView;

import java.util.List;

public class PredictionHandsAdapter
		extends RecyclerView.Adapter<PredictionHandsAdapter.ViewHolder> {

	/**
	 * The caller's list, used by reference rather than copied.
	 */
	private List<JudgementGameScore> mList;
	private LayoutInflater           mInflater;

	private IncreaseDecreaseHandsListener mIncreaseDecreaseHandsListener;

	public PredictionHandsAdapter(Context context, List<JudgementGameScore> list) {
		this.mList     = list;
		this.mInflater = LayoutInflater.from(context);
	}

	@NonNull @Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_prediction_hand, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		final JudgementGameScore gameScore = mList.get(position);

		// The count text is refreshed only when this row is bound again.
		holder.tvHandCount.setText(String.valueOf(gameScore.getPredictionCount()));
		// The score must carry a non-null player, or getName throws here.
		holder.tvPlayerName.setText(gameScore.getPlayer().getName());

		holder.ivAddHand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIncreaseDecreaseHandsListener != null) {
					// The score object is captured at bind time, while the position is read at tap
					// time, so the index follows moves made without rebinding. It is
					// RecyclerView.NO_POSITION while the row is being removed.
					mIncreaseDecreaseHandsListener.onIncreaseHand(gameScore, holder.getAdapterPosition());
				}
			}
		});

		holder.ivRemoveHand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No lower bound is checked here; whether a count may drop below zero is left to
				// the listener.
				if (mIncreaseDecreaseHandsListener != null) {
					mIncreaseDecreaseHandsListener.onDecreaseHand(gameScore, holder.getAdapterPosition());
				}
			}
		});
	}

	public void setIncreaseDecreaseHandsListener(
			IncreaseDecreaseHandsListener increaseDecreaseHandsListener) {
		this.mIncreaseDecreaseHandsListener = increaseDecreaseHandsListener;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Both callbacks receive the tapped row's score object and its adapter position at the moment
	 * of the tap.
	 */
	public interface IncreaseDecreaseHandsListener {

		void onIncreaseHand(JudgementGameScore gameScore, int adapterPosition);

		void onDecreaseHand(JudgementGameScore gameScore, int adapterPosition);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_player_name)
		CustomTextView tvPlayerName;

		@BindView(R.id.iv_add_hand)
		AppCompatImageView ivAddHand;

		@BindView(R.id.tv_hand_count)
		CustomTextView tvHandCount;

		@BindView(R.id.iv_remove_hand)
		AppCompatImageView ivRemoveHand;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
