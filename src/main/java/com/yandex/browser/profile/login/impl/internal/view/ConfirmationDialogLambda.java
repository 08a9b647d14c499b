/*
 * Packs the arguments of one of three composable calls into a single Function2, so one class can
 * serve as the re-run closure for a confirmation dialog, a password search sheet or a password
 * accessory block. Each constructor fixes classId and spreads its arguments over the same eight
 * Object or Function slots. invoke() then casts those slots back to the types the chosen
 * composable expects and calls it with the composer. Cases 0 and 2 ignore invoke's second argument
 * and pass a fixed recomputed mask, while case 1 reads it to decide between composing and
 * skipping.
 */
package com.yandex.browser.profile.login.impl.internal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.yandex.browser.autofill.accessorysheet.passwords.search.ui.PasswordsSearchSheetKt;
import androidx.room.RoomDatabase$closeBarrier$1;

import com.evraro.slab.SlabSlot$$ExternalSyntheticLambda0;
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password;
import com.yandex.browser.autofill.accessorysheet.passwords.ui.PasswordAccessoryBlockKt;
import com.yandex.browser.base.utils.Functions$wrap$1;
import com.yandex.browser.base.utils.Vibrator$$ExternalSyntheticLambda0;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmationDialogLambda implements Function2 {
    // Selects which of the three composable calls invoke() makes.
    public final int classId;

    /**
     * The eight slots carry no fixed meaning: their contents depend on classId, for example title
     * is a String for 0, a Password for 2 and a Functions$wrap$1 for 1, so a cast in invoke() must
     * match the constructor that filled it.
     */
    public final Object title;
    public final Object text;
    public final Object confirmText;
    public final Object cancelText;
    public final Function confirmClicked;
    public final Function0 dismissClicked;
    public final Function confirmButtonColor;
    public final Object ownerRequestListener;

    /**
     * Sets classId 0, and the Modifier goes into the ownerRequestListener slot; the trailing int
     * is not stored.
     */
    public ConfirmationDialogLambda(String title, String text, String confirmText, String cancelText, Function0 confirmClicked, Function0 dismissClicked, Function0 confirmButtonColor, Modifier modifier, int i) {
        this.classId = 0;
        this.title = title;
        this.text = text;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmClicked = (Function) confirmClicked;
        this.dismissClicked = dismissClicked;
        this.confirmButtonColor = (Function) confirmButtonColor;
        this.ownerRequestListener = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // The changed value given to invoke() is not read here; a constant mask passed
                // through updateChangedFlags is forwarded instead.
                ConfirmationDialogKt.ConfirmationDialog((String) this.title, (String) this.text, (String) this.confirmText, (String) this.cancelText, (Function0) this.confirmClicked, this.dismissClicked, (Function0) this.confirmButtonColor, (Modifier) this.ownerRequestListener, (Composer) composer, AnchoredGroupPathApp.updateChangedFlags(12582913));
                return Unit.INSTANCE;
            case 1: {
                // In this case the second argument must be an Integer change mask, otherwise the
                // cast throws.
                int intValue = (Integer) changed;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skips the group when the composer reports nothing to recompose.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The second parameter is always null and the changed mask is 0; the slots are
                    // read in constructor order.
                    PasswordsSearchSheetKt.PasswordsSearchSheet((Functions$wrap$1) this.title, null, (SlabSlot$$ExternalSyntheticLambda0) this.text, (Functions$wrap$1) this.confirmText, (RoomDatabase$closeBarrier$1) this.cancelText, (Functions$wrap$1) this.confirmClicked, (Vibrator$$ExternalSyntheticLambda0) this.dismissClicked, (Functions$wrap$1) this.confirmButtonColor, (Functions$wrap$1) this.ownerRequestListener, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // The Modifier in ownerRequestListener is passed second, matching where the
                // classId 2 constructor stored it.
                PasswordAccessoryBlockKt.PasswordAccessoryBlock((Password) this.title, (Modifier) this.ownerRequestListener, (Function1) this.text, (Function1) this.confirmText, (Function0) this.cancelText, (Function0) this.confirmClicked, (Function0) this.dismissClicked, (Function0) this.confirmButtonColor, (Composer) composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets classId 2, storing the Modifier in ownerRequestListener and shifting the callbacks into
     * the text through confirmButtonColor slots; the trailing int is not stored.
     */
    public ConfirmationDialogLambda(Password password, Modifier modifier, Function1 passwordCallback, Function1 secondPasswordCallback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int i) {
        this.classId = 2;
        this.title = password;
        this.ownerRequestListener = modifier;
        this.text = passwordCallback;
        this.confirmText = secondPasswordCallback;
        this.cancelText = firstAction;
        this.confirmClicked = (Function) secondAction;
        this.dismissClicked = thirdAction;
        this.confirmButtonColor = (Function) fourthAction;
    }

    /**
     * Sets classId 1, and the eight arguments fill the eight slots in order, from title to
     * ownerRequestListener.
     */
    public ConfirmationDialogLambda(Functions$wrap$1 wrapped1, SlabSlot$$ExternalSyntheticLambda0 slabSlotCallback, Functions$wrap$1 wrapped2, RoomDatabase$closeBarrier$1 closeBarrier, Functions$wrap$1 wrapped3, Vibrator$$ExternalSyntheticLambda0 vibratorCallback, Functions$wrap$1 wrapped4, Functions$wrap$1 wrapped5) {
        this.classId = 1;
        this.title = wrapped1;
        this.text = slabSlotCallback;
        this.confirmText = wrapped2;
        this.cancelText = closeBarrier;
        this.confirmClicked = (Function) wrapped3;
        this.dismissClicked = vibratorCallback;
        this.confirmButtonColor = (Function) wrapped4;
        this.ownerRequestListener = wrapped5;
    }
}
