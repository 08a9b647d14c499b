/*
 * Holds the arguments for one of two form inputs, an e-mail text field or a consent checkbox, and
 * renders that input when Compose calls invoke with a Composer. The constructor chosen fixes
 * classId: the e-mail overload sets 0 and the consent overload sets 1. The two overloads differ
 * only in parameter order, so callers must match that order exactly to get the intended variant.
 * Both variants call their target with the same argument layout, and they build the flags from 1
 * on every call.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class JoinWaitlistInputComposable implements Function2 {
    public final /* synthetic */ int classId;
    /**
     * Selection flag for whichever input this object builds; both targets receive it as their
     * second-to-last argument.
     */
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ Function1 onValueChange;
    /**
     * Text value passed to both targets in the same position, right after the modifier and before
     * the change callback.
     */
    public final /* synthetic */ String value;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Modifier modifier;

    // Builds the consent checkbox variant; the trailing flags argument is not stored.
    public JoinWaitlistInputComposable(
            boolean selected,
            Function1 onValueChange,
            String value,
            boolean enabled,
            Modifier modifier,
            int changed) {
        this.classId = 1;
        this.selected = selected;
        this.onValueChange = onValueChange;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    // Builds the e-mail text field variant; the trailing flags argument is not stored.
    public JoinWaitlistInputComposable(
            String value,
            boolean selected,
            boolean enabled,
            Function1 onValueChange,
            Modifier modifier,
            int changed) {
        this.classId = 0;
        this.value = value;
        this.selected = selected;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final /* synthetic */ Object invoke(Object composer, Object changed) {
        // No flags are kept from construction, so both branches pass updateChangedFlags(1), with
        // only bit 0 set. Each branch checks only that the integer handed to invoke is a non-null
        // Integer and otherwise ignores it.
        switch (this.classId) {
            case 0:
                Composer version = (Composer) composer;
                ((Integer) changed).getClass();
                boolean emailSelected = this.selected;
                Function1 onEmailChange = this.onValueChange;
                YazekaBetaModeSuccessScreenKt.EmailTextField(
                        AnchoredGroupPathApp.updateChangedFlags(1),
                        version,
                        this.modifier,
                        this.value,
                        onEmailChange,
                        emailSelected,
                        this.enabled);
                break;
            default:
                Composer consentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                boolean consentSelected = this.selected;
                Function1 onConsentChange = this.onValueChange;
                YazekaBetaModeSuccessScreenKt.ConsentCheckbox(
                        AnchoredGroupPathApp.updateChangedFlags(1),
                        consentComposer,
                        this.modifier,
                        this.value,
                        onConsentChange,
                        consentSelected,
                        this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
