/*
 * Wraps the private "settings" shared preferences and stores the chosen subject type as a string
 * under "subjectType".
 */
package com.renvenia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings: the subject type is the zone picked, 1 to 4, and "" before the first pick.
 */
public class Preferences {
    public SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getSubjectType() {
        return preferences.getString("subjectType", "");
    }

    public void setSubjectType(String subjectType) {
        // apply writes to disk in the background, but later reads see the new value at once.
        preferences.edit().putString("subjectType", subjectType).apply();
    }
}
