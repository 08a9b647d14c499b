/*
 * One restart lambda shared by six composables that all take a string, a Modifier, the composer
 * and changed flags. classId picks the composable. Values 0 to 4 each have their own case, and any
 * other value falls through to the partial-sync warning. invoke() rebuilds the flags from the
 * stored changed value and re-calls the chosen composable, so one class covers all six call sites.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.addressbar;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleAppKt;
import androidx.core.os.OutcomeReceiverKtApp;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt;

import io.ktor.http.QueryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UrlViewLambda implements Function2 {
    public final int classId;
    public final String text;
    public final Modifier modifier;
    /**
     * The changed flags captured from the first composition. Every branch ORs in bit 1 before
     * passing them through updateChangedFlags.
     */
    public final int changed;

    public UrlViewLambda(String text, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only checked for null above. The flags always come from the stored changed
        // value, never from the argument.
        switch (this.classId) {
            case 0:
                // For example, a stored changed of 6 becomes 7 after the OR, and that value goes
                // to updateChangedFlags.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
                OutcomeReceiverKtApp.UrlView(this.text, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
                QueryAppKt.PasswordGeneratorPopupText(this.text, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
                QueryAppKt.PasswordGeneratorPopupPassword(this.text, this.modifier, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
                BundleAppKt.TitleView(this.text, this.modifier, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
                CommonKt.AntiAdBackMenuItemTextView(this.text, this.modifier, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            // Reached for classId 5 and for any other value outside 0 to 4, so a mistyped id
            // silently renders this warning.
            default:
                int updateChangedFlags6 = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
                WarningsKt.PartialSyncWarning(this.text, this.modifier, composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
