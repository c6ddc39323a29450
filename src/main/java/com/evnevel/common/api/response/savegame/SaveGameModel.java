/*
 * Top-level wrapper for a save-game reply; the object under the "response" key becomes a
 * SaveGameResponse, and a missing key leaves it null.
 */
package com.evnevel.common.api.response.savegame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveGameModel {

    @SerializedName("response")
    @Expose
    private SaveGameResponse response;

    public SaveGameResponse getResponse() {
        return response;
    }

    public void setResponse(SaveGameResponse response) {
        this.response = response;
    }

}
