/*
 * Restart lambda that re-invokes one of three composables with captured arguments: an error view
 * for id 0, a URL title for id 1, and a card button otherwise. $payload and $callback are typed by
 * id, so each branch casts them, and a mismatched pairing fails with ClassCastException. The first
 * two branches set the lowest changed-flag bit before forwarding. The card-button branch instead
 * passes $$changed as its own argument along with a fresh flag value.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.slf4j.helpers.Util;

import ru.yandex.searchplugin.smartcamera.attachoptions.ui.AttachmentOptionsModalBottomSheetKt;

public final class FeedbackFormStatusComposable implements Function2 {
    public final int $$changed;
    // Selects which composable invoke() calls.
    public final int lambdaId;
    public final String $text;
    // A message string or a Modifier, depending on lambdaId.
    public final Object $payload;
    public final Function $callback;

    /**
     * General constructor; lambdaId decides how $payload and $callback are later cast.
     */
    public FeedbackFormStatusComposable(String str, Object obj, Function function, int i, int i2) {
        this.lambdaId = i2;
        this.$text = str;
        this.$payload = obj;
        this.$callback = function;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                String message = (String) this.$payload;
                Function0 function0 = (Function0) this.$callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit (for example, a $$changed of 4 becomes 5) before
                // the flags are normalized for the nested call.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
                SnackbarViewKt.ErrorView(this.$text, message, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.$payload;
                Function1 function1 = (Function1) this.$callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1);
                Util.ExternalLinksTopControlUrlTitle(this.$text, modifier, function1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = (Modifier) this.$payload;
                Function0 function02 = (Function0) this.$callback;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(1);
                // Here $$changed goes in as a plain argument, and the flags are built from 1
                // alone.
                AttachmentOptionsModalBottomSheetKt.CardButton(this.$text, function02, modifier2, composer3, this.$$changed, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Card-button constructor: lambdaId is fixed at 2, so its instances always take the default
     * branch, and i2 is not stored.
     */
    public FeedbackFormStatusComposable(String str, Function0 function0, Modifier modifier, int i, int i2) {
        this.lambdaId = 2;
        this.$$changed = i;
        this.$text = str;
        this.$payload = modifier;
        this.$callback = function0;
    }
}
