/*
 * Declares a check for an installed package and three kinds of message, each tied to a given
 * Activity.
 */
package com.belvenix.mobile.services;

import android.app.Activity;

public interface ActivityService {

    boolean isGameFileInstall(Activity activity, String packageName);
    void showInfoMessage(String text, Activity activity);
    void showBigMessage(String text, Activity activity);
    void showErrorMessage(String text, Activity activity);

}
