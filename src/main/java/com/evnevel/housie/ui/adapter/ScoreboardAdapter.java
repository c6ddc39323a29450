/*
 * Adapter that shows stored HousieGame records as scoreboard rows with name, player count, date,
 * time, a winner marker and a delete button. On every bind, onBindViewHolder loads all HousiePrice
 * rows from storage and keeps the ones that belong to the row's game. If any of them names a
 * winner, the option icon is shown, and tapping the winner area opens a HousieWinnerDialog with
 * that filtered list. The delete button hands the shared game list, the bound position, this
 * adapter and the reset callback to a CustomDialog.
 */
package com.evnevel.housie.ui.adapter;

import android.text.TextUtils;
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
import com.evnevel.common.db.housie.HousieGame;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.listener.ResetActivityInterface;
import com.evnevel.housie.ui.activity.GameActivity;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.dialog.WinnerDialog;
import com.evnevel.housie.ui.model.HousieWinnerDialog;

import java.util.ArrayList;
import java.util.List;

public class ScoreboardAdapter extends RecyclerView.Adapter<ScoreboardAdapter.MyViewHolder> {

    /**
     * The caller's list is held by reference, not copied, and getItemCount reads its size
     * directly. Any change to it made through another holder of the list shows on screen only
     * after a notify call on this adapter.
     */
    private List<HousieGame> mList;
    private GameActivity context;
    /**
     * Not used by the adapter itself; it is passed on to the delete confirmation dialog.
     */
    private ResetActivityInterface resetActivityInterface;

    public ScoreboardAdapter(GameActivity context, List<HousieGame> mList, ResetActivityInterface resetActivityInterface) {
        this.context = context;
        this.mList = mList;
        this.resetActivityInterface = resetActivityInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // When a server id is present it is shown in brackets before the name, e.g. id "42" and
        // name "Friday" give "(42) Friday".
        if (!TextUtils.isEmpty(mList.get(position).getGameServerId())) {
            holder.tvGameName.setText("(".concat(mList.get(position).getGameServerId()).concat(") ").concat(mList.get(position).getGameName()));
        } else {
            holder.tvGameName.setText(mList.get(position).getGameName());
        }
        // Player count is a string: "0" and "1" get the singular label, e.g. "1 Player", and
        // anything else gets the plural, e.g. "3 Players".
        if (mList.get(position).getGamePlayers().equals("1") || mList.get(position).getGamePlayers().equals("0")) {
            holder.tvGamePlayers.setText(mList.get(position).getGamePlayers() + " Player");
        } else {
            holder.tvGamePlayers.setText(mList.get(position).getGamePlayers() + " Players");
        }
        holder.tvGameDate.setText(mList.get(position).getGameDate());
        // Meridiem markers are normalised to lowercase "am"/"pm" whatever style the stored time
        // uses, e.g. "7:30 P.M." becomes "7:30 pm".
        String time = mList.get(position).getGameTime().replace("AM","am");
        time = time.replace("A.M.","am");
        time = time.replace("a.m.","am");
        time = time.replace("PM","pm");
        time = time.replace("P.M.","pm");
        time = time.replace("p.m.","pm");
        holder.tvGameTime.setText(time);
        // Every price row is read from storage on each bind and then filtered in memory. Ids are
        // compared as strings, so the row's game id and the price's game id match even if they are
        // held as different numeric types.
        List<HousiePrice> housiePricesList = HousiePrice.listAll(HousiePrice.class);
        final List<HousiePrice> newhousiePricesList = new ArrayList<>();
        for (int i = 0; i < housiePricesList.size(); i++) {
            if (String.valueOf(mList.get(holder.getAdapterPosition()).getId()).equals(String.valueOf(housiePricesList.get(i).getHousieGameId()))) {
                newhousiePricesList.add(housiePricesList.get(i));
            }
        }
        // Stops at the first price of this game with a non-empty winner; a game with no prices, or
        // none won yet, leaves the flag false.
        boolean isWinExist = false;
        for (int i = 0; i < newhousiePricesList.size(); i++) {
            if (!TextUtils.isEmpty(newhousiePricesList.get(i).getPriceWinner())) {
                isWinExist = true;
                break;
            }
        }
        if (isWinExist) {
            holder.ivOption.setVisibility(View.VISIBLE);
        } else {
            holder.ivOption.setVisibility(View.GONE);
        }
        // The click checks the icon's visibility rather than the local flag, so the winner dialog
        // opens only for rows where a winner was found at bind time.
        holder.llShowWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ivOption.getVisibility() == View.VISIBLE) {
                    HousieWinnerDialog winnerDialog = new HousieWinnerDialog();
                    winnerDialog.setCancelable(false);
                    // The dialog gets the filtered price list captured for this bind, together
                    // with this game's name and server id.
                    winnerDialog.setData(context, newhousiePricesList, mList.get(position).getGameName(), mList.get(position).getGameServerId());
                    winnerDialog.show(context.getSupportFragmentManager(), WinnerDialog.class.getName());
                }
            }
        });
        holder.ivDeleteGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the activity reports clicks as disabled.
                if (!context.isClickEnable()) {
                    return;
                }
                CustomDialog customDialog = new CustomDialog();
                customDialog.setCancelable(false);
                customDialog.setText(R.string.delete_game_housie);
                // Position and game id are the ones captured when the row was bound, and the
                // dialog receives the same list object this adapter displays.
                customDialog.setHousieDelete(mList.get(position).getId(), mList, position, ScoreboardAdapter.this, resetActivityInterface);
                customDialog.show(context.getSupportFragmentManager(), CustomDialog.class.getName());
            }
        });
        // hide the divider below the last item
        if (holder.getAdapterPosition() == mList.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so a holder that last showed the final item must get its divider
            // back when it is reused for an earlier position.
            holder.view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the generated MyViewHolder
     * binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_option)
        AppCompatImageView ivOption;
        @BindView(R.id.tv_game_name)
        CustomTextView tvGameName;
        @BindView(R.id.tv_game_players)
        CustomTextView tvGamePlayers;
        @BindView(R.id.ll_show_winner)
        LinearLayout llShowWinner;
        @BindView(R.id.tv_game_date)
        CustomTextView tvGameDate;
        @BindView(R.id.tv_game_time)
        CustomTextView tvGameTime;
        @BindView(R.id.iv_delete_game)
        AppCompatImageView ivDeleteGame;
        @BindView(R.id.view)
        View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
