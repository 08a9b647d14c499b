/*
 * Draws the progress screen as a composable body with no parameters of its own, and skips the call
 * when Compose reports that nothing changed.
 */
package com.yandex.passport.internal.ui.account_upgrade;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.core.os.OutcomeReceiverKtApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AccountUpgraderActivityKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$AccountUpgraderActivityKt$lambda_1$1 INSTANCE = new ComposableSingletons$AccountUpgraderActivityKt$lambda_1$1();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // group is reused and ProgressScreen is not called again.
        if ((i & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        OutcomeReceiverKtApp.ProgressScreen(null, null, false, composer, 0, 7);
        return Unit.INSTANCE;
    }
}
