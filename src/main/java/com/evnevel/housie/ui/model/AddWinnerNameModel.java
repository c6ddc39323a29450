package com.evnevel.housie.ui.model;

import android.view.View;
import android.widget.EditText;

import com.evnevel.R;

/**
 * One winner-name field of WinnerDialog: the price it belongs to, and the name as it stands in the
 * row's field now.
 */
public class AddWinnerNameModel {

    private final EditText etMoreWinnerName;
    private String priceName;

    public AddWinnerNameModel(View row) {
        etMoreWinnerName = row.findViewById(R.id.et_more_winner_name);
    }

    public String getName() {
        return etMoreWinnerName.getText().toString();
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
