package com.evnevel.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the given text from standing first in a field: no leading "0" in amounts and counts, no
 * leading space in names.
 */
public class InitialTextWatcher implements TextWatcher {

    private final String initial;

    public InitialTextWatcher(EditText editText, String initial) {
        this.initial = initial;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete calls this watcher again, so repeated leading copies all go.
        if (s.toString().startsWith(initial)) {
            s.delete(0, initial.length());
        }
    }
}
