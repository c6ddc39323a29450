package com.evnevel.judgement.ui.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.evnevel.judgement.listener.SelectPatternInterface;

// SHELL: to be written by the judgement issue.
public class PatternDialog extends DialogFragment {

    public static void setData(Context context, SelectPatternInterface selectPatternInterface, int patternNumber) {
    }
}
