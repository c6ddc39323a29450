/*
 * Shows each housie ticket as a card of up to 27 number cells and lets the player mark or unmark
 * numbers by long press. The map holds one list of cell models per card, keyed by card position.
 * onBindViewHolder fills the cells named in textViewList in order, styling marked numbers light
 * and the rest dark. A long press marks an unmarked number at once, while a marked one first asks
 * for confirmation in a dialog. Both paths change the shared models and redraw the whole list.
 */
package com.evnevel.housie.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.widget.CustomTextView;
import com.evnevel.housie.ui.model.TicketModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GenerateTicketAdapter extends RecyclerView.Adapter<GenerateTicketAdapter.MyViewHolder> {

    private Context context;

    /**
     * Binding reads the entry for each adapter position, so keys must run from 0 to size-1 and no
     * list may hold more than 27 models.
     */
    HashMap<Integer, ArrayList<TicketModel>> ticketList;

    /**
     * Cell view ids in order: model i of a card is shown in the view whose id sits at index i.
     */
    private int[] textViewList = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7,
            R.id.tv_8, R.id.tv_9, R.id.tv_10, R.id.tv_11, R.id.tv_12, R.id.tv_13, R.id.tv_14, R.id.tv_15,
            R.id.tv_16, R.id.tv_17, R.id.tv_18, R.id.tv_19, R.id.tv_20,
            R.id.tv_21, R.id.tv_22, R.id.tv_23, R.id.tv_24, R.id.tv_25, R.id.tv_26, R.id.tv_27};

    public GenerateTicketAdapter(Context context, HashMap<Integer, ArrayList<TicketModel>> ticketList) {
        this.context = context;
        this.ticketList = ticketList;
    }

    @Override
    public GenerateTicketAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {

        // A new list, but it holds the same TicketModel objects as the map, so setSelected calls
        // in the listeners change the stored ticket state.
        final List<TicketModel> mTicketModelList = new ArrayList<>();

        mTicketModelList.addAll(ticketList.get(holder.getAdapterPosition()));

        // The label is the ticket_no string followed by the 1-based position, so position 0 reads
        // as ticket 1.
        holder.tvTicketNo.setText(context.getResources().getString(R.string.ticket_no).concat(String.valueOf(pos + 1)));

        for (int i = 0; i < mTicketModelList.size(); i++) {

            final AppCompatTextView ctv = holder.view.findViewById(textViewList[i]);

            // A number of 0 marks a blank cell: it gets empty text, the dark style below, and no
            // long-press listener.
            if (mTicketModelList.get(i).getTicketNo() == 0) {

                ctv.setText("");

            } else {

                ctv.setText(String.valueOf(mTicketModelList.get(i).getTicketNo()));

                if (mTicketModelList.get(i).isSelected()) {

                    ctv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    ctv.setBackground(ContextCompat.getDrawable(context, R.drawable.white_round_bg));
                }
            }

            // Styling is chosen from the text, so blank cells end up dark whatever their selected
            // flag says.
            if (ctv.getText().toString().equalsIgnoreCase("")) {

                ctv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                ctv.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_round_bg));
            } else {


                if (!mTicketModelList.get(i).isSelected()) {

                    ctv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    ctv.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_round_bg));
                } else if (mTicketModelList.get(i).isSelected()) {

                    ctv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    ctv.setBackground(ContextCompat.getDrawable(context, R.drawable.white_round_bg));
                }

                // Copied into a final local so the listener can still use this loop index after
                // the loop moves on.
                final int position = i;

                ctv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // Blank cells ignore the press.
                        if (ctv.getText().toString().equalsIgnoreCase("")){

                            return false;
                        }

                        // Marked numbers need confirmation: the positive button clears the flag
                        // and redraws, and cancel only closes the dialog. Unmarked numbers are
                        // marked without asking.
                        if (mTicketModelList.get(position).isSelected()) {

                            final Dialog dialog = new Dialog(context);
                            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so the dialog closes only through its two buttons.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_custom);

                            CustomTextView tvDialogMsg = dialog.findViewById(R.id.tv_dialog_msg);
                            CustomTextView tvCancel = dialog.findViewById(R.id.tv_negative_button);
                            CustomTextView tvSubmit = dialog.findViewById(R.id.tv_positive_button);

                            tvDialogMsg.setText(R.string.do_you_want_to_unselect_this_number);

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                }
                            });

                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                    mTicketModelList.get(position).setSelected(false);
                                    notifyDataSetChanged();
                                }
                            });

                            dialog.show();
                        } else {

                            mTicketModelList.get(position).setSelected(true);
                        }
                        // Redraws every card so the colour change shows. On the dialog path this
                        // runs before the user answers, and the positive button redraws again.
                        // Returning false leaves the press unconsumed.
                        notifyDataSetChanged();
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {

        // One card per map entry.
        return ticketList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_row_one)
        LinearLayout llRowOne;
        @BindView(R.id.ll_row_two)
        LinearLayout llRowTwo;
        @BindView(R.id.ll_row_three)
        LinearLayout llRowThree;
        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        /**
         * The root item view is kept so binding can look up the cell views by id.
         */
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
