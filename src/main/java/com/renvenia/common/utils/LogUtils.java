/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.renvenia.common.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String message) {
        Log.d("renvenia", message);
    }
}
