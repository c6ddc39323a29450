package com.evnevel.housie.ui.model;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.housie.ui.activity.GameActivity;
import com.evnevel.housie.ui.adapter.HousieWinnerAdapter;

import java.util.List;

/**
 * Shows one hosted game's prices with their amounts and winners. Not cancelable: OK closes it.
 */
public class HousieWinnerDialog extends DialogFragment {

    private List<HousiePrice> housiePrices;
    private String gameTitle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_housie_winner, container, false);
        ((TextView) view.findViewById(R.id.tv_game_name)).setText(getString(R.string.hs_winners_of, gameTitle));
        RecyclerView rvWinner = view.findViewById(R.id.rv_show_winner);
        rvWinner.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWinner.setAdapter(new HousieWinnerAdapter(housiePrices));
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Call before showing: the game's prices, and its name shown as "(serverId) name" like its scoreboard row.
     */
    public void setData(GameActivity context, List<HousiePrice> housiePrices, String gameName, String gameServerId) {
        this.housiePrices = housiePrices;
        gameTitle = TextUtils.isEmpty(gameServerId) ? gameName : "(" + gameServerId + ") " + gameName;
    }
}
