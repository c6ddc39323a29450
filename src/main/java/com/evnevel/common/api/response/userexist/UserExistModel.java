/*
 * Top-level wrapper for a user-exists reply; the object under the "response" key becomes a
 * UserExistResponse, and a missing key leaves it null.
 */
package com.evnevel.common.api.response.userexist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserExistModel {

    @SerializedName("response")
    @Expose
    private UserExistResponse response;

    public UserExistResponse getResponse() {
        return response;
    }

    public void setResponse(UserExistResponse response) {
        this.response = response;
    }

}
