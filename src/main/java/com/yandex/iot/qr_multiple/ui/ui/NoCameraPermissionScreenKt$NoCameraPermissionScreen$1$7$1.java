/*
 * Shared no-argument callback that does nothing and returns Unit, for places that need a handler
 * but no action.
 */
package com.yandex.iot.qr_multiple.ui.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoCameraPermissionScreenKt$NoCameraPermissionScreen$1$7$1 implements Function0 {
    public static final NoCameraPermissionScreenKt$NoCameraPermissionScreen$1$7$1 INSTANCE = new NoCameraPermissionScreenKt$NoCameraPermissionScreen$1$7$1();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
