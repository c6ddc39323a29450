/*
 * Stores one Sugar ORM row that copies a game's server id, name, date and time together with a
 * Long game master id. The copy means this row can be read without loading any other table. The
 * ticket number lives only in memory, because @Ignore keeps it out of the table.
 */
package com.evnevel.common.db.housie;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class HousieJoin extends SugarRecord {

    Long gameMasterId;
    String gameServerId;
    String gameName;
    String gameDate;
    String gameTime;
    /**
     * Excluded from the table, so it is null on every object Sugar loads from the database until a
     * caller sets it.
     */
    @Ignore
    String ticketNumber;

    /**
     * Sugar ORM builds loaded rows through this empty constructor.
     */
    public HousieJoin()
    {

    }

    /**
     * The first parameter is named masterGameId but it is stored into gameMasterId, and the ticket
     * number is left null.
     */
    public HousieJoin(Long masterGameId, String gameServerId, String gameName, String gameDate, String gameTime) {
        this.gameMasterId = masterGameId;
        this.gameServerId = gameServerId;
        this.gameName = gameName;
        this.gameDate = gameDate;
        this.gameTime = gameTime;
    }

    public Long getGameMasterId() {
        return gameMasterId;
    }

    public void setGameMasterId(Long gameMasterId) {
        this.gameMasterId = gameMasterId;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameDate() {
        return gameDate;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
