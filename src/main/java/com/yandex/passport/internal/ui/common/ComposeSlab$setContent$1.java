/*
 * Two-level composable content for ComposeSlab, chosen by classId: level 0 wraps level 1 in
 * PassportTheme, and level 1 invokes the stored content with a zero changed mask. Both levels
 * share one content lambda.
 */
package com.yandex.passport.internal.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import com.yandex.passport.common.ui.compose.theme.PassportThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlab$setContent$1 implements Function2 {
    public final int classId;
    public final ComposableLambdaImpl content;

    public ComposeSlab$setContent$1(ComposableLambdaImpl composableLambdaImpl, int i) {
        this.classId = i;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Compose's skip test: when the low two bits of the changed value equal 2 and the
                // composer is skipping, nothing changed and the whole group is skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Builds a classId 1 instance around the same content and passes it as the
                    // theme's body, so the content runs inside the theme.
                    PassportThemeKt.PassportTheme(false, false, Thread_jvmAppKt.composableLambda(-635752478, composer, new ComposeSlab$setContent$1(this.content, 1)), composer, 384, 3);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    this.content.invoke(composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
