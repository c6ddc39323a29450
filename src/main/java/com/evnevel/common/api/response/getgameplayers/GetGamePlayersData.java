package com.evnevel.common.api.response.getgameplayers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many players have joined the game, as a number in a string.
 */
public class GetGamePlayersData {

    @SerializedName("game_players")
    @Expose
    private String gamePlayers;

    public String getGamePlayers() {
        return gamePlayers;
    }

}
