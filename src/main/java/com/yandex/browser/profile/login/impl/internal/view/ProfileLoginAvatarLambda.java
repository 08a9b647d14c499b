/*
 * Captures every argument of InitErrors.StartError.ProfileLoginAvatar_C6pEZT4 so that invoking it
 * with a composer repeats that call with the same values. The stored changed flags get bit 0 set
 * before AnchoredGroupPathApp.updateChangedFlags, the defaults mask passes through unchanged, and
 * the changed argument given to invoke is only type-checked.
 */
package com.yandex.browser.profile.login.impl.internal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.yandex.alice.quark.impl.InitErrors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileLoginAvatarLambda implements Function2 {
    /**
     * Flags from the original call; invoke ORs in 1 before passing them on.
     */
    public final int $$changed;
    /**
     * Defaults mask handed back unchanged, so parameters defaulted in the first call stay
     * defaulted.
     */
    public final int $$default;
    public final AndroidImageBitmap $accountImage;
    public final boolean $isLoginProcessVisible;
    public final float $loginAdditionButtonHorizontalPadding;
    public final float $loginAdditionButtonVerticalPadding;
    public final int $loginAdditionText;
    public final long $loginAdditionTextColor;
    public final float $loginAvatarSize;
    public final float $loginAvatarSpacerSize;
    public final Modifier $modifier;

    public ProfileLoginAvatarLambda(AndroidImageBitmap accountImage, int loginAdditionText, float loginAvatarSize, float loginAvatarSpacerSize, boolean isLoginProcessVisible, Modifier modifier, float loginAdditionButtonHorizontalPadding, float loginAdditionButtonVerticalPadding, long loginAdditionTextColor, int changed, int defaults) {
        this.$accountImage = accountImage;
        this.$loginAdditionText = loginAdditionText;
        this.$loginAvatarSize = loginAvatarSize;
        this.$loginAvatarSpacerSize = loginAvatarSpacerSize;
        this.$isLoginProcessVisible = isLoginProcessVisible;
        this.$modifier = modifier;
        this.$loginAdditionButtonHorizontalPadding = loginAdditionButtonHorizontalPadding;
        this.$loginAdditionButtonVerticalPadding = loginAdditionButtonVerticalPadding;
        this.$loginAdditionTextColor = loginAdditionTextColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Locals are read in a different order from the call's parameters; only the argument order
        // in the call matters.
        boolean isLoginProcessVisible = this.$isLoginProcessVisible;
        AndroidImageBitmap accountImage = this.$accountImage;
        int loginAdditionText = this.$loginAdditionText;
        float loginAvatarSize = this.$loginAvatarSize;
        float loginAvatarSpacerSize = this.$loginAvatarSpacerSize;
        Modifier modifier = this.$modifier;
        float horizontalPadding = this.$loginAdditionButtonHorizontalPadding;
        float verticalPadding = this.$loginAdditionButtonVerticalPadding;
        long loginAdditionTextColor = this.$loginAdditionTextColor;
        ((Integer) changed).getClass();
        // isLoginProcessVisible is passed fifth, after the two size values, matching the
        // constructor's order rather than the order of the locals above.
        InitErrors.StartError.ProfileLoginAvatar_C6pEZT4(accountImage, loginAdditionText, loginAvatarSize, loginAvatarSpacerSize, isLoginProcessVisible, modifier, horizontalPadding, verticalPadding, loginAdditionTextColor, (Composer) composer, AnchoredGroupPathApp.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
