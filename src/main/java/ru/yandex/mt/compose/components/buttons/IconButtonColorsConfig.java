/*
 * Defines how a button style yields icon button colours from hover, press state and composer.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;

public interface IconButtonColorsConfig {
    IconButtonColors buttonColors(boolean hovered, boolean pressed, Composer composer);
}
