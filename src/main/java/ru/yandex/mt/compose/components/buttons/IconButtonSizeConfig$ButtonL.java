/*
 * Shares one square size modifier of 40, built once by IconButtonSizes.squareSize at class load,
 * so every getSizeModifier call returns the same Modifier object.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.ui.Modifier;

public final class IconButtonSizeConfig$ButtonL implements IconButtonSizeConfig {
    public static final IconButtonSizeConfig$ButtonL INSTANCE;
    public static final Modifier sizeModifier;

    static {
        IconButtonSizeConfig$ButtonL instance = new IconButtonSizeConfig$ButtonL();
        INSTANCE = instance;
        sizeModifier = IconButtonSizes.squareSize(40);
    }

    @Override
    public final Modifier getSizeModifier() {
        return sizeModifier;
    }
}
