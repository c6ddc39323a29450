package com.evnevel.spades.listener;

import java.util.List;

/**
 * Callback for an edit-points click, given the spadesPlayers names.
 */
public interface EditPointsInterface {
    void onEditPointClick(List<String> spadesPlayers);
}
