/*
 * A Function2 that stores the arguments of AccessorySheetTextSuggestion together with its changed
 * flags and defaults mask, and on invoke repeats that call with the supplied Composer. A classId
 * fixed at construction picks the switch branch. Both branches do the same work, so the call is
 * identical for any classId. The Integer argument is only type-checked and does not affect the
 * call.
 */
package com.yandex.browser.autofill.accessorysheet.content.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccessorySheetTextSuggestionKt$$ExternalSyntheticLambda0 implements Function2 {

    public final int classId;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String secondaryText;
    public final Function0 onSecondaryClick;
    public final FontFamily fontFamily;
    public final Function2 content;
    /**
     * Stored unmodified; bit 1 is added only at invoke time, so each invocation starts from the
     * same stored value.
     */
    public final int changedFlags;
    /**
     * Forwarded untouched as the last argument of the call.
     */
    public final int defaultsMask;

    public AccessorySheetTextSuggestionKt$$ExternalSyntheticLambda0(String text, Function0 onClick, Modifier modifier,
                                                             String secondaryText, Function0 onSecondaryClick,
                                                             FontFamily fontFamily,
                                                             Function2 content,
                                                             int changedFlags, int defaultsMask,
                                                             int classId) {
        this.classId = classId;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.secondaryText = secondaryText;
        this.onSecondaryClick = onSecondaryClick;
        this.fontFamily = fontFamily;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        String text;
        Function0 onClick;
        Modifier modifier;
        String secondaryText;
        Function0 onSecondaryClick;
        FontFamily fontFamily;
        Function2 content;
        int changedFlags;
        int defaultsMask;
        int updatedFlags;

        // Case 0 and the default branch run the same steps, so a change to one must be copied to
        // the other to keep every classId behaving alike.
        switch (classId) {
            case 0:
                // The first argument must be a Composer; anything else throws ClassCastException
                // before any field is read.
                composer = (Composer) p0;
                ((Integer) p1).getClass();


                text = this.text;
                onClick = this.onClick;
                modifier = this.modifier;
                secondaryText = this.secondaryText;
                onSecondaryClick = this.onSecondaryClick;
                fontFamily = this.fontFamily;
                content = this.content;
                changedFlags = this.changedFlags;
                defaultsMask = this.defaultsMask;
                // Bit 1 is set before updateChangedFlags: stored flags 6 become 7, while 7 stays 7
                // because the bit is already set.
                updatedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1);
                // Arguments follow the constructor's order, with the composer inserted between
                // content and the flags.
                AccessorySheetHeaderKt.AccessorySheetTextSuggestion(text, onClick, modifier, secondaryText, onSecondaryClick, fontFamily,
                        content, composer, updatedFlags, defaultsMask);
                return Unit.INSTANCE;
            default:
                composer = (Composer) p0;
                ((Integer) p1).getClass();

                text = this.text;
                onClick = this.onClick;
                modifier = this.modifier;
                secondaryText = this.secondaryText;
                onSecondaryClick = this.onSecondaryClick;
                fontFamily = this.fontFamily;
                content = this.content;
                changedFlags = this.changedFlags;
                defaultsMask = this.defaultsMask;
                updatedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags | 1);
                AccessorySheetHeaderKt.AccessorySheetTextSuggestion(text, onClick, modifier, secondaryText, onSecondaryClick, fontFamily,
                        content, composer, updatedFlags, defaultsMask);
                return Unit.INSTANCE;
        }
    }
}
