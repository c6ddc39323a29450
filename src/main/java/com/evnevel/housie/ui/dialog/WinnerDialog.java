/*
 * Lets the user enter winner names for each prize of the current game and saves them into the
 * prize records. setData must be called first with the activity, the prize list and the player
 * count: onCreateView uses the activity for the keyboard service, and initView filters the prizes
 * right after. The filtered prizes go to AddWinnerAdapter, which supplies the entry rows. On OK,
 * addWinnerName groups the entered names by prize name, writes them onto the matching prizes,
 * saves each filtered prize and dismisses; Cancel only hides the keyboard and dismisses.
 */
package com.evnevel.housie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.activity.HousieDashboardActivity;
import com.evnevel.housie.ui.adapter.AddWinnerAdapter;
import com.evnevel.housie.ui.model.AddWinnerNameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinnerDialog extends DialogFragment {
    @BindView(R.id.rv_add_winner)
    RecyclerView rvAddWinner;
    @BindView(R.id.tv_dialog_cancel)
    CustomTextView tvDialogCancel;
    @BindView(R.id.tv_dialog_ok)
    CustomTextView tvDialogOk;

    private List<HousiePrice> housiePrices;
    private AddWinnerAdapter addWinnerAdapter;
    /**
     * Holds only the current game's prizes; it is cleared and refilled on every view creation, and
     * its objects are the same ones held in housiePrices, so the caller's list also sees the saved
     * winners.
     */
    private List<HousiePrice> housiePricesList=new ArrayList<>();
    private int gamePlayer;
    private InputMethodManager mInputMethodManager;

    private HousieDashboardActivity housieDashboardActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_winner, container, false);
        ButterKnife.bind(this, view);
        // Depends on housieDashboardActivity, another reason setData has to run before the dialog
        // is shown.
        mInputMethodManager = (InputMethodManager) housieDashboardActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        housiePricesList.clear();
        for (int i = 0 ; i< housiePrices.size() ; i++){
            // The last entry's game id picks the current game; for game ids [1, 1, 2, 2] only the
            // last two prizes are kept. With an empty list the loop body never runs and the
            // filtered list stays empty.
            if (housiePrices.get(i).getHousieGameId().equals(housiePrices.get(housiePrices.size()-1).getHousieGameId())){
                housiePricesList.add(housiePrices.get(i));
            }
        }
        addWinnerAdapter = new AddWinnerAdapter(housieDashboardActivity, housiePricesList,gamePlayer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(housieDashboardActivity);
        rvAddWinner.setLayoutManager(layoutManager);
        rvAddWinner.setAdapter(addWinnerAdapter);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                // The keyboard is closed with the clicked button's window token before the dialog
                // is removed.
                hideKeyBoard(view);
                dismiss();
                break;
            case R.id.tv_dialog_ok:
                hideKeyBoard(view);
                addWinnerName();
                break;
        }
    }

    /**
     * Builds a map from prize name to entered names, then copies each mapped value onto the
     * filtered prize with that name and saves every filtered prize, whether or not it was matched.
     */
    private void addWinnerName() {
        Map<String, String> modelMap = new HashMap<>();
        String name = null;
        String priceName = null;
        // The adapter returns one list of rows per prize; rows with an empty name are skipped,
        // except that an empty only row maps its prize to an empty string, clearing its winner.
        for (List<AddWinnerNameModel> list : addWinnerAdapter.getModelListOriginal()) {

            for (AddWinnerNameModel model : list) {
                if (!TextUtils.isEmpty(model.getName())) {
                    if (TextUtils.isEmpty(priceName)) {
                        priceName = model.getPriceName();
                        name = model.getName();
                        modelMap.put(model.getPriceName(), model.getName());
                    } else if (model.getPriceName().equalsIgnoreCase(priceName)) {
                        priceName = model.getPriceName();
                        // Names are chained while consecutive filled rows share a prize name:
                        // "Ann" then "Bob" give name "Ann,Bob", stored as "Ann,Bob,Bob", and a
                        // third row "Cy" stores "Ann,Bob,Cy,Cy".
                        name = name + "," + model.getName();
                        // the stored value repeats the last name; that trailing entry is cut off below
                        modelMap.put(model.getPriceName(), name + "," + model.getName());
                    } else {
                        // A different prize name restarts the chain; if an earlier prize name
                        // appears again later, its map entry is replaced by the new chain.
                        priceName = model.getPriceName();
                        name = model.getName();
                        modelMap.put(model.getPriceName(), model.getName());
                    }
                }else {
                    if(list.size()==1) {
                        modelMap.put(model.getPriceName(), "");
                    }
                }


            }
        }

        for (int i = 0 ; i<housiePricesList.size();i++) {

            housiePricesList.get(i).setId(housiePricesList.get(i).getId());
            housiePricesList.get(i).setHousieGameId(housiePricesList.get(i).getHousieGameId());
            housiePricesList.get(i).setMasterPriceId(housiePricesList.get(i).getMasterPriceId());
            housiePricesList.get(i).setPriceAmount(housiePricesList.get(i).getPriceAmount());
            housiePricesList.get(i).setPriceName(housiePricesList.get(i).getPriceName());
            housiePricesList.get(i).setPriceServerId(housiePricesList.get(i).getPriceServerId());
            // Keys match prize names ignoring case; a prize with no matching key keeps its current
            // winner but is still saved.
            for (Object key : modelMap.keySet()) {
                if (housiePricesList.get(i).getPriceName().equalsIgnoreCase(String.valueOf(key))){
                    String value=modelMap.get(key);
                    // A value with no comma is a single name and is used whole; otherwise the text
                    // after the last comma is dropped, so "Ann,Bob,Bob" becomes "Ann,Bob".
                    if(value.contains(",")){
                        int lastIndex=value.lastIndexOf(",");
                        String winners=value.substring(0,lastIndex);
                        housiePricesList.get(i).setPriceWinner(winners);
                    }else {
                        housiePricesList.get(i).setPriceWinner(value);
                    }
                }
            }
            // Each filtered prize is saved once per OK press, in list order.
            housiePricesList.get(i).save();
        }

        dismiss();
    }


    /**
     * Must be called before the dialog is shown; gamePlayer is passed on unchanged to
     * AddWinnerAdapter.
     */
    public void setData(HousieDashboardActivity housieDashboardActivity, List<HousiePrice> housiePrices , int gamePlayer) {
        this.housieDashboardActivity = housieDashboardActivity;
        this.housiePrices=housiePrices;
        this.gamePlayer=gamePlayer;
    }

    public void hideKeyBoard(View view) {
        // A null view is ignored; flag 0 asks for the keyboard to be hidden with no extra
        // conditions.
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
