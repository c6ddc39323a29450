/*
 * Top-level wrapper for a join-game reply: Gson maps the JSON object under "response" into a
 * JoinGameResponse, leaving null when that key is missing.
 */
package com.evnevel.common.api.response.joingame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinGameModel {

    @SerializedName("response")
    @Expose
    private JoinGameResponse response;

    public JoinGameResponse getResponse() {
        return response;
    }

    public void setResponse(JoinGameResponse response) {
        this.response = response;
    }

}
