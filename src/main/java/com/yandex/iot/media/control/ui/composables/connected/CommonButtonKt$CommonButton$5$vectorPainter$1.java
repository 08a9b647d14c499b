/*
 * Drawing content for CommonButton's vector painter. Each run parses $pathString into path nodes
 * and emits one filled path whose color follows $state. If $evenOddPathString is set, it then
 * parses and emits a second path in the same color. When the change flags allow it and the
 * composer is skipping, it emits nothing and jumps to the group end instead. The two float
 * arguments are unboxed but ignored.
 */
package com.yandex.iot.media.control.ui.composables.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathParserKt;
import androidx.viewpager.widget.ViewPager$4;

import com.yandex.iot.media.control.ui.styles.Colors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CommonButtonKt$CommonButton$5$vectorPainter$1 implements Function4 {
    public final String $pathString;
    public final CommonButtonState $state;
    public final String $evenOddPathString;

    public CommonButtonKt$CommonButton$5$vectorPainter$1(String str, CommonButtonState commonButtonState, String str2) {
        this.$pathString = str;
        this.$state = commonButtonState;
        this.$evenOddPathString = str2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj).floatValue();
        ((Number) obj2).floatValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Skip drawing when nothing changed and the composer allows skipping.
        if ((changed & 0x81) != 128 || !((ComposerImpl) composer).getSkipping()) {
            // A fresh parser per call means the path string is parsed again on every run of this
            // body.
            ViewPager$4 pathParser = new ViewPager$4(8);
            pathParser.parsePathString(this.$pathString);
            List list = (ArrayList) pathParser.mTempRect;
            // A null node list falls back to an empty one, so Path_9cdaXJ4 always receives a list.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            CommonButtonState commonButtonState = this.$state;
            // Color follows the enum's declaration order: ENABLED (0) uses commonButtonDefault,
            // ACTIVE (1) commonButtonActive, and DISABLED (2) commonButtonDisabled. Reordering
            // CommonButtonState changes which color each state gets.
            int ordinal = commonButtonState.ordinal();
            long fillColor;
            if (ordinal == 0) {
                fillColor = Colors.commonButtonDefault;
            } else if (ordinal == 1) {
                fillColor = Colors.commonButtonActive;
            } else if (ordinal == 2) {
                fillColor = Colors.commonButtonDisabled;
            } else {
                bl0$$ExternalSyntheticLambda0.m();
                return null;
            }
            PathParserKt.Path_9cdaXJ4(list, 0, null, new SolidColor(fillColor), 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 0.0f, 0.0f, composer, 14376960, 6, 14342);
            String str = this.$evenOddPathString;
            // Without a second path string, only the first path is drawn.
            if (str != null) {
                ViewPager$4 evenOddPathParser = new ViewPager$4(8);
                evenOddPathParser.parsePathString(str);
                List list2 = (ArrayList) evenOddPathParser.mTempRect;
                if (list2 == null) {
                    list2 = CollectionsKt.emptyList();
                }
                // Same ordinal-to-color choice as above, so both paths always share one fill
                // color.
                int ordinal2 = commonButtonState.ordinal();
                long evenOddFillColor;
                if (ordinal2 == 0) {
                    evenOddFillColor = Colors.commonButtonDefault;
                } else if (ordinal2 == 1) {
                    evenOddFillColor = Colors.commonButtonActive;
                } else if (ordinal2 == 2) {
                    evenOddFillColor = Colors.commonButtonDisabled;
                } else {
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
                }
                // Differs from the first call only in the node list, the second argument (1
                // instead of 0) and the last argument.
                PathParserKt.Path_9cdaXJ4(list2, 1, null, new SolidColor(evenOddFillColor), 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 0.0f, 0.0f, composer, 14376960, 6, 14340);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
