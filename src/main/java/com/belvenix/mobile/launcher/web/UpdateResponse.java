/*
 * Carries an update notice as an immutable record: a version code, a download URL, a title, body
 * text and a flag for a forced update. Each field maps to the JSON key of the same name.
 */
package com.belvenix.mobile.launcher.web;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponse {
    
    public UpdateResponse(int versionCode, String downloadUrl, String updateTitle, String updateText, boolean isForce) {
        this.versionCode = versionCode;
        this.downloadUrl = downloadUrl;
        this.updateTitle = updateTitle;
        this.updateText = updateText;
        this.isForce = isForce;
    }
    
    @Expose
    @SerializedName("versionCode")
    public final int versionCode;
    
    @Expose
    @SerializedName("downloadUrl")
    public final String downloadUrl;
    
    @Expose
    @SerializedName("updateTitle")
    public final String updateTitle;
    
    @Expose
    @SerializedName("updateText")
    public final String updateText;
    
    /**
     * The JSON key keeps the "is" prefix, so the payload must use isForce, not force.
     */
    @Expose
    @SerializedName("isForce")
    public final boolean isForce;
}
