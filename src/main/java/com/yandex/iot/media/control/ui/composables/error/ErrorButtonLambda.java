/*
 * One lambda class re-runs one of six text-and-click composables, picked by classId: error button,
 * accessory sheet copy button, accessory sheet text button, clickable warning text, bottom sheet
 * title or logout delete button. Each receives the same captured text, modifier and onClick in
 * that order, plus the Composer supplied when it is invoked. The three constructors differ only in
 * argument order and in how classId is set.
 */
package com.yandex.iot.media.control.ui.composables.error;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.alice.quark.impl.InitErrors$StartError;
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt;
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt;
import com.yandex.chatlist.presentation.common.views.bottomsheet.BottomSheetTitleKt;
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutDeleteButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorButtonLambda implements Function2 {
    public final int classId;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final String $text;

    /**
     * Takes classId from the caller, so it is the only way to reach classId 2, 3, 4 or the default
     * branch; the changed argument is not stored.
     */
    public ErrorButtonLambda(String text, Function0 onClick, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        $text = text;
        $onClick = onClick;
        $modifier = modifier;
    }

    /**
     * Fixes classId to 1, so invoke takes the AccessorySheetCopyButton branch.
     */
    public ErrorButtonLambda(Function0 onClick, String text, Modifier modifier, int changed) {
        classId = 1;
        $onClick = onClick;
        $text = text;
        $modifier = modifier;
    }

    /**
     * Fixes classId to 0, so invoke takes the ErrorButton branch.
     */
    public ErrorButtonLambda(Modifier modifier, String text, Function0 onClick, int changed) {
        classId = 0;
        $modifier = modifier;
        $text = text;
        $onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return this.invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Unit invoke(Composer composer, int changed) {
        // classId selects which composable this lambda re-invokes
        switch (classId) {
            case 0: {
                InitErrors$StartError.ErrorButton($text, $modifier, $onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                AccessorySheetHeaderKt.AccessorySheetCopyButton($text, $modifier, $onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                AccessorySheetHeaderKt.AccessorySheetTextButton($text, $modifier, $onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                WarningsKt.WarningClickableText($text, $modifier, $onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Unlike the other branches, this one passes 433 to updateChangedFlags instead of
                // 1.
                BottomSheetTitleKt.BottomSheetTitle($text, $modifier, $onClick, composer, AnchoredGroupPathApp.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
            // Covers classId 5 and any other value outside 0 to 4, such as -1.
            default: {
                LogoutDeleteButtonKt.LogoutDeleteButton($text, $modifier, $onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
