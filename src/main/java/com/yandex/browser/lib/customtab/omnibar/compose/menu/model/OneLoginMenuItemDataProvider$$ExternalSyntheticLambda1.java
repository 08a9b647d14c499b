/*
 * Compose content lambda for the sign-in menu row. It passes a captured flag and int to
 * SignInMenuItemView, or skips the group when shouldExecute declines.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.core.view.ViewGroupKtApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneLoginMenuItemDataProvider$$ExternalSyntheticLambda1 implements Function2 {
    public final boolean f$0;
    public final int f$1;

    public OneLoginMenuItemDataProvider$$ExternalSyntheticLambda1(boolean flag, int value) {
        this.f$0 = flag;
        this.f$1 = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The argument order differs from the capture order: the int f$1 goes first and the
            // flag f$0 last, with 0 and null in between.
            ViewGroupKtApp.SignInMenuItemView(this.f$1, 0, composerImpl, null, this.f$0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
