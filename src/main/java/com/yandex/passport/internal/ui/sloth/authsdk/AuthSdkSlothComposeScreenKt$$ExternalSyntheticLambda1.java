/*
 * Wraps an AuthSdkSlothComposeComponent and a Function1 callback as a two-argument function.
 * Compose calls it with a Composer and an Integer. It then calls
 * HtmlUtilsApp.AuthSdkSlothComposeScreen with the stored component, the callback and that
 * Composer, and returns Unit.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.media3.ui.HtmlUtilsApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthSdkSlothComposeScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    public final int $r8$classId;
    public final AuthSdkSlothComposeComponent f$0;
    public final Function1 f$1;

    public AuthSdkSlothComposeScreenKt$$ExternalSyntheticLambda1(AuthSdkSlothComposeComponent authSdkSlothComposeComponent, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = authSdkSlothComposeComponent;
        this.f$1 = function1;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is cast to Integer before the switch, so it must be an Integer. Both
        // branches make the same call, so $r8$classId has no effect on what happens.
        switch (i) {
            case 0:
                HtmlUtilsApp.AuthSdkSlothComposeScreen(this.f$0, this.f$1, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                HtmlUtilsApp.AuthSdkSlothComposeScreen(this.f$0, this.f$1, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
