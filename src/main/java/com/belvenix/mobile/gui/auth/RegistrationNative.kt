/*
 * Exposes one static JNI entry point that receives the current Activity.
 */
package com.belvenix.mobile.gui.auth

import android.app.Activity

object RegistrationNative {
    @JvmStatic
    external fun nativeInit(activity: Activity)
}
