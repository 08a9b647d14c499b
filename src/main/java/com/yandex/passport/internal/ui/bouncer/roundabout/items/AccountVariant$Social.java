package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class AccountVariant$Social implements AccountVariant {
    public final int provider;

    public AccountVariant$Social(int provider) {
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountVariant$Social)) {
            return false;
        }
        return this.provider == ((AccountVariant$Social) obj).provider;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on provider, matching equals, which compares nothing else.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.provider);
    }

    @Override
    public final String toString() {
        // Provider values 1 to 7 map to names; any other value prints as "null".
        return new StringBuilder("Social(provider=").append(this.provider != 1 ? this.provider != 2 ? this.provider != 3 ? this.provider != 4 ? this.provider != 5 ? this.provider != 6 ? this.provider != 7 ? "null" : "ESIA" : "GOOGLE" : "MAILRU" : "ODNOKLASSNIKI" : "TWITTER" : "FACEBOOK" : "VKONTAKTE").append(')').toString();
    }
}
