package com.evnevel.spades.listener;

import com.evnevel.spades.ui.model.AddPlayerPointsModel;

import java.util.List;

/**
 * Callback receiving the edited point rows together with the isCross flag.
 */
public interface AddPointsInterface {
    void getPlayerPointName(List<AddPlayerPointsModel> editPlayerPointsModels, boolean isCross);
}
