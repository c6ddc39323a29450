package com.evnevel.spades.ui.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.util.List;

// SHELL: to be written by the judgement issue (shared with spades).
public class WinnerNameDialog extends DialogFragment {

    public void setData(Context context, List<String> names, List<String> points, String gameName, String gameType) {
    }
}
