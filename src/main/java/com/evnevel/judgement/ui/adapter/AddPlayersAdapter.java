/*
 * Shows a list of JudgementGamePlayer rows, each with the player's name, a move handle and a
 * delete icon, and forwards taps on the two icons to an AddPlayersListener set after construction.
 * The adapter keeps the caller's list by reference, so changes made through getList() or the
 * original list appear only once the caller notifies the adapter.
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
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.judgement.listener.AddPlayersListener;

import java.util.List;

public class AddPlayersAdapter
		extends RecyclerView.Adapter<AddPlayersAdapter.ViewHolder> {

	/**
	 * Shared with the caller, not copied; getItemCount and each bind read it directly.
	 */
	private List<JudgementGamePlayer> mList;
	private LayoutInflater            mInflater;

	private AddPlayersListener mAddPlayersListener;

	public AddPlayersAdapter(List<JudgementGamePlayer> mList, Context context) {
		this.mList     = mList;
		this.mInflater = LayoutInflater.from(context);
	}

	@NonNull @Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_add_player, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		// The player is captured at bind time, while the removal position is read at tap time
		// through getAdapterPosition, so it stays current if earlier rows move without this row
		// being rebound.
		final JudgementGamePlayer player = mList.get(position);
		holder.tvPlayerName.setText(player.getName());

		holder.ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before setAddPlayersListener is called are ignored.
				if (mAddPlayersListener != null) {
					mAddPlayersListener.onRemove(player, holder.getAdapterPosition());
				}
			}
		});

		holder.ivMove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAddPlayersListener != null) {
					// The holder itself is passed so the listener can act on this row's view, such
					// as starting a drag of it.
					mAddPlayersListener.onDrag(player, holder);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	public List<JudgementGamePlayer> getList() {
		return mList;
	}

	public void setAddPlayersListener(AddPlayersListener addPlayersListener) {
		this.mAddPlayersListener = addPlayersListener;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_move)
		AppCompatImageView ivMove;

		@BindView(R.id.tv_player_name)
		CustomTextView tvPlayerName;

		@BindView(R.id.iv_delete)
		AppCompatImageView ivDelete;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
