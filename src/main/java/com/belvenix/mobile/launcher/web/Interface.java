package com.belvenix.mobile.launcher.web;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit service of the update server. The path is relative, so the request goes to the base
 * URL given to the Retrofit builder.
 */
public interface Interface {
    /**
     * The served JSON carries versionCode, downloadUrl, updateTitle, updateText and isForce.
     */
    @GET("update.json")
    Call<UpdateResponse> getUpdate();
}
