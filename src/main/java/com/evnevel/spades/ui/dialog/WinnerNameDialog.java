/*
 * Shows one row per player of a finished game under its name and type. Each row is inflated into
 * ll_names, with the points from the same index, and OK closes the dialog.
 */
package com.evnevel.spades.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnevel.R;

import java.util.List;

/**
 * Shows the players of one finished game with their points, under the game's name and type.
 */
public class WinnerNameDialog extends DialogFragment {

    /**
     * Set by setData and read only in onCreateView.
     */
    private List<String> mNames, mPoints;
    private String mGameName, mGameType;

    /** names and points are parallel lists; call before show. */
    public void setData(Context context, List<String> names, List<String> points, String gameName, String gameType) {
        mNames = names;
        mPoints = points;
        mGameName = gameName;
        mGameType = gameType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_winner_name, container, false);
        ((TextView) view.findViewById(R.id.tv_game_name)).setText(mGameName);
        ((TextView) view.findViewById(R.id.tv_game_type)).setText(mGameType);
        LinearLayout llNames = view.findViewById(R.id.ll_names);
        // Loops over the names, so points must have at least as many entries; names [A, B] with
        // points [10] throw IndexOutOfBoundsException at i = 1.
        for (int i = 0; i < mNames.size(); i++) {
            // Inflating with llNames as parent gives the row its layout params, while false leaves
            // adding it to addView below.
            View row = inflater.inflate(R.layout.item_winner_name, llNames, false);
            ((TextView) row.findViewById(R.id.tv_player_name)).setText(mNames.get(i));
            ((TextView) row.findViewById(R.id.tv_player_points)).setText(mPoints.get(i));
            llNames.addView(row);
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
