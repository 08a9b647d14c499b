/*
 * A Compose callback that calls PasswordGeneratorPopupButton again with the text, the two longs,
 * the callback, the modifier and the flags captured at construction. The composer passed as its
 * first argument drives that call.
 */
package com.yandex.browser.autofill.passwordgenerator.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.TypesJVMAppKt;

public final class PasswordGeneratorPopupButtonsKt$$ExternalSyntheticLambda2 implements Function2 {
    public final String f$0;
    public final long f$1;
    public final long f$2;
    public final Function0 f$3;
    public final Modifier f$4;
    public final int f$5;

    public PasswordGeneratorPopupButtonsKt$$ExternalSyntheticLambda2(String str, long j, long j2, Function0 function0, Modifier modifier, int i) {
        this.f$0 = str;
        this.f$1 = j;
        this.f$2 = j2;
        this.f$3 = function0;
        this.f$4 = modifier;
        this.f$5 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored flags before normalizing them. For example, a stored 4 becomes
        // 4 | 1 = 5 and is then passed through updateChangedFlags.
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.f$5 | 1);
        String str = this.f$0;
        long j = this.f$1;
        long j2 = this.f$2;
        Function0 function0 = this.f$3;
        Modifier modifier = this.f$4;
        TypesJVMAppKt.PasswordGeneratorPopupButton_DTcfvLk(str, j, j2, function0, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
