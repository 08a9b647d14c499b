/*
 * Holds device-specific overrides keyed by the build model and manufacturer, both lowercased with
 * Locale.US so lookups are case-stable; CameraUtil reads previewSizes by model to replace the
 * computed preview size.
 */
package com.yandex.camera.util;

import android.os.Build;
import android.util.Size;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public abstract class DeviceWorkaroundManager {
    public static final String model = Build.MODEL.toLowerCase(Locale.US);
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.US);
    public static final Set flashBlackList = ArraysKt.toSet(new String[]{"sm-g920f", "sm-g925f"});

    public static final Map previewSizes = MapsKt.mapOf(new Pair<>("sm-n9005", new Size(1440, 1080)));
}
