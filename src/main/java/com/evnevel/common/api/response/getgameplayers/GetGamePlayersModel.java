/*
 * Top-level wrapper for a get-game-players reply; the object under the "response" key becomes a
 * GetGamePlayersResponse, and a missing key leaves getResponse returning null.
 */
package com.evnevel.common.api.response.getgameplayers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGamePlayersModel {

    @SerializedName("response")
    @Expose
    private GetGamePlayersResponse response;

    public GetGamePlayersResponse getResponse() {
        return response;
    }

    public void setResponse(GetGamePlayersResponse response) {
        this.response = response;
    }

}
