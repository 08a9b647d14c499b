/*
 * Attribute id arrays for two layouts; ZoomableLayout's only id is also the fourth entry of
 * ScalableFrameLayout's array.
 */
package ru.yandex.mt;

public abstract class R$styleable {
    public static final int[] ScalableFrameLayout = {2130969293, 2130969294, 2130969296, 2130970115, 2130970163};
    public static final int[] ZoomableLayout = {2130970115};
}
