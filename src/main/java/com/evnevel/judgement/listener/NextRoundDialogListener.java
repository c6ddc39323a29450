/*
 * Hands back a round once created, with an edit flag, or cancelled.
 */
package com.evnevel.judgement.listener;

import com.evnevel.common.db.judgement.JudgementGameRound;

public interface NextRoundDialogListener {
    void onNextRoundCreated(JudgementGameRound roundResult, boolean isEdit);

    void onCancelRound(JudgementGameRound roundResult);
}
