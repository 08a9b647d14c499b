/*
 * Holds a shared stroke border instance in a static field.
 */
package com.yandex.lib.islandbottombar;

public abstract class IslandBottomBarThemeKt {
    public static final IslandBorder$Stroke darkBorder = new IslandBorder$Stroke();
}
