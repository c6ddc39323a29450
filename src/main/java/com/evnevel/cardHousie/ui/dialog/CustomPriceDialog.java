package com.evnevel.cardHousie.ui.dialog;

import androidx.fragment.app.DialogFragment;

import com.evnevel.cardHousie.ui.activity.StartCardHousieActivity;
import com.evnevel.cardHousie.ui.model.CustomPriceModel;

import java.util.List;

// SHELL: to be written by the card housie issue.
public class CustomPriceDialog extends DialogFragment {

    public void setData(StartCardHousieActivity activity, int deck, int priceType, List<CustomPriceModel> selectedPriceList) {
    }
}
