/*
 * Draws one icon from the passport_error_slab_copy drawable as a composable body. The icon is
 * tinted with the secondary color of the current Material 3 color scheme. The body captures
 * nothing, so a single shared instance can serve every call, and it skips redrawing when the
 * composer reports unchanged input.
 */
package com.yandex.passport.internal.ui.common.screen;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.core.os.BundleCompatApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ErrorScreenContentKt$lambda_1$1 implements Function2 {
    /**
     * Shared instance; the class has no fields of its own, so every caller can reuse this one
     * object.
     */
    public static final ComposableSingletons$ErrorScreenContentKt$lambda_1$1 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$ErrorScreenContentKt$lambda_1$1();
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the changed value matter here; the value 2 together with
        // getSkipping lets the composer reuse the previous output through skipToGroupEnd.
        int intValue = ((Number) changedObj).intValue() & 3;
        if (!(intValue == 2 && ((ComposerImpl) composer).getSkipping())) {
            Painter painterResource = BundleCompatApp.painterResource(com.yandex.passport.R.drawable.passport_error_slab_copy, composer, 0);
            StaticProvidableCompositionLocal staticProvidableCompositionLocal = ColorSchemeKt.LocalColorScheme;
            // The tint is read through consume on LocalColorScheme, so the icon follows whatever
            // color scheme an enclosing theme provides.
            IconKt.Icon_ww6aTOc_3(
                painterResource,
                null,
                null,
                ((ColorScheme) ((ComposerImpl) composer).consume(staticProvidableCompositionLocal)).secondary,
                composer,
                48,
                4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
