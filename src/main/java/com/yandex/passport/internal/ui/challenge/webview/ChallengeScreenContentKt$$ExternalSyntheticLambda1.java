/*
 * Captures a composable call and its arguments so Compose can replay it: invoke takes a Composer
 * and re-calls either ChallengeScreenContent or ProfileLoginManageProfileButton_IqSm_MA with the
 * stored values. classId picks the call, the arg slots hold its parameters in order and are cast
 * back to their real types, and the saved changed and defaults masks are forwarded on each replay.
 */
package com.yandex.passport.internal.ui.challenge.webview;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;

import com.galraro.time.TimeKt;
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDividerKt;
import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChallengeScreenContentKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Set from the first constructor's last argument, or fixed to 2 by the second constructor,
     * which lands in invoke's default branch.
     */
    public final int classId;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Typed as Function so it can hold the first constructor's Function1 or the second's
     * Function0.
     */
    public final Function arg4;
    public final Object arg5;
    public final Object arg6;
    public final boolean flag;
    /**
     * Compose changed and defaults masks of the original call; only bit 0 of changed is altered on
     * replay.
     */
    public final int changed;
    public final int defaults;

    public ChallengeScreenContentKt$$ExternalSyntheticLambda1(ChallengeWebViewParams challengeWebViewParams, EventReporter eventReporter, WebUrlChecker webUrlChecker, ProgressProperties progressProperties, Function1 function1, Function1 function12, Function1 function13, boolean z, int i, int i2, int i3) {
        this.classId = i3;
        this.arg0 = challengeWebViewParams;
        this.arg1 = eventReporter;
        this.arg2 = webUrlChecker;
        this.arg3 = progressProperties;
        this.arg4 = function1;
        this.arg5 = function12;
        this.arg6 = function13;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Slots are filled in a different order than the first constructor: enabled goes into flag,
     * and bgColor is a boxed Integer that may be null.
     */
    public ChallengeScreenContentKt$$ExternalSyntheticLambda1(String str, Modifier modifier, boolean enabled, AnnotatedString string, Color color, Function0 function0, PaddingValues contentPadding, Integer bgColor, int changed, int defaults) {
        this.classId = 2;
        this.arg0 = str;
        this.arg1 = modifier;
        this.flag = enabled;
        this.arg2 = string;
        this.arg3 = color;
        this.arg4 = function0;
        this.arg5 = contentPadding;
        this.arg6 = bgColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 sets bit 0 of the changed mask, which in Compose's convention forces
                // the replayed call to run rather than skip.
                TimeKt.ChallengeScreenContent(
                        (ChallengeWebViewParams) this.arg0, (EventReporter) this.arg1, (WebUrlChecker) this.arg2, (ProgressProperties) this.arg3,
                        (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, this.flag, composer,
                        AnchoredGroupPathApp.updateChangedFlags(this.changed | 1), this.defaults
                );
                return Unit.INSTANCE;
            // Identical to case 0, so classId 0 and 1 behave the same.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TimeKt.ChallengeScreenContent(
                        (ChallengeWebViewParams) this.arg0, (EventReporter) this.arg1, (WebUrlChecker) this.arg2, (ProgressProperties) this.arg3,
                        (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, this.flag, composer2,
                        AnchoredGroupPathApp.updateChangedFlags(this.changed | 1), this.defaults
                );
                return Unit.INSTANCE;
            // Reached for the second constructor's classId 2; arg4 is cast to Function0 here.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                SectionDividerKt.ProfileLoginManageProfileButton_IqSm_MA(
                        (String) this.arg0, (Modifier) this.arg1, this.flag, (AnnotatedString) this.arg2, (Color) this.arg3,
                        (Function0) this.arg4, (PaddingValues) this.arg5,
                        (Integer) this.arg6, composer3,
                        AnchoredGroupPathApp.updateChangedFlags(this.changed | 1), this.defaults
                );
                return Unit.INSTANCE;
        }
    }
}
