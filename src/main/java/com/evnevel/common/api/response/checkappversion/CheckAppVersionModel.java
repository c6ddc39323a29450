/*
 * Top-level wrapper that Gson fills from a version-check reply; the object under the key
 * "response" becomes a CheckAppVersionResponse, and stays null if the key is absent.
 */
package com.evnevel.common.api.response.checkappversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckAppVersionModel {

    @SerializedName("response")
    @Expose
    private CheckAppVersionResponse response;

    public CheckAppVersionResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAppVersionResponse response) {
        this.response = response;
    }

}
