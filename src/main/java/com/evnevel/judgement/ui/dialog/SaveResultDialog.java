package com.evnevel.judgement.ui.dialog;

import androidx.fragment.app.DialogFragment;

import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.judgement.listener.SaveResultDialogListener;

// SHELL: to be written by the judgement issue.
public class SaveResultDialog extends DialogFragment {

    public static SaveResultDialog newInstance(JudgementGameRound round) {
        return new SaveResultDialog();
    }

    public void setDialogListener(SaveResultDialogListener listener, boolean isEdit) {
    }
}
