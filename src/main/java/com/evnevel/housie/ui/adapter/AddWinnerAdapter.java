/*
 * Shows one row per HousiePrice, with its name and a list of winner name fields below it. Each
 * bind rebuilds the row's fields, either from the comma-separated getPriceWinner text or, when
 * that is empty, as one blank field. The bind then stores the row's AddWinnerNameModel list in
 * modelListOriginal at that position, where getModelListOriginal exposes it to the caller. The add
 * control appends another field only after the last field has a name, and it hides itself once the
 * field count reaches gamePlayer.
 */
package com.evnevel.housie.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.watcher.InitialTextWatcher;
import com.evnevel.common.widget.CustomEditText;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.model.AddWinnerNameModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddWinnerAdapter extends RecyclerView.Adapter<AddWinnerAdapter.MyViewHolder> {

    /**
     * Holds one list per row, at the row's adapter position. Binding a row again replaces its
     * list, and a row not bound yet has an empty one.
     */
    private List<List<AddWinnerNameModel>> modelListOriginal = new ArrayList<>();

    private List<HousiePrice> mList;
    private Context context;
    private int gamePlayer;
    /**
     * gamePlayer is the field count at which the add control hides. One empty slot per item is
     * created here so that each later bind can set its slot by position.
     */
    public AddWinnerAdapter(Context context, List<HousiePrice> mList , int gamePlayer) {
        this.context = context;
        this.mList = mList;
       this.gamePlayer=gamePlayer;
        for (int i = 0; i < mList.size(); i++) {
            modelListOriginal.add(new ArrayList<AddWinnerNameModel>());
        }
    }

    public List<List<AddWinnerNameModel>> getModelListOriginal() {
        return modelListOriginal;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_winner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // A fresh list is made for each bind. The click listener below captures it, so fields
        // added by tapping land in the same list that is stored in modelListOriginal.
        final List<AddWinnerNameModel> modelList = new ArrayList<>();
        // A recycled row still holds the fields of the row it showed before.
        holder.llAddMoreWinner.removeAllViews();
        holder.tvPriceName.setText(mList.get(position).getPriceName());

        if (!TextUtils.isEmpty(mList.get(holder.getAdapterPosition()).getPriceWinner())) {
            // The regex also drops spaces around each comma, so "A , B,C" gives three prefilled
            // fields: A, B and C.
            List<String> winnerNames = Arrays.asList(mList.
                    get(holder.getAdapterPosition()).getPriceWinner().split("\\s*,\\s*"));

            for (int i = 0; i < winnerNames.size(); i++) {
                addAlreadyEdittextOfWinner(holder, modelList, winnerNames.get(i));
            }
        } else {
            addEdittextOfWinner(holder, modelList);
        }

        // Only an exact match with gamePlayer hides the add button here; a recycled row shows it
        // again otherwise.
        if (modelList.size()==gamePlayer){
            holder.tvAddWinner.setVisibility(View.INVISIBLE);
        } else {
            holder.tvAddWinner.setVisibility(View.VISIBLE);
        }

        holder.tvAddWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEdittextOfWinner(holder, modelList);
            }
        });

        // Replaces this position's slot, so the caller sees only the fields from the latest bind
        // of each row.
        modelListOriginal.set(position, modelList);

    }

    /**
     * Adds a field prefilled with name and records its model. The InitialTextWatcher is attached
     * before setText, so it already sees the prefilled text. Unlike addEdittextOfWinner, this
     * method neither checks the previous field nor changes the add control's visibility.
     */
    private void addAlreadyEdittextOfWinner(MyViewHolder holder,
                                            List<AddWinnerNameModel> modelList, String name) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.
                inflate(R.layout.item_add_more_winner, holder.llAddMoreWinner, false);
        CustomEditText etMoreWinner = addView.findViewById(R.id.et_more_winner_name);
        etMoreWinner.addTextChangedListener(new InitialTextWatcher(etMoreWinner, " "));
        etMoreWinner.setText(name);
        holder.llAddMoreWinner.addView(addView);
        addView.requestFocus();
        AddWinnerNameModel priceName = new AddWinnerNameModel(addView);
        priceName.setPriceName(mList.get(holder.getAdapterPosition()).getPriceName());
        modelList.add(priceName);

    }

    private void addEdittextOfWinner(final MyViewHolder holder,
                                     final List<AddWinnerNameModel> modelList) {

        // An add is refused while the last model's getName is empty. The user gets a toast and
        // nothing else changes. On the first call from a bind the list is empty, so the check is
        // skipped.
        if (!(modelList.size() == 0)) {
            if (TextUtils.isEmpty(modelList.get(modelList.size() - 1).getName())) {
                Toast.makeText(context, "Please fill first winner name.",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // If the new field will be the gamePlayer-th, the add control is hidden after it is added.
        // For example, with gamePlayer 3 and two fields, a third is added and the control goes.
        // With gamePlayer 1, the first blank field of a bind already hides it. Every other count
        // leaves the control visible.
        if (modelList.size() == (gamePlayer-1)) {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.
                    inflate(R.layout.item_add_more_winner, holder.llAddMoreWinner, false);
            holder.llAddMoreWinner.addView(addView);
            // Focus moves to the new field only when it is not the row's sole field, so the single
            // blank field of a fresh bind does not take focus.
            if (holder.llAddMoreWinner.getChildCount() > 1) {
                addView.requestFocus();
            }                        AddWinnerNameModel priceName = new AddWinnerNameModel(addView);
            priceName.setPriceName(mList.get(holder.getAdapterPosition()).getPriceName());
            modelList.add(priceName);
            holder.tvAddWinner.setVisibility(View.INVISIBLE);

        } else {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.
                    inflate(R.layout.item_add_more_winner, holder.llAddMoreWinner, false);
            holder.llAddMoreWinner.addView(addView);
            if (holder.llAddMoreWinner.getChildCount() > 1) {
                addView.requestFocus();
            }
            // The model wraps the inflated view and carries the row's price name, read at the
            // holder's current adapter position.
            AddWinnerNameModel priceName = new AddWinnerNameModel(addView);
            priceName.setPriceName(mList.get(holder.getAdapterPosition()).getPriceName());
            modelList.add(priceName);
            holder.tvAddWinner.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The holder is static, so it keeps no reference to an AddWinnerAdapter instance. The
     * adapter's methods reach its views only through the holder passed in.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.tv_add_winner)
        LinearLayout tvAddWinner;
        @BindView(R.id.ll_add_more_winner)
        LinearLayout llAddMoreWinner;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
