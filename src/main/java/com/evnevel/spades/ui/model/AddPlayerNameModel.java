package com.evnevel.spades.ui.model;

import android.view.View;
import android.widget.EditText;

import com.evnevel.R;

/**
 * One player row of AddPlayerActivity; the name is read, trimmed, from the row's field.
 */
public class AddPlayerNameModel {

    private final EditText etPlayerName;

    public AddPlayerNameModel(View row) {
        etPlayerName = row.findViewById(R.id.et_s_player_name);
    }

    public String getName() {
        return etPlayerName.getText().toString().trim();
    }
}
