package com.evnevel.judgement.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnevel.R;
import com.evnevel.judgement.listener.SelectPatternInterface;

/**
 * Lets the user pick one of the four trump patterns. OK hands the chosen number (1-4, 0 if none)
 * to the listener; Cancel only closes.
 */
public class PatternDialog extends DialogFragment {

    /** Static, as the caller sets them on the class before showing an instance. */
    private static SelectPatternInterface sListener;
    private static int sPattern;

    public static void setData(Context context, SelectPatternInterface selectPatternInterface, int patternNumber) {
        sListener = selectPatternInterface;
        sPattern = patternNumber;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pattern, container, false);
        final RadioGroup group = view.findViewById(R.id.rg_pattern);
        if (sPattern >= 1 && sPattern <= 4) {
            ((RadioButton) group.getChildAt(sPattern - 1)).setChecked(true);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            sListener.onClickOfOkPattern(group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())) + 1);
        });
        return view;
    }
}
