package com.evnevel.common.imagepicker;

import android.util.Log;

/**
 * Log lines of the image picker.
 */
public class DebugLog {

    private static final String TAG = "ImagePicker";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
