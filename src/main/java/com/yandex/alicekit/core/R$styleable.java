/*
 * Holds attribute ID arrays for three styleable declarations. Each attribute's position in its
 * array is the index used to read it from a typed array.
 */
package com.yandex.alicekit.core;

public abstract class R$styleable {
    public static final int[] RoundedCornersWithStrokeLayout = {2130970730, 2130970731, 2130970732, 2130970733};
    public static final int[] SlideUpBehavior_Layout = {2130968776};
    public static final int[] TightTextView = {2130971494};
}
