/*
 * Shows a list of HousiePriceMaster entries as editable rows, each with a name, a check box and an
 * amount field, and writes the user's edits back into the list objects the caller passed in.
 * onBindViewHolder first pushes the model into the views with the previous listeners detached. It
 * then attaches a row click that flips the box, a check listener that stores the checked flag, and
 * a text watcher that keeps the box, the field style and the stored amount in step with the typed
 * text. The caller shares the list, so it reads the edits from its own list.
 */
package com.evnevel.housie.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePriceMaster;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomCheckBox;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;

import java.util.List;

public class AddPriceAdapter extends RecyclerView.Adapter<AddPriceAdapter.MyViewHolder> {

    /**
     * The same list the constructor's caller holds. setPriceChecked and setPriceAmount change its
     * items, not copies of them.
     */
    private List<HousiePriceMaster> mList;
    private Context context;

    public AddPriceAdapter(Context context, List<HousiePriceMaster> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_price, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Model state is pushed into the views before this bind attaches its own listeners. The
        // listeners of an earlier bind of this holder are taken off first, so they do not fire.
        holder.cbPriceName.setOnCheckedChangeListener(null);
        // The watchers are removed through the references this holder kept from its last bind, so
        // a recycled holder does not collect one more pair of watchers on every bind.
        holder.etPriceAmount.removeTextChangedListener(holder.initialWatcher);
        holder.etPriceAmount.removeTextChangedListener(holder.amountWatcher);
        holder.tvPriceName.setText(mList.get(position).getMasterPriceName());
        holder.cbPriceName.setChecked(mList.get(position).isPriceChecked());
        holder.etPriceAmount.setText(mList.get(position).getPriceAmount());

        // A non-blank stored amount gets the filled border and primary text color. A blank one
        // changes neither the background nor the color here.
        if (!(holder.etPriceAmount.getText().toString().trim().length() == 0)) {
            holder.etPriceAmount.setBackgroundDrawable(ContextCompat.getDrawable(context,
                    R.drawable.white_bg_with_border_with_small_corner));
            holder.etPriceAmount.setTextColor(ContextCompat.getColor(context,
                    R.color.colorPrimary));
        }

        // Tapping the name area toggles the box. The check listener set below then stores the new
        // state.
        holder.llCheckPriceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cbPriceName.isChecked()) {
                    holder.cbPriceName.setChecked(false);
                } else {
                    holder.cbPriceName.setChecked(true);
                }
            }
        });

        // The watcher is kept in initialWatcher so the next bind of this holder can detach it. It
        // is attached before amountWatcher.
        holder.etPriceAmount.addTextChangedListener(holder.initialWatcher = new InitialTextWatcher(
                holder.etPriceAmount, "0"));

        holder.cbPriceName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // getAdapterPosition is read when the event fires, not the position captured
                    // at bind time, so the flag goes to the item the row shows now.
                    mList.get(holder.getAdapterPosition()).setPriceChecked(true);
                } else {
                    mList.get(holder.getAdapterPosition()).setPriceChecked(false);
                }
            }
        });

        holder.etPriceAmount.addTextChangedListener(holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so zero means a deletion. Both
                // branches then decide on the trimmed text. Blank text unticks the box and
                // restores the selector background, and it leaves the stored amount as it was. Any
                // other text ticks the box, applies the filled style and stores the trimmed text.
                // For example, deleting the only digit of "5" unticks the box while the model
                // still holds "5".
                if (count != 0) {
                    if (holder.etPriceAmount.getText().toString().trim().equals("")) {
                        holder.cbPriceName.setChecked(false);
                        holder.etPriceAmount.setBackground(ContextCompat.getDrawable(context,
                                R.drawable.selector_for_edit_text));
                    } else {
                        // Ticking the box fires the check listener above, so the model's checked
                        // flag is set as well as its amount.
                        holder.cbPriceName.setChecked(true);
                        holder.etPriceAmount.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.white_bg_with_border_with_small_corner));
                        holder.etPriceAmount.setTextColor(ContextCompat.getColor(context,
                                R.color.colorPrimary));
                        mList.get(holder.getAdapterPosition()).setPriceAmount(holder.
                                etPriceAmount.getText().toString().trim());
                    }
                } else {
                    if (!(holder.etPriceAmount.getText().toString().trim().length() == 0)) {
                        holder.cbPriceName.setChecked(true);
                        holder.etPriceAmount.setBackgroundDrawable(ContextCompat.getDrawable(context,
                                R.drawable.white_bg_with_border_with_small_corner));
                        holder.etPriceAmount.setTextColor(ContextCompat.getColor(context,
                                R.color.colorPrimary));
                        mList.get(holder.getAdapterPosition()).setPriceAmount(holder.
                                etPriceAmount.getText().toString().trim());
                    } else {
                        holder.cbPriceName.setChecked(false);
                        holder.etPriceAmount.setBackground(ContextCompat.getDrawable(context,
                                R.drawable.selector_for_edit_text));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The views of one row, filled by ButterKnife.bind from the item layout. The two watcher
     * fields remember what this holder's last bind attached, so the next bind can remove exactly
     * those.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_price_name)
        CustomCheckBox cbPriceName;
        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.et_price_amount)
        CustomEditText etPriceAmount;
        @BindView(R.id.ll_check_price_name)
        LinearLayout llCheckPriceName;
        TextWatcher initialWatcher;
        TextWatcher amountWatcher;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
