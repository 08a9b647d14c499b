/*
 * Lazily loads one of four avatar-related drawables from the provider's application context,
 * chosen by the variant number fixed at construction. Each instance serves as the initializer of
 * one lazy value in PassportAccountAvatarPlaceholderProvider, so invoke runs when that lazy value
 * is first read.
 */
package com.yandex.browser.div.profile.extension.passport;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Implemented as a Kotlin Function0 so that an instance can be handed directly to LazyKt.lazy as
 * the value initializer.
 */
public final class PassportAccountAvatarDrawableSupplier implements Function0 {
    // 0: child avatar, 1: avatar placeholder, 2: light icon background, other: dark icon background
    public final int variant;
    /**
     * Only its application field is read, as the Context that resolves every drawable resource.
     */
    public final PassportAccountAvatarPlaceholderProvider provider;

    public PassportAccountAvatarDrawableSupplier(
            PassportAccountAvatarPlaceholderProvider provider,
            int i
    ) {
        this.variant = i;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        PassportAccountAvatarPlaceholderProvider passportAccountAvatarPlaceholderProvider = this.provider;
        switch (i) {
            case 0:
                Drawable drawable = passportAccountAvatarPlaceholderProvider.application.getDrawable(R.drawable.child_avatar);
                if (drawable == null) {
                    mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                    drawable = null;
                }
                return drawable;
            case 1:
                Context application = passportAccountAvatarPlaceholderProvider.application;
                // For the placeholder variant, the resource depends on a global condition checked
                // each time invoke runs. For example, variant 1 with profile login enabled loads
                // profile_login_user_avatar_placeholder_searchapp; with it disabled, it loads
                // avatar_placeholder.
                boolean profileLoginEnabled = CompositeConditions.isProfileLoginEnabled();
                Config.isBrowser();
                Drawable drawable2 = application.getDrawable(profileLoginEnabled
                        ? R.drawable.profile_login_user_avatar_placeholder_searchapp
                        : R.drawable.avatar_placeholder);
                if (drawable2 == null) {
                    mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                    drawable2 = null;
                }
                return drawable2;
            case 2:
                Drawable drawable3 = passportAccountAvatarPlaceholderProvider.application.getDrawable(R.drawable.avatar_icon_background_light);
                if (drawable3 == null) {
                    mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                    drawable3 = null;
                }
                return drawable3;
            // Any variant other than 0, 1 or 2 lands here. For example, the provider's variant 3
            // loads avatar_icon_background_dark.
            default:
                Drawable drawable4 = passportAccountAvatarPlaceholderProvider.application.getDrawable(R.drawable.avatar_icon_background_dark);
                if (drawable4 == null) {
                    mx$$ExternalSyntheticLambda0.m$2("Required value was null.");
                    drawable4 = null;
                }
                return drawable4;
        }
    }
}
