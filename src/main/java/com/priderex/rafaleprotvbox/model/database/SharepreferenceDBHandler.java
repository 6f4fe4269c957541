/*
 * Writes single values into one private preferences file, each setter opening its own editor and
 * applying one change; tests read these keys back to check what was stored.
 */
package com.priderex.rafaleprotvbox.model.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's settings in its shared preferences, under the keys below.
 */
public class SharepreferenceDBHandler {
    public static final String PREFERENCES = "sharepreferencedb";
    public static final String FIREBASE_TOKEN = "firebase_token";
    /**
     * The stored key strings, not the constant names, identify saved data, so changing a string
     * orphans values saved under the old one.
     */
    public static final String MAINTANCE_MODE_STATE = "maintance_mode_state";
    public static final String MAINTANCE_MODE_MESSAGE = "maintance_mode_message";
    public static final String MAINTANCE_MODE_FOOTER_MESSAGE = "maintance_mode_footer_message";

    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
    }

    public static void setFirebaseToken(String token, Context context) {
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        edit(context).putString(FIREBASE_TOKEN, token).apply();
    }

    public static void setMaintanceModeState(boolean state, Context context) {
        edit(context).putBoolean(MAINTANCE_MODE_STATE, state).apply();
    }

    public static void setMaintanceModeMessage(String message, Context context) {
        edit(context).putString(MAINTANCE_MODE_MESSAGE, message).apply();
    }

    public static void setMaintanceModeFooterMessage(String message, Context context) {
        edit(context).putString(MAINTANCE_MODE_FOOTER_MESSAGE, message).apply();
    }
}
