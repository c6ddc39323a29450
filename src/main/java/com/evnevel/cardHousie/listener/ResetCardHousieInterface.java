/*
 * Declares two no-argument callbacks; the home screen activity implements both.
 */
package com.evnevel.cardHousie.listener;

public interface ResetCardHousieInterface {
    void onClickOfReset();

    void onRestoreCheck();
}
