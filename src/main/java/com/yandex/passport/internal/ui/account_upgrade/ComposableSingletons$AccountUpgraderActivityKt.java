/*
 * Holds one shared composable lambda that wraps the progress-screen body, so every use refers to
 * the same object.
 */
package com.yandex.passport.internal.ui.account_upgrade;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AccountUpgraderActivityKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(759644571, false, ComposableSingletons$AccountUpgraderActivityKt$lambda_1$1.INSTANCE);
}
