package com.evnevel.spades.listener;

import com.evnevel.spades.ui.model.AddPlayerPointsModel;

import java.util.List;

/**
 * Callback receiving the edited point rows together with the isEdit flag.
 */
public interface AddPointsInterface {
    void onPointsEntered(List<AddPlayerPointsModel> editPlayerPointsModels, boolean isEdit);
}
