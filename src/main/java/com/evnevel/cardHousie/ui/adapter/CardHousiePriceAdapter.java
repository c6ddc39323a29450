/*
 * Shows an editable list of prize amounts in a RecyclerView, one row per model. Each bind copies
 * the model's label and amount into the row, then attaches fresh text watchers whose edits write
 * back into the same model object in the list handed to the constructor, so that list holds what
 * the user typed. The holder keeps its current watchers so that the next bind can detach them
 * before rebinding.
 */
package com.evnevel.cardHousie.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.cardHousie.ui.model.CustomPriceModel;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;

import java.util.List;

public class CardHousiePriceAdapter extends RecyclerView.Adapter<CardHousiePriceAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so edits from afterTextChanged change the models inside the
     * caller's list.
     */
    private List<CustomPriceModel> priceList;

    public CardHousiePriceAdapter(List<CustomPriceModel> priceList) {
        this.priceList = priceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_card_housie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both fields come from the model on every bind, so a recycled row shows the stored
        // amount, not the text a previous row left in the field. An earlier bind's watchers are
        // taken off first.
        holder.etCustomPriceAmount.removeTextChangedListener(holder.initialWatcher);
        holder.etCustomPriceAmount.removeTextChangedListener(holder.amountWatcher);
        holder.tvCustomPriceNo.setText(priceList.get(position).getCustomPrice());
        holder.etCustomPriceAmount.setText(priceList.get(position).getPriceAmount());
        // Watchers are attached only after setText, so loading the stored amount does not itself
        // trigger a write-back; each reference is kept on the holder so it can be removed on the
        // next bind.
        holder.etCustomPriceAmount.addTextChangedListener(holder.initialWatcher = new InitialTextWatcher(holder.etCustomPriceAmount, "0"));

        holder.etCustomPriceAmount.addTextChangedListener(holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the holder's current adapter position rather than the bound position, so
                // the amount lands on whichever model the row stands for when the edit happens.
                priceList.get(holder.getAdapterPosition()).setPriceAmount(String.valueOf(s));
            }
        });

        // Only the final row gets a Done action, with no full-screen extract editor in landscape;
        // every other row gets IME_NULL.
        if (position == priceList.size()-1){
            holder.etCustomPriceAmount.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        } else {
            holder.etCustomPriceAmount.setImeOptions(EditorInfo.IME_NULL);
        }
    }

    @Override
    public int getItemCount() {
        return priceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_custom_price_no)
        CustomTextView tvCustomPriceNo;
        @BindView(R.id.et_custom_price_amount)
        CustomEditText etCustomPriceAmount;
        TextWatcher initialWatcher;
        TextWatcher amountWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
