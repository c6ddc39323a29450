/*
 * Shows the winners of one card housie game, drawing the first row from a header layout and every
 * later row from an item layout. getItemViewType picks the type from the position alone, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills either holder the same
 * way: the card's position, the first character of the card name, the card image, a rank label
 * derived from the name, the prize amount and the winner name. The rank label comes from
 * setCardName for names longer than three characters and from the third character otherwise.
 */
package com.evnevel.cardHousie.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevel.R;
import com.evnevel.common.db.cardHousie.CardHousieWinner;
import com.evnevel.common.widget.CustomTextView;

import java.util.List;

public class CardHousieWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CardHousieWinner> cardHousieWinners;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * code throws there.
     */
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;

    public CardHousieWinnerAdapter(List<CardHousieWinner> cardHousieWinners) {
        this.cardHousieWinners = cardHousieWinners;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_winner_card_housie_header, parent, false);
            return new HeaderViewHolder(view);
        }

        if (viewType == TYPE_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_winner_card_housie, parent, false);
            return new ItemViewHolder(view);
        }

        // Reached only for an unknown type code, which getItemViewType never returns.
        throw new RuntimeException("No match for " + viewType + ".");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, set by onCreateViewHolder from the view type, decides which set of
        // fields gets filled.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // The name must have at least three characters: charAt(0) gives the leading label, and
            // charAt(2) gives the rank for short names.
            headerViewHolder.tvPosition.setText(cardHousieWinners.get(position).getCardPosition());
            headerViewHolder.tvCardNamePre.setText(String.valueOf(cardHousieWinners.get(position).getCardName().charAt(0)));
            headerViewHolder.ivCardImg.setImageResource(cardHousieWinners.get(position).getCardImg());

            if (cardHousieWinners.get(position).getCardName().length() > 3){
                setCardName(cardHousieWinners.get(position).getCardName(), headerViewHolder.tvCardNamePost);
            }else{
                // A three-character name whose third character is 1 shows "A"; any other third
                // character is shown as it is, so 7 stays 7.
                if (String.valueOf(cardHousieWinners.get(position).getCardName().charAt(2)).equals("1")){
                    headerViewHolder.tvCardNamePost.setText("A");
                }else{
                    headerViewHolder.tvCardNamePost.setText(String.valueOf(cardHousieWinners.get(position).getCardName().charAt(2)));
                }
            }

            headerViewHolder.tvPriceAmount.setText(cardHousieWinners.get(position).getPriceAmt());
            headerViewHolder.tvWinnerName.setText(cardHousieWinners.get(position).getWinnerName());

            return;
        }

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            itemViewHolder.tvPosition.setText(cardHousieWinners.get(position).getCardPosition());
            itemViewHolder.tvCardNamePre.setText(String.valueOf(cardHousieWinners.get(position).getCardName().charAt(0)));
            itemViewHolder.ivCardImg.setImageResource(cardHousieWinners.get(position).getCardImg());

            // Same rank rule as the header branch: longer names go through setCardName, and
            // shorter ones use the third character.
            if (cardHousieWinners.get(position).getCardName().length() > 3){
                setCardName(cardHousieWinners.get(position).getCardName(), itemViewHolder.tvCardNamePost);
            }else{
                if (String.valueOf(cardHousieWinners.get(position).getCardName().charAt(2)).equals("1")){
                    itemViewHolder.tvCardNamePost.setText("A");
                }else{
                    itemViewHolder.tvCardNamePost.setText(String.valueOf(cardHousieWinners.get(position).getCardName().charAt(2)));
                }
            }

            itemViewHolder.tvPriceAmount.setText(cardHousieWinners.get(position).getPriceAmt());
            itemViewHolder.tvWinnerName.setText(cardHousieWinners.get(position).getWinnerName());
        }
    }

    /**
     * Reads the two characters at indexes 2 and 3 as the rank, so the name needs at least four
     * characters; 10 shows as 10, 11 as J, 12 as Q and 13 as K.
     */
    private void setCardName(String cardName, CustomTextView customTextViewPost) {
        String rank = cardName.substring(2, 4);
        if (rank.equals("10")) {
            customTextViewPost.setText(rank);
        } else if (rank.equals("11")) {
            customTextViewPost.setText("J");
        } else if (rank.equals("12")) {
            customTextViewPost.setText("Q");
        } else if (rank.equals("13")) {
            // Any other pair, such as 09, sets no text.
            customTextViewPost.setText("K");
        }
    }

    @Override
    public int getItemCount() {
        return cardHousieWinners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so a one-winner list shows just the header row and an
        // empty list shows none.
        if (isPositionHeader(position)){
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position){
        return position == 0;
    }

    //--------------------------------------- View Holders---------------------------------------//

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only the header holder has this container; the item holder binds the other six views
         * alone.
         */
        @BindView(R.id.ll_header)
        LinearLayout llHeader;
        @BindView(R.id.tv_position)
        CustomTextView tvPosition;
        @BindView(R.id.tv_card_name_pre)
        CustomTextView tvCardNamePre;
        @BindView(R.id.iv_card_img)
        AppCompatImageView ivCardImg;
        @BindView(R.id.tv_card_name_post)
        CustomTextView tvCardNamePost;
        @BindView(R.id.tv_price_amount)
        CustomTextView tvPriceAmount;
        @BindView(R.id.tv_winner_name)
        CustomTextView tvWinnerName;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for every row after the first; it lacks the header container but otherwise matches
     * the header holder field for field.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        CustomTextView tvPosition;
        @BindView(R.id.tv_card_name_pre)
        CustomTextView tvCardNamePre;
        @BindView(R.id.iv_card_img)
        AppCompatImageView ivCardImg;
        @BindView(R.id.tv_card_name_post)
        CustomTextView tvCardNamePost;
        @BindView(R.id.tv_price_amount)
        CustomTextView tvPriceAmount;
        @BindView(R.id.tv_winner_name)
        CustomTextView tvWinnerName;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
