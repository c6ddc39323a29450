/*
 * Declares one argument-less callback that an implementer runs when asked to reset.
 */
package com.evnevel.spades.listener;

public interface ResetSpadesInterface {

    void onClickResetActivity();
}
