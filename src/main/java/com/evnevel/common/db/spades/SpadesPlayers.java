/*
 * Sugar ORM record that links a player name to a spades game by the game's id. The no-argument
 * constructor lets the ORM create instances, and the two-argument one sets both fields.
 */
package com.evnevel.common.db.spades;

import com.orm.SugarRecord;

public class SpadesPlayers extends SugarRecord {


    Long spadesGameId;
    String playerName;

    public SpadesPlayers (){


    }
    public SpadesPlayers(Long spadesGameId, String playerName) {
        this.spadesGameId = spadesGameId;
        this.playerName = playerName;
    }

    public Long getSpadesGameId() {
        return spadesGameId;
    }

    public void setSpadesGameId(Long spadesGameId) {
        this.spadesGameId = spadesGameId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
