package com.evnevel.judgement.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevel.R;
import com.evnevel.common.db.judgement.JudgementGamePlayer;
import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;
import com.evnevel.judgement.listener.SaveResultDialogListener;
import com.evnevel.judgement.ui.adapter.PredictionResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the round's predictions, in the players' column order; a tap marks one missed (status 3)
 * or made (status 2). OK saves every status and hands the scores back.
 */
public class SaveResultDialog extends DialogFragment {

    private final List<JudgementGameScore> mScores = new ArrayList<>();
    private SaveResultDialogListener mListener;
    private boolean isEdit;

    public static SaveResultDialog newInstance(JudgementGameRound round) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("judgement_round", round);
        SaveResultDialog dialog = new SaveResultDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /** isEdit goes back as the third argument of onResultSaved. */
    public void setDialogListener(SaveResultDialogListener listener, boolean isEdit) {
        mListener = listener;
        this.isEdit = isEdit;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_save_result, container, false);
        final JudgementGameRound round = getArguments().getParcelable("judgement_round");
        List<JudgementGameScore> scores = JudgementGameScore.find(JudgementGameScore.class, "ROUND_ID = ?", String.valueOf(round.getId()));
        for (JudgementGamePlayer player : JudgementGamePlayer.find(JudgementGamePlayer.class, "GAME_ID = ?", String.valueOf(round.getGameId()))) {
            for (JudgementGameScore score : scores) {
                if (score.getPlayerId() == player.getId()) {
                    score.setPlayer(player);
                    mScores.add(score);
                }
            }
        }
        final PredictionResultAdapter adapter = new PredictionResultAdapter(getContext(), mScores);
        adapter.setItemClickListener((score, position) -> {
            score.setPredictionStatus(score.getPredictionStatus() == 3 ? 2 : 3);
            adapter.notifyItemChanged(position);
        });
        RecyclerView rvResults = view.findViewById(R.id.rv_results);
        rvResults.setLayoutManager(new LinearLayoutManager(getContext()));
        rvResults.setAdapter(adapter);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            for (JudgementGameScore score : mScores) {
                score.setPredictionStatus(score.getPredictionStatus() == 3 ? 3 : 2);
                score.save();
            }
            dismiss();
            mListener.onResultSaved(round, mScores, isEdit);
        });
        return view;
    }
}
