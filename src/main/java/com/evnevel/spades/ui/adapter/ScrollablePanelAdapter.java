package com.evnevel.spades.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.spades.listener.EditPointsInterface;
import com.evnevel.spades.ui.model.AddPlayerPointsModel;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.List;

// SHELL: to be written by the spades issue.
public class ScrollablePanelAdapter extends PanelAdapter {

    public ScrollablePanelAdapter(Context context, List<String> roundNumberList, List<AddPlayerPointsModel> players,
                                  List<List<String>> playerPointList, EditPointsInterface editPointsInterface) {
    }

    @Override
    public int getRowCount() {
        return 0;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int row, int column) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
    }
}
