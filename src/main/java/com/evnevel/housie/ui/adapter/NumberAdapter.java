/*
 * Shows the board of housie numbers as cells, each styled by whether its NumberModel has been
 * declared. Every cell's height is derived from the height passed to the constructor, so that ten
 * cells share that space after a small margin.
 */
package com.evnevel.housie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.housie.ui.model.NumberModel;

import java.util.ArrayList;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.MyViewHolder> {

    private Context context;
    /**
     * Space shared by ten cell rows; it is used as a pixel height, since it goes straight into
     * layout params.
     */
    private int height;
    private ArrayList<NumberModel> housieNumbers;

    public NumberAdapter(Context context, ArrayList<NumberModel> housieNumbers, int height) {
        this.context = context;
        this.housieNumbers = housieNumbers;
        this.height = height;
    }

    @Override
    public NumberAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_number, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer division: a height of 610 gives (610 - 10) / 10 = 60 for each cell, while the
        // width stays wrap-content.
        params.height = (height - 10) / 10;
        holder.itemView.setLayoutParams(params);

        holder.ctvNumber.setText(housieNumbers.get(position).getNumber());

        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // other state's style.
        if (housieNumbers.get(position).isDeclared()) {

            holder.ctvNumber.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.housie_number_selected));
            holder.ctvNumber.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {

            holder.ctvNumber.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.housie_number_unselected));
            holder.ctvNumber.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        // One cell per number model in the list.
        return housieNumbers.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ctv_number)
        TextView ctvNumber;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
