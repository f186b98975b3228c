/*
 * Builds the app's on-screen messages and checks whether the game files are installed. Each
 * message method posts its work to the activity's UI thread. There it builds a view (an inflated
 * info or error layout, or a TextView made in code for the big message) and hands it to one shared
 * helper. That helper wraps the view in a Toast with the given length and gravity. The install
 * check only tests for one file.
 */
package com.belvenix.mobile.services.impl;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvenix.mobile.databinding.ToastErrorBinding;
import com.belvenix.mobile.databinding.ToastInformBinding;
import com.belvenix.mobile.launcher.CachePaths;
import com.belvenix.mobile.services.ActivityService;

import java.io.File;

/**
 * Messages are shown as Toasts with the app's own views, built on the activity's UI thread, so they
 * may be asked for from any thread.
 */
public class ActivityServiceImpl implements ActivityService {

    /**
     * True when the game's key file (the one the cache loader checks) is in the files folder of
     * the given package on external storage.
     */
    @Override
    public boolean isGameFileInstall(Activity activity, String packageName) {
        // The path starts at the shared external storage root, not the caller's own files folder,
        // so it can name any package. For example, "a.b" gives Android/data/a.b/files/ followed by
        // CachePaths.gameCheckRelPath.
        File keyFile = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + packageName + "/files/" + CachePaths.gameCheckRelPath);
        // isFile is false both for a missing path and for a folder of that name, so either counts
        // as not installed.
        return keyFile.isFile();
    }

    @Override
    public void showInfoMessage(String text, Activity activity) {
        activity.runOnUiThread(() -> {
            ToastInformBinding binding = ToastInformBinding.inflate(activity.getLayoutInflater());
            binding.brNotText.setText(text);
            show(activity, binding.getRoot(), Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        });
    }

    /**
     * A large bold line in the middle of the screen, held longer than the other messages.
     */
    @Override
    public void showBigMessage(String text, Activity activity) {
        activity.runOnUiThread(() -> {
            // Pixel sizes are dp times the screen density, e.g. 16 dp padding is 32 px at density
            // 2.0; the 28 text size is in sp and scaled by the system.
            float density = activity.getResources().getDisplayMetrics().density;
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER);
            view.setShadowLayer(4 * density, 0, 0, Color.BLACK);
            int pad = (int) (16 * density);
            view.setPadding(pad, pad, pad, pad);
            // Black at alpha 0x99, about 60% opaque, behind the text.
            view.setBackgroundColor(0x99000000);
            show(activity, view, Toast.LENGTH_LONG, Gravity.CENTER);
        });
    }

    @Override
    public void showErrorMessage(String text, Activity activity) {
        activity.runOnUiThread(() -> {
            ToastErrorBinding binding = ToastErrorBinding.inflate(activity.getLayoutInflater());
            binding.brNotText.setText(text);
            show(activity, binding.getRoot(), Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        });
    }

    @SuppressWarnings("deprecation") // a custom view is the point of these Toasts
    private static void show(Activity activity, View view, int duration, int gravity) {
        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(duration);
        // Zero offsets keep the toast exactly at the gravity's anchor.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
