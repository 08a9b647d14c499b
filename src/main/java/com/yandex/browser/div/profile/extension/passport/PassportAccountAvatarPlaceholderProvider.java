/*
 * Decides which drawable to show for an account avatar: the account's own picture, a child
 * placeholder, or the default placeholder. Placeholders come from lazy values built with
 * PassportAccountAvatarDrawableSupplier, so each resource is loaded on first use and reused after
 * that.
 */
package com.yandex.browser.div.profile.extension.passport;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.yandex.browser.config.di.CompositeConditions;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PassportAccountAvatarPlaceholderProvider {
    public final Application application;
    /**
     * Holds a kotlin Lazy of Drawable, typed as Object and cast back on each read. Its initializer
     * is the supplier with variant 1.
     */
    public final Object avatarPlaceholder$delegate;
    /**
     * Holds a kotlin Lazy of Drawable, typed as Object. Its initializer is the supplier with
     * variant 0.
     */
    public final Object childPlaceholder$delegate;

    public PassportAccountAvatarPlaceholderProvider(Application application) {
        this.application = application;
        this.childPlaceholder$delegate = LazyKt.lazy(
                3,
                new PassportAccountAvatarDrawableSupplier(this, 0)
        );
        this.avatarPlaceholder$delegate = LazyKt.lazy(
                3,
                new PassportAccountAvatarDrawableSupplier(this, 1)
        );
        LazyKt.lazy(
                3,
                new PassportAccountAvatarDrawableSupplier(this, 2)
        );
        LazyKt.lazy(
                3,
                new PassportAccountAvatarDrawableSupplier(this, 3)
        );
    }

    /**
     * The checks run in order and the first match wins. child=true with profile login disabled
     * gives the child placeholder. child=true and kidMode=true with login enabled also gives it.
     * child=false, kidMode=false with a non-null avatar returns that avatar. kidMode=true with
     * child=false gives the default placeholder even when an avatar is passed, as does a null
     * avatar.
     */
    public final Drawable getAvatarOrPlaceholder(boolean child, boolean kidMode, Drawable avatar) {
        Object childPlaceholder = this.childPlaceholder$delegate;
        if (child && !CompositeConditions.isProfileLoginEnabled()) {
            return (Drawable) ((Lazy) childPlaceholder).getValue();
        }
        if (kidMode) {
            CompositeConditions.isKidModeEnabled();
            if (child) {
                return (Drawable) ((Lazy) childPlaceholder).getValue();
            }
        }
        if (!kidMode && avatar != null) {
            return avatar;
        }
        return getDefaultPlaceholder();
    }

    /**
     * The first call loads the drawable through the supplier, and later calls return that same
     * instance.
     */
    public final Drawable getDefaultPlaceholder() {
        return (Drawable) ((Lazy) this.avatarPlaceholder$delegate).getValue();
    }
}
