package com.evnevel.housie.listener;

import com.evnevel.cardHousie.listener.ResetCardHousieInterface;

/**
 * Implemented by the Housie home and join screens, which their list adapters hand to CustomDialog:
 * the same two calls as the Card Housie home screen's.
 */
public interface ResetActivityInterface extends ResetCardHousieInterface {
}
