package com.evnevel.cardHousie.ui.dialog;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.activity.StartCardHousieActivity;
import com.evnevel.cardHousie.ui.model.CustomPriceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the player tick the card positions, 1 to deck × 52, that win a custom prize. Positions the
 * multiple (priceType 5 or 3) already pays are not offered. OK hands the ticked ones back to the
 * set-up screen, keeping amounts already typed; Cancel changes nothing.
 */
public class CustomPriceDialog extends DialogFragment {

    private StartCardHousieActivity activity;
    private int deck, priceType;
    private List<CustomPriceModel> selectedPriceList;

    public void setData(StartCardHousieActivity activity, int deck, int priceType, List<CustomPriceModel> selectedPriceList) {
        this.activity = activity;
        this.deck = deck;
        this.priceType = priceType;
        this.selectedPriceList = selectedPriceList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_custom_price, container, false);
        GridView gvCustomPrice = view.findViewById(R.id.gv_custom_price);
        List<String> positions = new ArrayList<>();
        for (int p = 1; p <= deck * 52; p++) {
            if (priceType == 1 || p % priceType != 0) {
                positions.add(String.valueOf(p));
            }
        }
        gvCustomPrice.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.item_custom_price, positions));
        for (CustomPriceModel model : selectedPriceList) {
            gvCustomPrice.setItemChecked(positions.indexOf(model.getCustomPrice()), true);
        }
        view.findViewById(R.id.tv_custom_price_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_custom_price_ok).setOnClickListener(v -> {
            SparseBooleanArray checked = gvCustomPrice.getCheckedItemPositions();
            List<CustomPriceModel> chosen = new ArrayList<>();
            for (int i = 0; i < positions.size(); i++) {
                if (checked.get(i)) {
                    CustomPriceModel model = new CustomPriceModel();
                    model.setCustomPrice(positions.get(i));
                    model.setSelected(true);
                    for (CustomPriceModel old : selectedPriceList) {
                        if (old.getCustomPrice().equals(positions.get(i))) {
                            model.setPriceAmount(old.getPriceAmount());
                        }
                    }
                    chosen.add(model);
                }
            }
            activity.setCustomPrices(chosen);
            dismiss();
        });
        return view;
    }
}
