/*
 * Creates the Gson instance once, when the object is first used, and hands every caller that same
 * instance.
 */
package com.belvenix.mobile.common.utils

import com.google.gson.Gson

/**
 * One shared Gson for the JSON helpers. Default settings: transient fields (such as setting
 * callbacks) are left out, and null fields are not written.
 */
object GsonStore {
    val gson: Gson = Gson()
}
