package com.evnevel.judgement.listener;

import com.evnevel.common.db.judgement.JudgementGameRound;
import com.evnevel.common.db.judgement.JudgementGameScore;

import java.util.List;

/**
 * Receives the saved round, its scores and whether an earlier result was edited.
 */
public interface SaveResultDialogListener {

    void onResultSaved(JudgementGameRound roundResult, List<JudgementGameScore> scoresList, boolean isEdit);
}
