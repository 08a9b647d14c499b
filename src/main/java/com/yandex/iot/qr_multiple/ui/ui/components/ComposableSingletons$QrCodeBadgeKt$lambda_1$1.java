/*
 * Shared composable body for the QR code badge's close icon, drawn from the close drawable with no
 * content description and an unspecified colour.
 */
package com.yandex.iot.qr_multiple.ui.ui.components;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import androidx.core.os.BundleCompatApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$QrCodeBadgeKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$QrCodeBadgeKt$lambda_1$1 INSTANCE = new ComposableSingletons$QrCodeBadgeKt$lambda_1$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits equal to 2 plus a skipping composer end the group early, so nothing is
        // redrawn.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // A null description leaves the icon without an accessibility label, and Color.Unspecified
        // is passed as the tint.
        IconKt.Icon_ww6aTOc_3(BundleCompatApp.painterResource(com.yandex.yazeka.R.drawable.ic_iot_qr_close, composer, 0), null, null, Color.Unspecified, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
