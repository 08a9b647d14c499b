/*
 * Keeps the default web chat colors as ARGB ints parsed from hex strings, paired light and dark
 * for the main background, bottom sheet background and bottom sheet handle, plus one shadow color.
 * Each delegate field holds a Kotlin lazy value whose initializer runs on first access.
 */
package com.yandex.alice;

import android.graphics.Color;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AliceWebChatUiColors {

    /**
     * Six-digit strings parse to fully opaque colors; a malformed string would throw during class
     * initialization.
     */
    public static final int DEFAULT_BACKGROUND_COLOR_LIGHT_INT = Color.parseColor("#FFFFFF");
    public static final int DEFAULT_BACKGROUND_COLOR_DARK_INT = Color.parseColor("#141414");

    public static final int DEFAULT_BS_BACKGROUND_COLOR_LIGHT_INT = Color.parseColor("#FFFFFF");
    public static final int DEFAULT_BS_BACKGROUND_COLOR_DARK_INT = Color.parseColor("#232325");

    public static final int DEFAULT_BS_HANDLE_COLOR_LIGHT_INT = Color.parseColor("#FFFFFF");
    public static final int DEFAULT_BS_HANDLE_COLOR_DARK_INT = Color.parseColor("#232325");

    /**
     * The eight-digit form puts alpha first, so this is black at about half opacity.
     */
    public static final int DEFAULT_BS_SHADOW_COLOR_INT = Color.parseColor("#80000000");

    /**
     * Mode NONE uses no locking, so access from several threads has undefined behavior.
     */
    public static final Object backgroundColorLight$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(24));

    public static final Object backgroundColorDark$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(25));

    public static final Object bottomSheetBackgroundColorLight$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(26));

    public static final Object bottomSheetBackgroundColorDark$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(27));

    public static final Object bottomSheetHandleColorLight$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(28));

    public static final Object bottomSheetHandleColorDark$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(29));

    public static final Object bottomSheetShadowColor$delegate =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceWebChatUiColorsLambda(1));
}
