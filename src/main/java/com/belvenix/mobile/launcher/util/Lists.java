/*
 * Holds two process-wide mutable lists of server and news responses that any code can fill and
 * read directly.
 */
package com.belvenix.mobile.launcher.util;

import com.belvenix.mobile.launcher.web.NewsInfoResponse;
import com.belvenix.mobile.launcher.web.ServerInfoResponse;

import java.util.ArrayList;

public class Lists {
    public static final ArrayList<ServerInfoResponse> slist = new ArrayList<>();
    public static final ArrayList<NewsInfoResponse> nlist = new ArrayList<>();
}
