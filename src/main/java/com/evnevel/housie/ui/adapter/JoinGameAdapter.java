/*
 * Lists the games the user has joined, one row per HousieJoin, showing server id and name, ticket
 * count, date and time, with a delete icon. Tapping that icon opens a non-cancelable CustomDialog
 * that is handed the game id, this adapter, the list, the row position and the reset listener,
 * unless the host activity's click gate is closed. The divider under each row is hidden on the
 * last one.
 */
package com.evnevel.housie.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousieJoin;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.listener.ResetActivityInterface;
import com.evnevel.housie.ui.activity.JoinGameActivity;
import com.evnevel.housie.ui.dialog.CustomDialog;

import java.util.List;

public class JoinGameAdapter extends RecyclerView.Adapter<JoinGameAdapter.MyViewHolder> {

    private List<HousieJoin> mList;

    private JoinGameActivity context;
    private ResetActivityInterface resetActivityInterface;

    public JoinGameAdapter(JoinGameActivity context, List<HousieJoin> list, ResetActivityInterface resetActivityInterface) {

        this.context = context;
        mList = list;
        this.resetActivityInterface = resetActivityInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scoreboard, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Example: server id 12 and game name Sunday give "(12) Sunday".
        holder.tvGameName.setText("(".concat(mList.get(position).getGameServerId()).concat(") ").concat(mList.get(position).getGameName()));

        // The ticket count arrives as text, and only "0" and "1" take the singular: "0 Ticket", "1
        // Ticket", but "3 Tickets".
        if (mList.get(position).getTicketNumber().equals("1") || mList.get(position).getTicketNumber().equals("0")) {

            holder.tvGamePlayers.setText(mList.get(position).getTicketNumber() + " Ticket");
        } else {

            holder.tvGamePlayers.setText(mList.get(position).getTicketNumber() + " Tickets");
        }

        holder.tvGameDate.setText(mList.get(position).getGameDate());

        String time = mList.get(position).getGameTime();

        // Turns upper-case and dotted meridiem forms into lower-case am or pm, so "7:30 P.M."
        // becomes "7:30 pm". Other text is left as it is.
        time = time.replace("AM", "am");
        time = time.replace("A.M.", "am");
        time = time.replace("a.m.", "am");
        time = time.replace("PM", "pm");
        time = time.replace("P.M.", "pm");
        time = time.replace("p.m.", "pm");
        holder.tvGameTime.setText(time);

        holder.ivDeleteGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Presses are dropped while the activity reports clicks as disabled.
                if (!context.isClickEnable()) {
                    return;
                }

                CustomDialog customDialog = new CustomDialog();
                customDialog.setCancelable(false);
                customDialog.setText(R.string.delete_game_housie_join);
                // The position passed here is the one captured when this row was bound.
                customDialog.setHousieJoinDelete(String.valueOf(mList.get(position).getId()), JoinGameAdapter.this, mList, position, resetActivityInterface);
                customDialog.show(context.getSupportFragmentManager(), CustomDialog.class.getName());
            }
        });

        // With 3 rows, position 2 hides its divider and positions 0 and 1 show it. Both branches
        // set visibility, so a recycled row never keeps the wrong state.
        if (position == mList.size() - 1) {

            holder.view.setVisibility(View.GONE);
        } else {

            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
