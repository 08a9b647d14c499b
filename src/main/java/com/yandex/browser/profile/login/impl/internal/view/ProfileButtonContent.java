/*
 * Draws the inside of a profile button: a 24-size circular progress indicator tinted with the
 * stored color while loading, otherwise the stored text in the theme's button style. The rowScope
 * argument is not read; only the changed flags decide whether anything is emitted.
 */
package com.yandex.browser.profile.login.impl.internal.view;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProfileButtonContent implements Function3 {
    public final boolean $isLoading;
    public final long $textColor;
    public final String $text;

    public ProfileButtonContent(long textColor, String text, boolean isLoading) {
        this.$isLoading = isLoading;
        this.$textColor = textColor;
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        int intValue = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The mask 17 tests bits 0 and 4: changed 16 gives false and 17 gives true, and the result
        // goes to shouldExecute along with bit 0.
        if (!composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composerImpl.skipToGroupEnd();
        } else if (this.$isLoading) {
            // Each branch has its own replace group with a distinct key, so flipping $isLoading
            // swaps the content instead of reusing the other branch's slots.
            composerImpl.startReplaceGroup(-1035085415);
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion, 24), this.$textColor, 2, 0L, 0, composerImpl, 390, 24);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1034891851);
            // The button style is read from LocalTypography at composition time, so it follows the
            // current theme.
            TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getButton();
            TextAlign align = new TextAlign(3);
            // No color is passed here (0L), so $textColor tints only the progress indicator.
            TextKt.Text__4IGK_g(this.$text, null, 0L, 0L, null, null, 0L, align, 0L, 2, false, 2, 0, textStyle, composerImpl, 0, 3120, 54782);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
