package com.yandex.iot.qr_multiple.ui.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Wraps the close-icon body once in a ComposableLambdaImpl, so callers share one static instance.
 */
public abstract class ComposableSingletons$QrCodeBadgeKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-1844671870, false, ComposableSingletons$QrCodeBadgeKt$lambda_1$1.INSTANCE);
}
