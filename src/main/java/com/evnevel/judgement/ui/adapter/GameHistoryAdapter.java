/*
 * Lists saved Judgement games with their name, player count, date and a normalised time. Each row
 * lets the user open a winners dialog or confirm deletion of that game. Both actions are gated by
 * the dashboard activity's isClickEnable, and both dialogs are shown through the activity's
 * fragment manager. The delete dialog receives the backing list, the position, this adapter and
 * the RecorrectActivityInterface, so removing the row and refreshing the screen are handled there.
 */
package com.evnevel.judgement.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGame;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.dialog.WinnerDialog;
import com.evnevel.judgement.listener.RecorrectActivityInterface;
import com.evnevel.judgement.ui.activity.JudgementDashBoardActivity;
import com.evnevel.spades.ui.dialog.WinnerNameDialog;

import java.util.Arrays;
import java.util.List;

public class GameHistoryAdapter
		extends RecyclerView.Adapter<GameHistoryAdapter.ViewHolder> {

	/**
	 * Typed as the dashboard activity rather than a plain Context because binding needs its
	 * isClickEnable and getSupportFragmentManager.
	 */
	private final JudgementDashBoardActivity mContext;
	private       List<JudgementGame>        mList;
	private       LayoutInflater             mInflater;

	private RecorrectActivityInterface recorrectActivityInterface;

	public GameHistoryAdapter(JudgementDashBoardActivity context,
			List<JudgementGame> list, RecorrectActivityInterface recorrectActivityInterface) {
		this.mList     = list;
		this.mContext  = context;
		this.mInflater = LayoutInflater.from(context);
		this.recorrectActivityInterface = recorrectActivityInterface;
	}

	@NonNull @Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_judgement_game_history, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

		JudgementGame judgementGame = mList.get(position);
		holder.tvGameName.setText(judgementGame.getGameName());
		// getGamePlayers holds the count as a string; "4" formats total_players with 4, and
		// anything that is not a plain integer makes parseInt throw NumberFormatException.
		holder.tvGamePlayers.setText(
				mContext.getString(R.string.total_players, Integer.parseInt(judgementGame.getGamePlayers())));
		holder.tvGameDate.setText(judgementGame.getGameDate());

		// Folds the AM/PM spellings a time format can produce into lowercase, e.g. "9:05 P.M."
		// becomes "9:05 pm". "A.M." contains no "AM" substring, so the plain and dotted
		// replacements never act on the same text.
		String time = mList.get(position).getGameTime()
				.replace("AM", "am")
				.replace("A.M.", "am")
				.replace("a.m.", "am")
				.replace("PM", "pm")
				.replace("P.M.", "pm")
				.replace("p.m.", "pm");

		holder.tvGameTime.setText(time);

		// Winner names and points are both comma-separated with optional spaces around the commas,
		// e.g. "Ann , Bob" gives ["Ann", "Bob"]; the two lists are handed to the dialog side by
		// side.
		List<String> winnerNameList = Arrays
				.asList(mList.get(position).getGameWinnerName().split("\\s*,\\s*"));

		List<String> scoreList = Arrays
				.asList(mList.get(position).getGameWinnerPoints().split("\\s*,\\s*"));

		// A first name of "-" marks a game with no recorded winner, which hides the option icon
		// and makes the winner-area tap do nothing.
		if (!winnerNameList.get(0).equals("-")) {
			holder.ivOption.setVisibility(View.VISIBLE);
		} else {
			holder.ivOption.setVisibility(View.GONE);
		}

		holder.llShowWinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!winnerNameList.get(0).equals("-")) {
					if (!mContext.isClickEnable()) {
						return;
					}
					WinnerNameDialog winnerDialog = new WinnerNameDialog();
					winnerDialog.setCancelable(false);
					// The game name is read again from mList at the position captured when this
					// row was bound.
					winnerDialog.setData(mContext, winnerNameList, scoreList,
							mList.get(position).getGameName(), "Judgement");
					winnerDialog.show(mContext.getSupportFragmentManager(), WinnerDialog.class.getName());
				}
			}
		});

		//  Set Click Listener
		holder.ivDeleteGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!mContext.isClickEnable()) {
					return;
				}

				final CustomDialog optionDialog = new CustomDialog();
				optionDialog.setCancelable(false);
				optionDialog.setText(R.string.delete_game_judgement);
				// The dialog gets the game id together with the list, the bound position, this
				// adapter and the activity callback, so that it can delete the entry and update
				// the list itself.
				optionDialog.setJudgementDelete(mList.get(position).getId(), mList, position, GameHistoryAdapter.this,recorrectActivityInterface);
				optionDialog.show(mContext.getSupportFragmentManager(), CustomDialog.class.getName());
			}
		});

		// The divider is hidden only below the last item
		if (position == mList.size() - 1) {
			// Both branches set the visibility, so a recycled holder that was last bound as the
			// final row shows its divider again.
			holder.view.setVisibility(View.GONE);
		} else {
			holder.view.setVisibility(View.VISIBLE);
		}
	}

	public List<JudgementGame> getList() {
		return mList;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_option)
		AppCompatImageView ivOption;

		@BindView(R.id.tv_game_name)
		CustomTextView tvGameName;

		@BindView(R.id.ll_show_winner)
		LinearLayout llShowWinner;

		@BindView(R.id.tv_game_players)
		CustomTextView tvGamePlayers;

		@BindView(R.id.tv_game_date)
		CustomTextView tvGameDate;

		@BindView(R.id.tv_game_time)
		CustomTextView tvGameTime;

		@BindView(R.id.iv_delete_game)
		AppCompatImageView ivDeleteGame;

		@BindView(R.id.view)
		View view;

		ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
