/*
 * Holds finger-painting sizes converted from dp to pixels: a line width range of 1 to 30 dp with a
 * 10 dp default, and a 60 dp top shadow height.
 */
package com.yandex.attachments.common.ui.fingerpaint;

import com.yandex.alicekit.core.utils.SizeKt;

public abstract class FingerPaintBrickKt {
    public static final int MAX_LINE_WIDTH = SizeKt.dp(30);
    public static final int MIN_LINE_WIDTH = SizeKt.dp(1);
    public static final int DEFAULT_LINE_WIDTH;
    public static final int TOP_SHADOW_HEIGHT = SizeKt.dp(60);

    static {
        DEFAULT_LINE_WIDTH = SizeKt.dp(10);
    }
}
