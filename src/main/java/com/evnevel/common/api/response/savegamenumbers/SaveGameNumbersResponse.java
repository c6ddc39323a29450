package com.evnevel.common.api.response.savegamenumbers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "response" object of the reply: only the status code (200 on success) is read.
 */
public class SaveGameNumbersResponse {

    @SerializedName("status_code")
    @Expose
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

}
