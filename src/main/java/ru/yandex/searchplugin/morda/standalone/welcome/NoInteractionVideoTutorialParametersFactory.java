/*
 * Holds one color constant whose alpha is zero, which makes it fully transparent.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import android.graphics.Color;

public final class NoInteractionVideoTutorialParametersFactory {
    public static final int TRANSPARENT = Color.parseColor("#00000000");
}
