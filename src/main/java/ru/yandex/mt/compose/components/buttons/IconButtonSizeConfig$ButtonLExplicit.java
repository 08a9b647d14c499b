/*
 * Holds its own single instance and a square size modifier of 40 from IconButtonSizes.squareSize,
 * built at class load; the size matches ButtonL, but the instances are separate.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.ui.Modifier;

public final class IconButtonSizeConfig$ButtonLExplicit implements IconButtonSizeConfig {
    public static final IconButtonSizeConfig$ButtonLExplicit INSTANCE;
    public static final Modifier sizeModifier;

    static {
        IconButtonSizeConfig$ButtonLExplicit instance = new IconButtonSizeConfig$ButtonLExplicit();
        INSTANCE = instance;
        sizeModifier = IconButtonSizes.squareSize(40);
    }

    @Override
    public final Modifier getSizeModifier() {
        return sizeModifier;
    }
}
