/*
 * Wraps the icon body above once in a ComposableLambdaImpl, so every use shares this one lambda
 * object.
 */
package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ErrorScreenContentKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        lambda_1 = new ComposableLambdaImpl(-1766178099, false, ComposableSingletons$ErrorScreenContentKt$lambda_1$1.INSTANCE);
    }
}
