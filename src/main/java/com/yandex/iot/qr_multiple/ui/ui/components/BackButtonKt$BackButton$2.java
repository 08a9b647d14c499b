/*
 * Composable body that draws the back button's long-arrow icon, using the content description and
 * tint it captured.
 */
package com.yandex.iot.qr_multiple.ui.ui.components;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.core.os.BundleCompatApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonKt$BackButton$2 implements Function2 {
    public final /* synthetic */ String $contentDescription;
    public final /* synthetic */ long $tint;

    public BackButtonKt$BackButton$2(String str, long j) {
        this.$contentDescription = str;
        this.$tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer is skipping, the group ends
        // without drawing and the earlier output stays.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The final 4 marks the third argument, passed as null, as taking its default.
        IconKt.Icon_ww6aTOc_3(BundleCompatApp.painterResource(com.yandex.yazeka.R.drawable.ic_iot_qr_arrow_long, composer, 0), this.$contentDescription, null, this.$tint, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
