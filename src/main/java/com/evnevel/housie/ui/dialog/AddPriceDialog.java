/*
 * Dialog fragment that lists HousiePriceMaster entries in a RecyclerView. The user can open a
 * NewPriceDialog to add an entry, cancel, or confirm. setData must be called before the fragment's
 * view is created, because initView builds the adapter from the activity and list stored there.
 * The same list, adapter and layout manager are handed to NewPriceDialog, so entries added there
 * appear here. Confirming calls setPriceList(true, null) on the activity and then dismisses.
 */
package com.evnevel.housie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePriceMaster;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.activity.AddPriceActivity;
import com.evnevel.housie.ui.adapter.AddPriceAdapter;

import java.util.List;

/**
 * Add Price Dialog class.
 */

public class AddPriceDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_new_price)
    CustomTextView tvDialogNewPrice;
    @BindView(R.id.rv_add_price)
    RecyclerView rvAddPrice;
    @BindView(R.id.tv_dialog_cancel)
    CustomTextView tvDialogCancel;
    @BindView(R.id.tv_dialog_ok)
    CustomTextView tvDialogOk;
    /**
     * Set only through setData. They are plain fields and are not stored in the fragment's
     * arguments.
     */
    private AddPriceActivity addPriceActivity;
    private List<HousiePriceMaster> priceMasterList;
    /**
     * Kept as fields so that NewPriceDialog can refresh this list and scroll it after adding an
     * entry.
     */
    private AddPriceAdapter addPriceAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_add_price, container, false);
        // Binding fills the @BindView fields and routes clicks on the three buttons to
        // onViewClicked.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the view exists, because it needs the bound rvAddPrice.
        initView();
    }

    //pass arraylist from add price activity
    public void setData(AddPriceActivity addPriceActivity,
                        List<HousiePriceMaster> priceMasterList) {
        this.addPriceActivity = addPriceActivity;
        this.priceMasterList = priceMasterList;
    }

    private void initView() {
        addPriceAdapter = new AddPriceAdapter(addPriceActivity, priceMasterList);
        layoutManager = new LinearLayoutManager(addPriceActivity);
        rvAddPrice.setLayoutManager(layoutManager);
        rvAddPrice.setAdapter(addPriceAdapter);
        // Any touch on the list hides an open soft keyboard. Returning false leaves the event
        // unconsumed, so the list still scrolls and its items still get clicks.
        rvAddPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here, before the dialog is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_dialog_new_price, R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_new_price:
                NewPriceDialog newPriceDialog = new NewPriceDialog();
                newPriceDialog.setCancelable(false);
                newPriceDialog.setData(addPriceActivity, priceMasterList, addPriceAdapter, layoutManager);
                // Shown through the host activity's fragment manager by casting getContext(), so
                // this dialog must be hosted by an AddPriceActivity.
                newPriceDialog.show(((AddPriceActivity) this.getContext()).getSupportFragmentManager(), NewPriceDialog.class.getName());
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_ok:
                addPriceActivity.setPriceList(true, null);
                // The activity is told first and the dialog is dismissed afterwards.
                dismiss();
                break;
        }
    }
}
