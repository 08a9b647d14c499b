/*
 * Wraps a Drawable as a user avatar value. Equality, hashing and the text form all come from that
 * drawable.
 */
package com.yandex.pay.base.core.models.user;

import android.graphics.drawable.Drawable;

public final class UserAvatar {
    public final Drawable image;

    public UserAvatar(Drawable drawable) {
        this.image = drawable;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the two drawables with their own equals. A null image throws
        // NullPointerException here and in hashCode.
        return (obj instanceof UserAvatar) && this.image.equals(((UserAvatar) obj).image);
    }

    @Override
    public final int hashCode() {
        return this.image.hashCode();
    }

    @Override
    public final String toString() {
        return "UserAvatar(image=" + this.image + ')';
    }
}
