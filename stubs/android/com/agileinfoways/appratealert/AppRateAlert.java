// Stand-in for AppRateAlert (a rate-this-app prompt, not served by any registry), written from the app's
// calls: initialize() shows a dialog with a rate, a feedback and a close button once the alert interval in
// days has passed since it last showed (0: every time), the last showing kept in SharedPreferences.
package com.agileinfoways.appratealert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class AppRateAlert {

    private static final String PREFS = "app_rate_alert";
    private static final String LAST_SHOWN = "last_shown";

    private final Activity activity;
    private int icon, alertInterval;
    private String title, message, positive, neutral, negative, feedbackMail;

    /** The int is taken as the app passes it and not used. */
    public AppRateAlert(Activity activity, int unused) {
        this.activity = activity;
    }

    public AppRateAlert setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AppRateAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    public AppRateAlert setMessage(String message) {
        this.message = message;
        return this;
    }

    /** The ints of the three buttons are taken as the app passes them and not used. */
    public AppRateAlert setPositiveButton(String text, int unused) {
        positive = text;
        return this;
    }

    public AppRateAlert setNeutralButton(String text, int unused) {
        neutral = text;
        return this;
    }

    public AppRateAlert setNegativeButton(String text, int unused) {
        negative = text;
        return this;
    }

    public AppRateAlert setFeedbackMail(String feedbackMail) {
        this.feedbackMail = feedbackMail;
        return this;
    }

    /** Days between two showings; 0 shows it every time. */
    public AppRateAlert setAlertInterval(int days) {
        alertInterval = days;
        return this;
    }

    /** Shows the dialog when the interval has passed since the last showing. */
    public void initialize() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - prefs.getLong(LAST_SHOWN, 0) < TimeUnit.DAYS.toMillis(alertInterval)) {
            return;
        }
        prefs.edit().putLong(LAST_SHOWN, now).apply();
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> openStorePage())
                .setNeutralButton(neutral, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackMail))))
                .setNegativeButton(negative, null)
                .show();
    }

    private void openStorePage() {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
