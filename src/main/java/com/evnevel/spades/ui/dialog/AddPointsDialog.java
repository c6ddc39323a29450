package com.evnevel.spades.ui.dialog;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.evnevel.spades.listener.AddPointsInterface;
import com.evnevel.spades.ui.model.AddPlayerPointsModel;

import java.util.List;

// SHELL: to be written by the spades issue.
public class AddPointsDialog extends DialogFragment {

    public void setData(Context context, List<AddPlayerPointsModel> list, AddPointsInterface addPointsInterface, boolean isEdit) {
    }
}
