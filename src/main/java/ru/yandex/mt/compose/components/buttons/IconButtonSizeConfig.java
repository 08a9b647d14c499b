/*
 * Lets button code fetch a size configuration's modifier without knowing which size it is.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.ui.Modifier;

public interface IconButtonSizeConfig {
    Modifier getSizeModifier();
}
