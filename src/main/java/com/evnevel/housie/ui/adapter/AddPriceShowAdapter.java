/*
 * Lists saved HousiePrice entries as read-only rows of name and amount, each with a remove icon.
 * Tapping the icon opens a non-cancelable CustomDialog on the AddPriceActivity that hosts this
 * adapter, and hands the dialog this adapter and the tapped holder. setIdPrice is public, takes
 * such a holder and posts that row's id and amount as a RemovePriceModel on the default EventBus.
 * The adapter itself never removes an item from mList.
 */
package com.evnevel.housie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.activity.AddPriceActivity;
import com.evnevel.housie.ui.dialog.CustomDialog;
import com.evnevel.housie.ui.model.RemovePriceModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPriceShowAdapter extends RecyclerView.Adapter<AddPriceShowAdapter.MyViewHolder> {

    private List<HousiePrice> mList;
    private Context context;

    public AddPriceShowAdapter(Context context, List<HousiePrice> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_price, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.tvPriceName.setText(mList.get(holder.getAdapterPosition()).getPriceName());
        // The stored amount is shown after an "Rs " prefix with no number formatting, so an amount
        // of 500 shows as "Rs 500".
        holder.tvPriceAmount.setText("Rs " + mList.get(holder.getAdapterPosition()).getPriceAmount());

        holder.tvRemovePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog cd = new CustomDialog();
                cd.setCancelable(false);
                cd.setText(R.string.delete_price);
                cd.setAddPriceAdapter(AddPriceShowAdapter.this, holder);
                // The cast requires that this adapter be built with an AddPriceActivity as its
                // context. Any other context throws ClassCastException on the first tap.
                cd.show(((AddPriceActivity) context).getSupportFragmentManager(),
                        CustomDialog.class.getName());
            }
        });

    }

    /**
     * Reads the id and amount of the item at the holder's current adapter position, not its
     * position at bind time, and posts them together as one RemovePriceModel event.
     */
    public void setIdPrice(MyViewHolder holder) {
        EventBus.getDefault().post(new RemovePriceModel(
                mList.get(holder.getAdapterPosition()).getId(),
                mList.get(holder.getAdapterPosition()).getPriceAmount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.tv_price_amount)
        CustomTextView tvPriceAmount;
        @BindView(R.id.tv_remove_price)
        AppCompatImageView tvRemovePrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
