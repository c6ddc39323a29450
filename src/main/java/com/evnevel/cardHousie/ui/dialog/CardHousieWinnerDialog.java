package com.evnevel.cardHousie.ui.dialog;

import androidx.fragment.app.DialogFragment;

import com.evnevel.cardHousie.ui.activity.CardHousieHomeScreenActivity;
import com.evnevel.common.db.cardHousie.CardHousieWinner;

import java.util.List;

// SHELL: to be written by the card housie issue.
public class CardHousieWinnerDialog extends DialogFragment {

    public void setData(CardHousieHomeScreenActivity context, List<CardHousieWinner> winners, String gameName) {
    }
}
