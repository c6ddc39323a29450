/*
 * Lists prizes with their points and winners, one row per HousiePrice in the supplied list.
 * Binding copies the prize name and amount, then turns the comma-separated winner string into one
 * name per line. A dash is shown when there is no winner.
 */
package com.evnevel.housie.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.housie.HousiePrice;
import com.evnevel.common.widget.CustomTextView;

import java.util.Arrays;
import java.util.List;

public class HousieWinnerAdapter extends RecyclerView.Adapter<HousieWinnerAdapter.MyViewHolder> {

    private List<HousiePrice> mList;

    public HousieWinnerAdapter(List<HousiePrice> list) {

        // The list is kept as given, not copied, so rows reflect the caller's list whenever the
        // adapter is redrawn.
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_housie_winners_name, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tvPriceName.setText(mList.get(position).getPriceName());
        holder.tvPricePoint.setText(mList.get(position).getPriceAmount());

        // TextUtils.isEmpty is true for null as well as for empty text, so both cases show the
        // dash.
        if (!TextUtils.isEmpty(mList.get(position).getPriceWinner())) {

            String pattern = "\\s*,\\s*"; // this pattern specifies comma and zero or more surrounding whitespace characters

            // Example: "A , B,C" splits into A, B and C, which are joined as three lines with no
            // newline after the last.
            List<String> winners = Arrays.asList(mList.get(position).getPriceWinner().split(pattern));

            String winnerLines = "";
            for (int i = 0; i < winners.size(); i++) {

                winnerLines += winners.get(i);
                if (i != (winners.size() - 1)) {

                    winnerLines += "\n";
                }
            }

            holder.tvWinnersName.setText(winnerLines);
        } else {

            holder.tvWinnersName.setText("-");
        }
    }

    @Override
    public int getItemCount() {

        // One row per prize in the list.
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_name)
        CustomTextView tvPriceName;
        @BindView(R.id.tv_winners_name)
        CustomTextView tvWinnersName;
        @BindView(R.id.tv_price_point)
        CustomTextView tvPricePoint;


        MyViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
