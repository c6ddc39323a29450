/*
 * Top-level wrapper for a save-game-numbers reply: Gson maps the object under "response" into a
 * SaveGameNumbersResponse, leaving null when that key is missing.
 */
package com.evnevel.common.api.response.savegamenumbers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveGameNumbersModel {

    @SerializedName("response")
    @Expose
    private SaveGameNumbersResponse response;

    public SaveGameNumbersResponse getResponse() {
        return response;
    }

    public void setResponse(SaveGameNumbersResponse response) {
        this.response = response;
    }

}
