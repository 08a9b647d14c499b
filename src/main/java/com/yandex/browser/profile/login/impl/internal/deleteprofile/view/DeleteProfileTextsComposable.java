/*
 * Captures text, modifier, style and color. When invoked with a Composer and a changed-flags
 * Integer, it calls one of two text composables with them, and classId picks which one, so one
 * class serves both call sites.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DeleteProfileTextsComposable implements Function2 {
    /**
     * Selects the target in invoke: 0 calls WarningsKt.DeleteProfileText_ww6aTOc, and any other
     * value, for example 1, calls TextStylesKt.OldUserMigrationTitleText_ww6aTOc.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ String text;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ TextStyle style;
    public final /* synthetic */ long color;

    /**
     * classId comes last, after the changed argument, which is not stored, so argument order
     * matters when constructing.
     */
    public /* synthetic */ DeleteProfileTextsComposable(String text, Modifier modifier, TextStyle style, long color, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                // In both branches the incoming Integer is only unboxed; the flags passed on are
                // AnchoredGroupPathApp.updateChangedFlags(1) in either case.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                WarningsKt.DeleteProfileText_ww6aTOc(this.text, this.modifier, this.style, this.color, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                TextStylesKt.OldUserMigrationTitleText_ww6aTOc(this.text, this.modifier, this.style, this.color, composer2, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
