/*
 * Sugar ORM record that stores a points value for a game id, a player id and a round number.
 * Points are kept as text, so any arithmetic has to parse them. New records start at "0" points
 * and round 0 when built with the empty constructor. The four-argument constructor overwrites all
 * four fields, so a null points argument replaces the "0" default.
 */
package com.evnevel.common.db.spades;

import com.orm.SugarRecord;

public class SpadesRound extends SugarRecord {


    public SpadesRound() {

    }

    public SpadesRound(Long spadesGameId, Long spadesPlayerId, String points, int roundNumber) {
        this.spadesGameId = spadesGameId;
        this.spadesPlayerId = spadesPlayerId;
        this.points = points;
        this.roundNumber = roundNumber;
    }

    Long spadesGameId;
    Long spadesPlayerId;
    String points = "0";
    int roundNumber = 0;

    public Long getSpadesGameId() {
        return spadesGameId;
    }

    public Long getSpadesPlayerId() {
        return spadesPlayerId;
    }

    public String getPoints() {
        return points;
    }

    public int getRoundNumber() {
        return roundNumber;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }

    public void setSpadesGameId(Long spadesGameId) {
        this.spadesGameId = spadesGameId;
    }

    public void setSpadesPlayerId(Long spadesPlayerId) {
        this.spadesPlayerId = spadesPlayerId;
    }
}
