/*
 * Callbacks for two choices: edit the result or edit the round.
 */
package com.evnevel.judgement.listener;

public interface EditLastRecordInterface {
    void onEditResultClick();

    void onEditRoundClick();
}
