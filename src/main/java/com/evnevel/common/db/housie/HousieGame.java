/*
 * Holds one Sugar ORM row made of string fields plus a Long id reference. Callers fill most fields
 * through the six-argument constructor. They set gameMasterId, gameList and gameLastNumber through
 * setters before saving, because the constructor leaves them null. The class does no parsing or
 * validation, so every list, count and id is stored exactly as the caller passes it.
 */
package com.evnevel.common.db.housie;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class HousieGame extends SugarRecord {
    String gameName;

    /**
     * Date and time are kept as two separate free-form strings, and nothing here checks their
     * format.
     */
    String gameDate;
    String gameTime;

    Long gameMasterId;
    String gameList;
    String gameLastNumber;
    String gamePlayers;
    String gameScan;
    String gameServerId;

    @Ignore
    Boolean isDeclared;

    /**
     * Sugar ORM needs a no-argument constructor to build objects from rows it reads, so this
     * constructor must stay even though it is empty.
     */
    public HousieGame()
    {

    }

    /**
     * The game master id, game list and last number are not parameters here, so they stay null on
     * a row saved straight after construction.
     */
    public HousieGame(String gameName, String gameDate, String gameTime, String gamePlayers, String gameScan, String gameServerId) {
        this.gameName = gameName;
        this.gameDate = gameDate;
        this.gameTime = gameTime;
        this.gamePlayers = gamePlayers;
        this.gameScan = gameScan;
        this.gameServerId = gameServerId;
    }

    public Long getGameMasterId() {
        return gameMasterId;
    }

    public void setGameMasterId(Long gameMasterId) {
        this.gameMasterId = gameMasterId;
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

    public String getGameList() {
        return gameList;
    }

    public void setGameList(String gameList) {
        this.gameList = gameList;
    }

    public String getGameLastNumber() {
        return gameLastNumber;
    }

    public void setGameLastNumber(String gameLastNumber) {
        this.gameLastNumber = gameLastNumber;
    }

    public String getGamePlayers() {
        return gamePlayers;
    }

    public void setGamePlayers(String gamePlayers) {
        this.gamePlayers = gamePlayers;
    }

    public String getGameScan() {
        return gameScan;
    }

    public void setGameScan(String gameScan) {
        this.gameScan = gameScan;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }
}
