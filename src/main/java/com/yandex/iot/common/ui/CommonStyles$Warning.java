/*
 * Shared style constants for warning screens: a title text color plus one style object each for
 * title, subtitle and three buttons.
 */
package com.yandex.iot.common.ui;

import android.graphics.Color;

public abstract class CommonStyles$Warning {

    /**
     * Parsed as #AARRGGBB: black with alpha 0xCC (204 of 255), about 80% opaque.
     */
    public static final int titleTextColor = Color.parseColor("#CC000000");

    public static final WarningTitle Title = new WarningTitle();

    public static final WarningSubtitle Subtitle = new WarningSubtitle();

    public static final WarningButtonAct ButtonAct = new WarningButtonAct();

    public static final WarningButtonBack ButtonBack = new WarningButtonBack();

    public static final WarningButtonAlt ButtonAlt = new WarningButtonAlt();
}
