/*
 * Callback carrying the pattern type chosen when OK is pressed.
 */
package com.evnevel.judgement.listener;

public interface SelectPatternInterface {

    void onClickOfOkPattern(int patternType);
}
