package ru.yandex.searchplugin.smartcamera.screen;

import android.net.Uri;

import com.yandex.android.utils.UriUtils;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The parameters a smart camera screen is opened with, in the order they were added; a later
 * value for the same parameter replaces the earlier one. SmartCameraScreenIntentBuilderImpl puts
 * each value into the intent's extras under its parameter's bundleKey.
 */
public final class SmartCameraIntentParams {
    public final LinkedHashMap<SmartCameraIntentParam, Object> entries;

    public SmartCameraIntentParams(int initialCapacity) {
        this.entries = new LinkedHashMap<>(initialCapacity);
    }

    public final void add(Pair<? extends SmartCameraIntentParam, ?> pair) {
        entries.put(pair.getFirst(), pair.getSecond());
    }

    /** The parameter with its query value in the uri, or with null when the uri has none. */
    public static Pair<SmartCameraIntentParam, String> pairedWithStr(SmartCameraIntentParam param, Uri uri) {
        return new Pair<>(param, UriUtils.getQueryParameterSafe(uri, param.paramKey));
    }

    /** The parameter with its query value read as a boolean ("true" in any case), or null when absent. */
    public static Pair<SmartCameraIntentParam, Boolean> pairedWithBoolean(SmartCameraIntentParam param, Uri uri) {
        String value = UriUtils.getQueryParameterSafe(uri, param.paramKey);
        return new Pair<>(param, value == null ? null : Boolean.valueOf(value));
    }
}
