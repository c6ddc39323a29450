package com.evnevel.common.db.spades;

import com.orm.SugarRecord;

/**
 * One row per Spades game. The winner columns hold the comma-joined player names and their
 * totals, written when the game is left; "-" until then.
 */
public class SpadesGame extends SugarRecord {

    Long gameMasterId;
    String gameName;
    String gameDate;
    String gameTime;
    String gamePlayers;
    String gameWinnerName;
    String gameWinnerPoints;

    /**
     * SugarRecord needs a no-argument constructor to rebuild rows read from the database.
     */
    public SpadesGame() {

    }

    public SpadesGame(Long gameMasterId, String gameName, String gameDate, String gameTime, String gamePlayers, String gameWinnerName, String gameWinnerPoints) {
        this.gameMasterId = gameMasterId;
        this.gameName = gameName;
        this.gameDate = gameDate;
        this.gameTime = gameTime;
        this.gamePlayers = gamePlayers;
        this.gameWinnerName = gameWinnerName;
        this.gameWinnerPoints = gameWinnerPoints;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameDate() {
        return gameDate;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getGamePlayers() {
        return gamePlayers;
    }

    public String getGameWinnerName() {
        return gameWinnerName;
    }

    public void setGameWinnerName(String gameWinnerName) {
        this.gameWinnerName = gameWinnerName;
    }

    public String getGameWinnerPoints() {
        return gameWinnerPoints;
    }

    public void setGameWinnerPoints(String gameWinnerPoints) {
        this.gameWinnerPoints = gameWinnerPoints;
    }
}
