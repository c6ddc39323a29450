/*
 * A dialog that edits the caller's AddPlayerPointsModel list in place and returns the same list
 * through onPointsEntered, together with isEdit. setData must run before show, because
 * onCreateView reads the list and the listener. Each model gets one checkbox, and OK writes the
 * typed points into every model before calling back.
 */
package com.evnevel.spades.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.evnevel.R;
import com.evnevel.spades.listener.AddPointsInterface;
import com.evnevel.spades.ui.model.AddPlayerPointsModel;

import java.util.List;

/**
 * Enters one round: its points and a tick for each player who takes them; the others get "zero".
 * An edit opens with the last round's points and the ticks of the players who took them.
 */
public class AddPointsDialog extends DialogFragment {

    private List<AddPlayerPointsModel> list;
    private AddPointsInterface addPointsInterface;
    private boolean isEdit;

    /**
     * Stores plain references; the models passed here are changed in place by the dialog.
     */
    public void setData(Context context, List<AddPlayerPointsModel> list, AddPointsInterface addPointsInterface, boolean isEdit) {
        this.list = list;
        this.addPointsInterface = addPointsInterface;
        this.isEdit = isEdit;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_points, container, false);
        EditText etMainPoints = view.findViewById(R.id.et_s_main_points);
        LinearLayout llPlayers = view.findViewById(R.id.ll_s_players);
        // Every model holds the same mainPoints after an OK, so the first one is enough to
        // prefill; an empty list leaves the field blank.
        etMainPoints.setText(list.isEmpty() ? null : list.get(0).getMainPoints());
        for (AddPlayerPointsModel model : list) {
            // A player starts ticked only when his points equal the round's points, so mainPoints
            // "30" ticks a player with "30" but not one with "zero" or with null points.
            model.setChecked(model.getPlayerPoints() != null && model.getPlayerPoints().equals(model.getMainPoints()));
            CheckBox cbPlayer = new AppCompatCheckBox(inflater.getContext());
            cbPlayer.setText(model.getPlayerName());
            cbPlayer.setChecked(model.isChecked());
            // Ticks go straight into the model, so Cancel can leave changed flags, which the line
            // above resets on the next open.
            cbPlayer.setOnCheckedChangeListener((button, checked) -> model.setChecked(checked));
            llPlayers.addView(cbPlayer);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Trimmed, so text of only spaces counts as empty below.
            String mainPoints = etMainPoints.getText().toString().trim();
            for (AddPlayerPointsModel model : list) {
                model.setMainPoints(mainPoints);
                // Typing "30" with A ticked gives A "30" and B "zero"; a blank field gives
                // everyone "zero" even when ticked.
                model.setPlayerPoints(model.isChecked() && !mainPoints.isEmpty() ? mainPoints : "zero");
            }
            // Dismisses before the callback, so the callback runs with the dialog already closing.
            dismiss();
            // Returns the same list instance it was given, now holding the new values.
            addPointsInterface.onPointsEntered(list, isEdit);
        });
        return view;
    }
}
