package com.evnevel.common.api.response.savegame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's id of the saved game, and its prices with their ids in the order they were sent.
 */
public class SaveGameData {

    @SerializedName("game_id")
    @Expose
    private String gameId;
    @SerializedName("price_list")
    @Expose
    private List<SaveGamePriceList> priceList;

    public String getGameId() {
        return gameId;
    }

    public List<SaveGamePriceList> getPriceList() {
        return priceList;
    }

}
