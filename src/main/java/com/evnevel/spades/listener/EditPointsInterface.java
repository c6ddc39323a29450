package com.evnevel.spades.listener;

import java.util.List;

/**
 * Callback for an edit-points click, given the points of the last round.
 */
public interface EditPointsInterface {
    void onEditPointClick(List<String> editPointList);
}
