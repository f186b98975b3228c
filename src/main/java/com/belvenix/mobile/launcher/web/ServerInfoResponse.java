/*
 * Holds one server's details as an immutable record. Only the constructor sets its fields, and
 * Gson annotations map each field to the JSON key of the same name.
 */
package com.belvenix.mobile.launcher.web;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInfoResponse {
    
    public ServerInfoResponse(int serverId, String ip, String port, String serverName, int onlinePlayers, int maxPlayers, boolean isAvailable, String description) {
        this.serverId = serverId;
        this.ip = ip;
        this.port = port;
        this.serverName = serverName;
        this.onlinePlayers = onlinePlayers;
        this.maxPlayers = maxPlayers;
        this.isAvailable = isAvailable;
        this.description = description;
    }
    
    @Expose
    @SerializedName("serverId")
    public final int serverId;
    
    @Expose
    @SerializedName("ip")
    public final String ip;
    
    /**
     * The port is kept as a String rather than a number, so it holds the JSON text exactly as
     * sent.
     */
    @Expose
    @SerializedName("port")
    public final String port;
    
    @Expose
    @SerializedName("serverName")
    public final String serverName;
    
    /**
     * Player counts are plain ints, and nothing here checks them against each other or against
     * zero.
     */
    @Expose
    @SerializedName("onlinePlayers")
    public final int onlinePlayers;
    
    @Expose
    @SerializedName("maxPlayers")
    public final int maxPlayers;
    
    @Expose
    @SerializedName("isAvailable")
    public final boolean isAvailable;
    
    @Expose
    @SerializedName("description")
    public final String description;
}
