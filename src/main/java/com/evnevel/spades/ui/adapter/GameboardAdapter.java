package com.evnevel.spades.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.common.db.spades.SpadesGame;
import com.evnevel.spades.listener.ResetSpadesInterface;
import com.evnevel.spades.ui.activity.SpadesGameActivity;

import java.util.List;

// SHELL: to be written by the spades issue.
public class GameboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GameboardAdapter(SpadesGameActivity context, List<SpadesGame> list, ResetSpadesInterface resetSpadesInterface) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
