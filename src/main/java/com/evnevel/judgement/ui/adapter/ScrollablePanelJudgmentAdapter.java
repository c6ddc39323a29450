/*
 * Supplies a ScrollablePanel score grid with four cell kinds, chosen by getItemViewType from the
 * cell's position: the corner, round headers in column 0, player names in row 0, and point cells
 * elsewhere. Each round row's suit code from trumpByRow picks its icon and styling. Code 5 turns a
 * row into a white total row. The round headers also decide which single row shows the edit icon.
 * Tapping that row sends one of two callbacks through EditLastRecordInterface. The constructor
 * keeps the caller's collections as passed, so every bind reads their current contents.
 */
package com.evnevel.judgement.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.judgement.listener.EditLastRecordInterface;
import com.evnevel.judgement.ui.activity.JudgementGameRoundActivity;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Grid with one header row of player names and one header column of rounds. Row r > 0 reads key
 * String.valueOf(r) in trumpByRow and playerPointList.get(r - 1). Column c > 0 reads
 * playerList.get(c - 1).
 */
public class ScrollablePanelJudgmentAdapter extends PanelAdapter {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    private final static int NAME_TYPE = 1;
    private final static int ROUND_TYPE = 2;
    private final static int POINT_TYPE = 3;
    private final static int CORNER_TYPE = 4;

    private JudgementGameRoundActivity context;
    /**
     * Keys are row numbers as strings. Values are suit codes: 1 to 4 and 6 draw an icon, 5 marks a
     * total row, and 0 leaves the round header unbound. Every key from "1" to "size()" must exist,
     * because each lookup is unboxed to int and a missing key throws NullPointerException.
     */
    private HashMap<String, Integer> trumpByRow;
    private List<JudgementGamePlayer> playerList;
    private List<List<String>> playerPointList;
    /**
     * Card count for each round, read at index row - 1.
     */
    private List<Integer> cardCountList;
    private EditLastRecordInterface editLastRecordInterface;

    /**
     * The lists and map are stored by reference, not copied, so edits the caller makes to them
     * show up on the next bind.
     */
    public ScrollablePanelJudgmentAdapter(JudgementGameRoundActivity context, HashMap<String, Integer> trumpByRow, List<JudgementGamePlayer> playerList, List<List<String>> playerPointList, List<Integer> cardCountList, EditLastRecordInterface editLastRecordInterface) {
        this.context = context;
        this.trumpByRow = trumpByRow;
        this.playerList = playerList;
        this.playerPointList = playerPointList;
        this.cardCountList = cardCountList;
        this.editLastRecordInterface = editLastRecordInterface;
    }

    @Override
    public int getRowCount() {
        // One extra row for the name header, so 3 rounds give 4 rows.
        return trumpByRow.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for the round header, so 4 players give 5 columns.
        return playerList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The corner cell binds nothing.
        switch (getItemViewType(row, column)) {
            case NAME_TYPE:
                setPlayerNameView(column, (PlayerNameViewHolder) holder);
                break;
            case ROUND_TYPE:
                setRoundNumberView(row, (RoundNumbersViewHolder) holder);
                break;
            case POINT_TYPE:
                setPlayerPointView(row, column, (PlayerPointViewHolder) holder);
                break;
            case CORNER_TYPE:
                break;
            default:
                setPlayerPointView(row, column, (PlayerPointViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so each layout pairs with the holder its setter
        // casts to in onBindViewHolder.
        switch (viewType) {
            case NAME_TYPE:
                return new PlayerNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_players_name_j, parent, false));
            case ROUND_TYPE:
                return new RoundNumbersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rounds_numbers_j, parent, false));
            case POINT_TYPE:
                return new PlayerPointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_players_points_j, parent, false));
            case CORNER_TYPE:
                return new RoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rounds_j, parent, false));
            default:
                return new PlayerPointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_players_points, parent, false));
        }
    }

    private void setPlayerNameView(int column, PlayerNameViewHolder playerNameViewHolder) {
        // Only row 0 cells with column at least 1 reach here, so the index stays at 0 or above. A
        // null player leaves the recycled text unchanged.
        JudgementGamePlayer player = playerList.get(column - 1);
        if (player != null && column > 0) {
            playerNameViewHolder.tvPlayersName.setText(player.getName());
        }
    }

    private void setRoundNumberView(int pos, RoundNumbersViewHolder viewHolder) {
        // For suit 0 the whole block below is skipped, so a recycled holder keeps whatever it
        // showed before.
        int suit = trumpByRow.get(String.valueOf(pos));
        if (suit != 0 && pos > 0) {
            // A total row hides the suit icon and card count and shows tvTotal on white. Every
            // other code shows the icon and card count on the primary color.
            if (suit == 5) {
                viewHolder.flRound.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                viewHolder.tvTotal.setVisibility(View.VISIBLE);
                viewHolder.ivRoundsNumbers.setVisibility(View.GONE);
                viewHolder.tvCard.setVisibility(View.GONE);
            } else {
                if (suit == 1) {
                    viewHolder.ivRoundsNumbers.setImageResource(R.drawable.board_game_spade);
                } else if (suit == 2) {
                    viewHolder.ivRoundsNumbers.setImageResource(R.drawable.board_game_diamond);
                } else if (suit == 3) {
                    viewHolder.ivRoundsNumbers.setImageResource(R.drawable.board_game_club);
                } else if (suit == 4) {
                    viewHolder.ivRoundsNumbers.setImageResource(R.drawable.board_game_heart);
                } else if (suit == 6) {
                    // Codes outside 1 to 4 and 6 keep the image from the holder's previous bind.
                    viewHolder.ivRoundsNumbers.setImageResource(R.drawable.icon);
                }
                // cardCountList starts at index 0, so row 3 shows cardCountList.get(2).
                viewHolder.tvCard.setText(String.valueOf(cardCountList.get(pos - 1)));
                viewHolder.flRound.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                viewHolder.tvTotal.setVisibility(View.GONE);
                viewHolder.ivRoundsNumbers.setVisibility(View.VISIBLE);
                viewHolder.tvCard.setVisibility(View.VISIBLE);
            }

            // Exactly one round row gets the edit icon. With a single round it is row 1. If the
            // last key is a total (size 4, key "4" is 5), it is row 3, the last real round.
            // Otherwise it is row 4.
            viewHolder.ivEdit.setVisibility(View.GONE);
            if (trumpByRow.size() == 1) {
                viewHolder.ivEdit.setVisibility(View.VISIBLE);
            } else {
                if (trumpByRow.get(String.valueOf(trumpByRow.size())) == 5) {
                    if (pos == trumpByRow.size() - 1) {
                        viewHolder.ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivEdit.setVisibility(View.GONE);
                    }
                } else {
                    if (pos == trumpByRow.size()) {
                        viewHolder.ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivEdit.setVisibility(View.GONE);
                    }
                }
            }

            // A new listener replaces the old one on every bind. The click reads trumpByRow.size()
            // when tapped, not when bound, and does nothing unless the edit icon is visible.
            viewHolder.flRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.ivEdit.getVisibility() == View.VISIBLE) {
                        // Size 4 with a trailing total puts the icon on row 3 = size - 1, which
                        // gives onEditResultClick. Without a trailing total the icon is on row 4,
                        // which gives onEditRoundClick. With a single round, row 1 is not size - 1
                        // = 0, so that also gives onEditRoundClick.
                        if (pos == trumpByRow.size() - 1) {
                            editLastRecordInterface.onEditResultClick();
                        } else {
                            editLastRecordInterface.onEditRoundClick();
                        }
                    }
                }
            });
        }
    }

    private void setPlayerPointView(int row, int column, PlayerPointViewHolder pointViewHolder) {
        // Reached only for row and column at least 1. The suit is unboxed here too, so the row's
        // key must exist.
        int suit = trumpByRow.get(String.valueOf(row));
        String point = playerPointList.get(row - 1).get(column - 1);
        // A null entry skips both the text and the styling, so the cell keeps whatever the
        // recycled holder last showed.
        if (point != null) {
            pointViewHolder.tvPlayersPoints.setText(point);
            // Total rows get a white cell with primary-colored text. Round rows get a primary cell
            // with white text on the white_round drawable.
            if (suit == 5) {
                pointViewHolder.llPoints.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                pointViewHolder.tvPlayersPoints.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                pointViewHolder.tvPlayersPoints.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                pointViewHolder.llPoints.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                pointViewHolder.tvPlayersPoints.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_round));
                pointViewHolder.tvPlayersPoints.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
        }
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner test comes first because (0, 0) would also match the column 0 and row 0 tests
        // below.
        if (column == 0 && row == 0) {
            return CORNER_TYPE;
        } else if (column == 0) {
            return ROUND_TYPE;
        } else if (row == 0) {
            return NAME_TYPE;
        } else {
            return POINT_TYPE;
        }
    }

    /**
     * Holder for the name header cells, filled by setPlayerNameView.
     */
    private static class PlayerNameViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView tvPlayersName;

        public PlayerNameViewHolder(View itemView) {
            super(itemView);
            tvPlayersName = itemView.findViewById(R.id.tv_players_name);
        }
    }

    /**
     * Holder for the round header cells. setRoundNumberView toggles its views between the round
     * look and the total look.
     */
    private static class RoundNumbersViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout flRound;
        public AppCompatTextView tvTotal;
        public CustomTextView tvCard;
        public AppCompatImageView ivRoundsNumbers, ivEdit;

        public RoundNumbersViewHolder(View itemView) {
            super(itemView);
            flRound = itemView.findViewById(R.id.fl_round);
            tvTotal = itemView.findViewById(R.id.tv_total);
            ivRoundsNumbers = itemView.findViewById(R.id.iv_rounds_numbers);
            tvCard = itemView.findViewById(R.id.tv_card);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }
    }

    /**
     * Holder for score cells. Both llPoints and the text are recolored on every non-null bind.
     */
    private static class PlayerPointViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llPoints;
        public CustomTextView tvPlayersPoints;

        public PlayerPointViewHolder(View itemView) {
            super(itemView);
            llPoints = itemView.findViewById(R.id.ll_points);
            tvPlayersPoints = itemView.findViewById(R.id.tv_players_points);
        }
    }

    /**
     * Holder for the corner cell, which onBindViewHolder leaves exactly as inflated.
     */
    private static class RoundViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView ivRounds;

        public RoundViewHolder(View itemView) {
            super(itemView);
            ivRounds = itemView.findViewById(R.id.iv_rounds);
        }
    }

}
