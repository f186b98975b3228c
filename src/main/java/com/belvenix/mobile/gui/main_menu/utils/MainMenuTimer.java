/*
 * Counts elapsed seconds and shows them, after a fixed prefix, in a TextView. A single-thread
 * scheduler fires once per second and hands each tick to the main thread, which redraws the text
 * and then advances the counter. stop() cancels the ticks, and start() resumes from the kept
 * count.
 */
package com.belvenix.mobile.gui.main_menu.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MainMenuTimer {
    private TextView textView;
    private int seconds;
    private ScheduledExecutorService executorService;
    private ScheduledFuture<?> scheduledFuture;
    private Handler handler;
    private String text;

    public MainMenuTimer(TextView textView, String text) {
        this.executorService = Executors.newSingleThreadScheduledExecutor();
        this.handler = new Handler(Looper.getMainLooper());
        this.textView = textView;
        this.text = text;
    }

    public void start() {
        // A live, uncancelled tick task means the timer is already running, so a repeated start()
        // adds no second task.
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            return;
        }
        // stop() shuts the executor down, so a later start gets a new one.
        if (executorService.isShutdown()) executorService = Executors.newSingleThreadScheduledExecutor();

        scheduledFuture = executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Both the TextView update and the seconds counter are handled only on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateText();
                        // The text is drawn before the increment, so the zero-delay first tick
                        // shows the current count.
                        seconds++;
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public void stop() {
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
        // Its thread ends with it, so a stopped timer keeps no thread alive.
        executorService.shutdown();
    }

    public void reset() {
        stop();
        // The count is zeroed only here.
        seconds = 0;
        updateText();
        start();
    }

    private void updateText() {
        // For example, 3725 seconds gives 1 h, 2 min, 5 s, shown as "01:02:05", and 125 seconds
        // shows "02:05".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        String timeString;

        if (hours > 0) {
            timeString = String.format("%02d:%02d:%02d", hours, minutes, secs);
        } else {
            timeString = String.format("%02d:%02d", minutes, secs);
        }

        textView.setText(text + timeString);
    }
}
