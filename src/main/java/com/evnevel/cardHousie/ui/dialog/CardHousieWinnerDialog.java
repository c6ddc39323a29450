package com.evnevel.cardHousie.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.activity.CardHousieHomeScreenActivity;
import com.evnevel.cardHousie.ui.adapter.CardHousieWinnerAdapter;
import com.evnevel.common.db.cardHousie.CardHousieWinner;

import java.util.List;

/**
 * A past game's winners under its name, listed as the game screen lists them; OK closes it.
 */
public class CardHousieWinnerDialog extends DialogFragment {

    private CardHousieHomeScreenActivity context;
    private List<CardHousieWinner> winners;
    private String gameName;

    public void setData(CardHousieHomeScreenActivity context, List<CardHousieWinner> winners, String gameName) {
        this.context = context;
        this.winners = winners;
        this.gameName = gameName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_card_housie_winner, container, false);
        ((TextView) view.findViewById(R.id.tv_winner_game_name)).setText(gameName);
        RecyclerView rvWinner = view.findViewById(R.id.rv_winner_card_housie);
        rvWinner.setLayoutManager(new LinearLayoutManager(context));
        rvWinner.setAdapter(new CardHousieWinnerAdapter(winners));
        view.findViewById(R.id.tv_winner_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
