package com.evnevel.housie.ui.model;

import androidx.fragment.app.DialogFragment;

import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.housie.ui.activity.GameActivity;

import java.util.List;

// SHELL: to be written by the housie issue.
public class HousieWinnerDialog extends DialogFragment {

    public void setData(GameActivity context, List<HousiePrice> housiePrices, String gameName, String gameServerId) {
    }
}
