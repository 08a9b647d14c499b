/*
 * Single shared SIMPLE instance. It has no equals override, so it compares by identity.
 */
package com.yandex.browser.imageloading.core.transform;

public final class BitmapDrawableTransformStrategy {
    public static final BitmapDrawableTransformStrategy SIMPLE = new BitmapDrawableTransformStrategy();
}
