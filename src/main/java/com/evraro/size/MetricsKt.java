/*
 * Reads the system resources' display metrics once, at class initialization, and keeps that object
 * in a static field.
 */
package com.evraro.size;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class MetricsKt {

    public static final DisplayMetrics metrics;

    static {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        metrics = displayMetrics;
    }
}
