/*
 * Feeds the scrollable panel a grid whose row 0 holds player names and whose column 0 holds the
 * round labels. Cell (r, c) for r and c from 1 reads playerPointList.get(r - 1).get(c - 1), so
 * each inner list holds one round's points in player order. The three view types pick a layout per
 * cell. The lists are held by reference, not copied.
 */
package com.evnevel.spades.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.spades.listener.EditPointsInterface;
import com.evnevel.spades.ui.model.AddPlayerPointsModel;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.List;

/**
 * The 3 of Spades table: player names across the top, the round labels ("1".."n", "Score") down the
 * side, and row r's points from playerPointList.get(r - 1). A tap on the last round's label offers
 * its edit with that round's points.
 */
public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * Row 0 is NAME_TYPE, column 0 below it is ROUND_TYPE, and every other cell is POINT_TYPE.
     */
    private static final int NAME_TYPE = 0, ROUND_TYPE = 1, POINT_TYPE = 2;

    private final List<String> roundNumberList;
    private final List<AddPlayerPointsModel> players;
    private final List<List<String>> playerPointList;
    private final EditPointsInterface editPointsInterface;

    public ScrollablePanelAdapter(Context context, List<String> roundNumberList, List<AddPlayerPointsModel> players,
                                  List<List<String>> playerPointList, EditPointsInterface editPointsInterface) {
        this.roundNumberList = roundNumberList;
        this.players = players;
        this.playerPointList = playerPointList;
        this.editPointsInterface = editPointsInterface;
    }

    @Override
    public int getRowCount() {
        // One more than the labels for the name row; labels "1", "2", "Score" give 4 rows.
        return roundNumberList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column holds the round labels.
        return players.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Row 0 is tested first, so the corner cell (0, 0) is a name cell and gets empty text at
        // bind.
        return row == 0 ? NAME_TYPE : column == 0 ? ROUND_TYPE : POINT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == NAME_TYPE ? R.layout.item_players_name_j
                : viewType == ROUND_TYPE ? R.layout.item_spades_round : R.layout.item_players_points;
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; cells
        // are found by id at bind time instead.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // Name cells are bound as the TextView root itself, while round and point cells look up
        // their TextView by id.
        View cell = holder.itemView;
        if (row == 0) {
            ((TextView) cell).setText(column == 0 ? "" : players.get(column - 1).getPlayerName());
        } else if (column == 0) {
            ((TextView) cell.findViewById(R.id.tv_s_round)).setText(roundNumberList.get(row - 1));
            // The last round is the row just above "Score".
            if (row == roundNumberList.size() - 1) {
                // With labels "1", "2", "Score" the size is 3, so row 2 shows "2", the last round,
                // and only that row shows the edit icon.
                cell.findViewById(R.id.iv_edit).setVisibility(View.VISIBLE);
                // Hands back the last round's inner list, one point string per player in column
                // order, which AddPointsDialog can open for editing.
                cell.setOnClickListener(v -> editPointsInterface.onEditPointClick(playerPointList.get(row - 1)));
            }
        } else {
            ((TextView) cell.findViewById(R.id.tv_players_points)).setText(playerPointList.get(row - 1).get(column - 1));
        }
    }
}
