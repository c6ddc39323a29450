/*
 * Holds the data part of an app-version check reply as four strings, filled by Gson from the keys
 * named in each @SerializedName. Versions are kept as text, so any comparison between them is left
 * to the caller.
 */
package com.evnevel.common.api.response.checkappversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckAppVersionData {

    /**
     * The JSON key is spelled "massege" exactly, so changing the annotation value would stop Gson
     * from filling this field.
     */
    @SerializedName("massege")
    @Expose
    private String massege;
    @SerializedName("force_update_version")
    @Expose
    private String forceUpdateVersion;
    @SerializedName("user_app_latest")
    @Expose
    private String userAppLatest;
    @SerializedName("current_app_version")
    @Expose
    private String currentAppVersion;

    public String getUserAppLatest() {
        return userAppLatest;
    }

    public void setUserAppLatest(String userAppLatest) {
        this.userAppLatest = userAppLatest;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    public String getMassege() {
        return massege;
    }

    public void setMassege(String massege) {
        this.massege = massege;
    }

}
