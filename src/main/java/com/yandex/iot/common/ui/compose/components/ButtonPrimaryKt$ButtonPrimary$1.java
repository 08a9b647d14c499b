/*
 * One Function3 whose classId picks one of five text bodies, each drawing the captured text with
 * Material 3 Text in a different style or color. Every branch first checks the Compose changed
 * flags and the composer's skipping state. When both allow it, the group is skipped and no Text is
 * emitted.
 */
package com.yandex.iot.common.ui.compose.components;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;

import com.yandex.iot.common.ui.compose.TextStyles;
import com.yandex.iot.media.control.ui.styles.Colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonPrimaryKt$ButtonPrimary$1 implements Function3 {

    public final String text;

    /**
     * 0 uses TextStyles.text16Medium; 1 uses a media style and color; 2 and 3 use the theme's
     * labelSmall; any other value uses bodyMedium with the scheme's secondary color.
     */
    public final int classId;

    public ButtonPrimaryKt$ButtonPrimary$1(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj2;
                ComposerImpl composerImpl;
                // The mask 0x11 keeps two bits, and the test passes only when bit 0x10 alone is
                // set; flags 16 or 18 can skip, while 17 or 0 always draw.
                if ((((Number) obj3).intValue() & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextStyle style = TextStyles.text16Medium(composer);

                    // The last argument is a bit mask of parameters left at their defaults; 65534
                    // clears only the lowest bit, so the text is used while color and the other
                    // optional values stay default.
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj2;
                ComposerImpl composerImpl2;
                if ((((Number) obj3).intValue() & 0x11) == 16 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Style and color are fixed static values here rather than theme locals, so
                    // they don't follow the enclosing theme.
                    TextStyle text_16_m = com.yandex.iot.media.control.ui.styles.TextStyles.text_16_m;
                    long textColorPrimary = Colors.textOnColorPrimary;
                    // 65530 also clears bit 0x4, matching the color passed as the third argument;
                    // the non-zero 384 and 1572864 flags tell the composer some passed values are
                    // static.
                    TextKt.Text__4IGK_g(text, null, textColorPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, text_16_m, composer2, 384, 1572864, 65530);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj2;
                ComposerImpl composerImpl3;
                if ((((Number) obj3).intValue() & 0x11) == 16 && (composerImpl3 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // labelSmall is read from the composition's current Typography, so it follows
                    // whichever MaterialTheme encloses this content.
                    TextStyle labelSmall = ((Typography) ((ComposerImpl) composer3).consume(TypographyKt.LocalTypography)).labelSmall;

                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer3, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj2;
                ComposerImpl composerImpl4;
                if ((((Number) obj3).intValue() & 0x11) == 16 && (composerImpl4 = (ComposerImpl) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // Draws exactly as case 2 does: the text in labelSmall with the default color.
                    TextStyle labelSmall2 = ((Typography) ((ComposerImpl) composer4).consume(TypographyKt.LocalTypography)).labelSmall;

                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall2, composer4, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) obj2;
                ComposerImpl composerImpl5;
                if ((((Number) obj3).intValue() & 0x11) == 16 && (composerImpl5 = (ComposerImpl) composer5).getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer5;
                    TextStyle bodyMedium = ((Typography) composerImpl6.consume(TypographyKt.LocalTypography)).bodyMedium;
                    // Color comes from the enclosing ColorScheme's secondary entry and is passed
                    // explicitly, which is why the mask below is 65530 rather than 65534.
                    long secondary = ((ColorScheme) composerImpl6.consume(ColorSchemeKt.LocalColorScheme)).secondary;

                    TextKt.Text__4IGK_g(text, null, secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer5, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
