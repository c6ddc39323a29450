/*
 * Lists saved card housie games as scoreboard rows for the home screen activity. Each bind fills
 * in the name, deck count, start date and a lower-cased am/pm time, then queries the winner table
 * for that game's id to decide whether the option icon shows. It also wires two clicks: the delete
 * icon opens a confirmation dialog that is handed the game's id, position, the shared list, this
 * adapter and the reset callback, and the winner container opens a dialog listing the winners
 * found at bind time. The divider under a row is hidden for the last row.
 */
package com.evnevel.cardHousie.ui.adapter;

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
import com.evnevel.cardHousie.listener.ResetCardHousieInterface;
import com.evnevel.cardHousie.ui.activity.CardHousieHomeScreenActivity;
import com.evnevel.cardHousie.ui.dialog.CardHousieWinnerDialog;
import com.evnevel.common.db.cardHousie.CardHousieGame;
import com.evnevel.common.db.cardHousie.CardHousieWinner;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.dialog.CustomDialog;

import java.util.List;

public class CardHousieScoreboardAdapter extends RecyclerView.Adapter<CardHousieScoreboardAdapter.MyViewHolder> {

    /**
     * Needed both for the click gate and for the fragment manager that shows the dialogs.
     */
    private CardHousieHomeScreenActivity context;
    private List<CardHousieGame> cardHousieGameList;
    private ResetCardHousieInterface resetCardHousieInterface;

    public CardHousieScoreboardAdapter(CardHousieHomeScreenActivity context, List<CardHousieGame> cardHousieGameList, ResetCardHousieInterface resetCardHousieInterface) {
        this.context = context;
        this.cardHousieGameList = cardHousieGameList;
        this.resetCardHousieInterface = resetCardHousieInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvGameName.setText(cardHousieGameList.get(position).getGameName());

        // Exactly one deck reads "1 Deck"; every other count, zero included, gets the plural, so 3
        // gives "3 Decks".
        if (cardHousieGameList.get(position).getNoOfDeck() == 1) {
            holder.tvGamePlayers.setText(cardHousieGameList.get(position).getNoOfDeck() + " Deck");
        } else {
            holder.tvGamePlayers.setText(cardHousieGameList.get(position).getNoOfDeck() + " Decks");
        }

        holder.tvGameDate.setText(cardHousieGameList.get(position).getStartDate());
        String time = cardHousieGameList.get(position).getStartTime();

        // Each listed spelling of the marker is folded to lower case, so "9:05 P.M." and "9:05 PM"
        // both display as "9:05 pm".
        time = time.replace("AM", "am");
        time = time.replace("A.M.", "am");
        time = time.replace("a.m.", "am");

        time = time.replace("PM", "pm");
        time = time.replace("P.M.", "pm");
        time = time.replace("p.m.", "pm");

        holder.tvGameTime.setText(time);

        //------------------------------ Listeners and all --------------------------------------//

        holder.ivDeleteGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the activity reports that clicks are disabled.
                if (!context.isClickEnable()) {
                    return;
                }

                CustomDialog customDialog = new CustomDialog();
                customDialog.setCancelable(false);
                customDialog.setText(R.string.delete_game_card_housie);
                // The position is read when the icon is tapped, not when the row is bound, so the
                // dialog gets the row's current index even if rows above it have moved since
                // binding.
                customDialog.setCardHousieDelete(cardHousieGameList.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition(), cardHousieGameList, CardHousieScoreboardAdapter.this, resetCardHousieInterface);
                customDialog.show(context.getSupportFragmentManager(), CustomDialog.class.getName());
            }
        });

        // The query runs once per bind on the calling thread; the game id is passed as a bound
        // argument rather than concatenated into the SQL.
        List<CardHousieWinner> cardHousieWinners = CardHousieWinner.findWithQuery(CardHousieWinner.class, "SELECT * FROM CARD_HOUSIE_WINNER WHERE GAME_ID = ?", String.valueOf(cardHousieGameList.get(position).getId()));

        // An empty result hides the icon, and the winner click below then does nothing, because it
        // checks this visibility.
        if (cardHousieWinners.size() > 0){
            holder.ivOption.setVisibility(View.VISIBLE);
        }else{
            holder.ivOption.setVisibility(View.GONE);
        }

        holder.llShowWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ivOption.getVisibility() == View.VISIBLE){
                    CardHousieWinnerDialog cardHousieWinnerDialog = new CardHousieWinnerDialog();
                    cardHousieWinnerDialog.setCancelable(false);
                    // The winner list is the one fetched at this bind, so winners added later
                    // appear only after the row is bound again.
                    cardHousieWinnerDialog.setData(context, cardHousieWinners, cardHousieGameList.get(holder.getAdapterPosition()).getGameName());
                    cardHousieWinnerDialog.show(context.getSupportFragmentManager(), CardHousieWinnerDialog.class.getName());
                }
            }
        });

        // Hides the separator under the final row only.
        if (holder.getAdapterPosition() == cardHousieGameList.size()-1){
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return cardHousieGameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
