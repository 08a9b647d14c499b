/*
 * A Function2 that captures the arguments of AccessorySheetSearchLine other than the composer and
 * flags. When invoked with a Composer and an Integer, it makes that same call again with the
 * stored values, so the search line can be drawn later without the caller keeping its arguments.
 */
package com.yandex.browser.autofill.accessorysheet.content.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccessorySheetSearchLineKt$$ExternalSyntheticLambda2 implements Function2 {

    public final Modifier modifier;

    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Function0 onSearch;
    public final Function0 onClear;

    public final boolean enabled;
    public final boolean readOnly;

    public final FocusRequester focusRequester;
    public final MutableInteractionSource interactionSource;

    public AccessorySheetSearchLineKt$$ExternalSyntheticLambda2(Modifier modifier, TextFieldValue textFieldValue,
                                                                final Function1 onValueChange,
                                                                final Function0 onSearch, final Function0 onClear,
                                                                final boolean enabled, final boolean readOnly,
                                                                final FocusRequester focusRequester,
                                                                final MutableInteractionSource mutableInteractionSource,
                                                                int changed) {
        this.modifier = modifier;
        this.value = textFieldValue;
        this.onValueChange = onValueChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.focusRequester = focusRequester;
        this.interactionSource = mutableInteractionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant passed through updateChangedFlags, so every
        // invocation passes the same flags whatever Integer arrives.
        int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(905969665);
        AccessorySheetHeaderKt.AccessorySheetSearchLine(this.modifier, this.value, this.onValueChange, this.onSearch,
                this.onClear, this.enabled, this.readOnly, this.focusRequester, this.interactionSource,
                composer, updateChangedFlags);
        // Unit.INSTANCE is returned because the Kotlin function type needs a value even though the
        // call produces none.
        return Unit.INSTANCE;
    }
}
