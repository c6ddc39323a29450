/*
 * Top-level wrapper for a create-user reply: Gson maps the JSON object under "response" into a
 * CreateUserResponse, leaving null when that key is missing.
 */
package com.evnevel.common.api.response.createuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserModel {

    @SerializedName("response")
    @Expose
    private CreateUserResponse response;

    public CreateUserResponse getResponse() {
        return response;
    }

    public void setResponse(CreateUserResponse response) {
        this.response = response;
    }

}
