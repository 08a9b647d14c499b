/*
 * Holds one static int constant, computed once at class load by SizeKt.dp(150).
 */
package com.yandex.attachments.imageviewer.editor;

import com.yandex.alicekit.core.utils.SizeKt;

public abstract class FingerPaintEntityKt {
    public static final int THRESHOLD_SIZE = SizeKt.dp(150);
}
