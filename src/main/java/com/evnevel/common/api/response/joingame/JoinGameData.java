package com.evnevel.common.api.response.joingame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's id of the ticket that joined the game.
 */
public class JoinGameData {

    @SerializedName("ticket_id")
    @Expose
    private String ticketId;

    public String getTicketId() {
        return ticketId;
    }

}
