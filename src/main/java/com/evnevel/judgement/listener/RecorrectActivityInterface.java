/*
 * Single callback that asks the host activity to reset its screen.
 */
package com.evnevel.judgement.listener;

public interface RecorrectActivityInterface {

    void onClickActivityReset();
}
