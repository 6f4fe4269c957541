/*
 * Application subclass whose static log helper writes debug-level messages under one fixed tag.
 */
package com.priderex.rafaleprotvbox.miscelleneious;

import android.app.Application;
import android.util.Log;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
