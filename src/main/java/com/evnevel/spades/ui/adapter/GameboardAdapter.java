/*
 * Shows stored SpadesGame rows in a RecyclerView for SpadesGameActivity, one item per list entry
 * in list order. Each bind fills the texts and parses the comma-joined winner names and points. It
 * then wires the winner tap and the delete tap, and both are gated by the activity's
 * isClickEnable. The delete tap hands the same list, the bound position and this adapter to
 * CustomDialog, so the list this adapter reads is also the one the dialog receives.
 */
package com.evnevel.spades.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.spades.listener.ResetSpadesInterface;
import com.evnevel.spades.ui.activity.SpadesGameActivity;
import com.evnevel.spades.ui.dialog.WinnerNameDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The stored 3 of Spades games in the given order. A tap on a finished game shows its names and
 * points; the delete icon asks through CustomDialog, which deletes the game with its players and rounds.
 */
public class GameboardAdapter extends RecyclerView.Adapter<GameboardAdapter.ViewHolder> {

    /**
     * Typed as the activity, not a plain Context, so binds can call isClickEnable and use its
     * support fragment manager.
     */
    private final SpadesGameActivity context;
    private final List<SpadesGame> list;
    private final ResetSpadesInterface resetSpadesInterface;

    public GameboardAdapter(SpadesGameActivity context, List<SpadesGame> list, ResetSpadesInterface resetSpadesInterface) {
        this.context = context;
        this.list = list;
        this.resetSpadesInterface = resetSpadesInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, since RecyclerView
        // adds the item itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_judgement_game_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpadesGame game = list.get(position);
        holder.tvGameName.setText(game.getGameName());
        // The player count is stored as text and parsed here; text such as "4" gives the int 4 for
        // the format, and non-numeric text throws NumberFormatException.
        holder.tvGamePlayers.setText(context.getString(R.string.total_players, Integer.parseInt(game.getGamePlayers())));
        holder.tvGameDate.setText(game.getGameDate());
        // toLowerCase uses the default locale, so a stored "PM" shows as "pm".
        holder.tvGameTime.setText(game.getGameTime().toLowerCase());
        // Names and points are stored comma-joined at exit; "-" until then.
        List<String> names = Arrays.asList(game.getGameWinnerName().split("\\s*,\\s*"));
        // The regex also strips spaces around each comma, so "Ravi , Meena" gives [Ravi, Meena];
        // names and points are paired by index, and split never returns an empty array, so
        // names.get(0) below is always present.
        List<String> points = Arrays.asList(game.getGameWinnerPoints().split("\\s*,\\s*"));
        // An unfinished game holds "-", which splits to ["-"], so only the first name needs
        // checking.
        boolean finished = !names.get(0).equals("-");
        holder.ivOption.setVisibility(finished ? View.VISIBLE : View.GONE);
        // Set on every bind, so a recycled holder drops the listener and the captured finished
        // flag of its earlier game.
        holder.llShowWinner.setOnClickListener(v -> {
            if (finished && context.isClickEnable()) {
                WinnerNameDialog dialog = new WinnerNameDialog();
                dialog.setCancelable(false);
                dialog.setData(context, names, points, game.getGameName(), context.getString(R.string._3_of_spades));
                dialog.show(context.getSupportFragmentManager(), WinnerNameDialog.class.getName());
            }
        });
        holder.ivDeleteGame.setOnClickListener(v -> {
            if (context.isClickEnable()) {
                CustomDialog dialog = new CustomDialog();
                dialog.setCancelable(false);
                dialog.setText(R.string.delete_game_spades);
                // The dialog gets the position as of this bind, together with the adapter so it
                // can act on this list.
                dialog.setSpadesDelete(game.getId(), list, position, this, resetSpadesInterface);
                dialog.show(context.getSupportFragmentManager(), CustomDialog.class.getName());
            }
        });
        // Hides the divider under the final item only; with 3 games, position 2 hides it and
        // positions 0 and 1 show it.
        holder.view.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each child up once per inflated item, so binds do not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvGameName, tvGamePlayers, tvGameDate, tvGameTime;
        final View llShowWinner, ivOption, ivDeleteGame, view;

        ViewHolder(View itemView) {
            super(itemView);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvGamePlayers = itemView.findViewById(R.id.tv_game_players);
            tvGameDate = itemView.findViewById(R.id.tv_game_date);
            tvGameTime = itemView.findViewById(R.id.tv_game_time);
            llShowWinner = itemView.findViewById(R.id.ll_show_winner);
            ivOption = itemView.findViewById(R.id.iv_option);
            ivDeleteGame = itemView.findViewById(R.id.iv_delete_game);
            view = itemView.findViewById(R.id.view);
        }
    }
}
