/*
 * Saves one ticket row through Sugar ORM, with a Long join id, the game's server id and two
 * strings for the ticket's numbers and its selected numbers. This class only stores and returns
 * those strings. Building and parsing the lists happens elsewhere.
 */
package com.evnevel.common.db.housie;

import com.orm.SugarRecord;

public class HousieTicket extends SugarRecord {

    Long HousieJoinId;
    String gameServerId;
    /**
     * The ticket numbers and the selected numbers are kept as single strings, and nothing here
     * checks how they are encoded.
     */
    String ticketList;
    String ticketSelectNumberList;
    String ticketServerId;

    /**
     * Sugar ORM needs this no-argument constructor to create objects from loaded rows.
     */
    public HousieTicket()
    {

    }

    /**
     * Parameter order differs from field order: ticketServerId comes before
     * ticketSelectNumberList, so callers passing two strings in the wrong order would swap them
     * silently.
     */
    public HousieTicket(Long housieJoinId, String gameServerId, String ticketList, String ticketServerId, String ticketSelectNumberList) {
        HousieJoinId = housieJoinId;
        this.gameServerId = gameServerId;
        this.ticketList = ticketList;
        this.ticketSelectNumberList = ticketSelectNumberList;
        this.ticketServerId = ticketServerId;
    }

    public Long getHousieJoinId() {
        return HousieJoinId;
    }

    public void setHousieJoinId(Long housieJoinId) {
        HousieJoinId = housieJoinId;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public String getTicketList() {
        return ticketList;
    }

    public void setTicketList(String ticketList) {
        this.ticketList = ticketList;
    }

    public String getTicketServerId() {
        return ticketServerId;
    }

    public void setTicketServerId(String ticketServerId) {
        this.ticketServerId = ticketServerId;
    }

    public String getTicketSelectNumberList() {
        return ticketSelectNumberList;
    }

    public void setTicketSelectNumberList(String ticketSelectNumberList) {
        this.ticketSelectNumberList = ticketSelectNumberList;
    }
}
