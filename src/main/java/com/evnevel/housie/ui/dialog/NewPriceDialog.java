/*
 * Dialog fragment that asks for a new price name. On confirm, it saves the name as a
 * HousiePriceMaster, appends it to the list it shares with AddPriceDialog, refreshes that dialog's
 * adapter and scrolls to the new last entry. setData must be called before OK is tapped, because
 * addNewPrice uses the list, adapter and layout manager set there. Names are trimmed and compared
 * with existing entries without regard to case.
 */
package com.evnevel.housie.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePriceMaster;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.activity.AddPriceActivity;
import com.evnevel.housie.ui.adapter.AddPriceAdapter;

import java.util.List;

/**
 * New Price Dialog class.
 */

public class NewPriceDialog extends DialogFragment {

    @BindView(R.id.et_enter_new_price)
    CustomEditText etEnterNewPrice;
    @BindView(R.id.tv_dialog_own_cancel)
    CustomTextView tvDialogOwnCancel;
    @BindView(R.id.tv_dialog_own_ok)
    CustomTextView tvDialogOwnOk;
    /**
     * These are the same list, adapter and layout manager objects that AddPriceDialog holds, so
     * changes made here show in its list.
     */
    private AddPriceActivity addPriceActivity;
    private List<HousiePriceMaster> priceMasterList;
    private AddPriceAdapter addPriceAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_new_price, container, false);
        ButterKnife.bind(this, root);
        // The watcher is attached as soon as the field is bound, before the view is returned, so
        // it sees every edit the user makes.
        etEnterNewPrice.addTextChangedListener(new InitialTextWatcher(etEnterNewPrice, " "));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //pass arraylist from add price activity and add price dialog
    public void setData(AddPriceActivity addPriceActivity,
                        List<HousiePriceMaster> priceMasterList,
                        AddPriceAdapter addPriceAdapter, RecyclerView.LayoutManager layoutManager) {
        this.addPriceActivity = addPriceActivity;
        this.priceMasterList = priceMasterList;
        this.addPriceAdapter = addPriceAdapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_dialog_own_cancel, R.id.tv_dialog_own_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_own_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_own_ok:
                addNewPrice();
                break;
        }
    }

    //add new price
    private void addNewPrice() {
        boolean isExist = false;
        // Empty or whitespace-only input shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(etEnterNewPrice.getText().toString().trim())) {
            Toast.makeText(addPriceActivity, R.string.please_enter_new_price_name, Toast.LENGTH_SHORT).show();
        } else {
            // Case-insensitive match on the trimmed text, e.g. "  full house " matches an existing
            // "Full House". The loop does not stop at the first match, so a name that appears
            // twice in the list raises the toast twice.
            for (int i = 0; i < priceMasterList.size(); i++) {
                if (etEnterNewPrice.getText().toString().trim().equalsIgnoreCase(priceMasterList.get(i).getMasterPriceName())) {
                    isExist = true;
                    Toast.makeText(addPriceActivity, R.string.price_already_added, Toast.LENGTH_SHORT).show();
                }
            }
            if (!isExist) {
                // The entry is saved before it is appended, so the list holds the saved instance.
                HousiePriceMaster housiePriceMaster = new HousiePriceMaster(etEnterNewPrice.getText().toString().trim());
                housiePriceMaster.save();
                priceMasterList.add(housiePriceMaster);
                // The whole list is redrawn, not just the inserted row.
                addPriceAdapter.notifyDataSetChanged();
                dismiss();
                // Scrolling runs after dismiss; that still works because the layout manager
                // belongs to AddPriceDialog's list. E.g. a list that grows from 5 to 6 scrolls to
                // position 5.
                layoutManager.scrollToPosition(priceMasterList.size() - 1);
            }
        }
    }
}
