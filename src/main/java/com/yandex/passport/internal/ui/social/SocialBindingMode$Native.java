package com.yandex.passport.internal.ui.social;

import android.content.Intent;

/**
 * Нативным способ привязки
 */
public final class SocialBindingMode$Native extends SocialBindingMode {
    public final Intent nativeSocialIntent;

    public SocialBindingMode$Native(Intent nativeSocialIntent) {
        this.nativeSocialIntent = nativeSocialIntent;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SocialBindingMode$Native)) return false;
        SocialBindingMode$Native other = (SocialBindingMode$Native) object;
        // Equality and hash follow the wrapped intent, so it must be non-null: equals and hashCode
        // both dereference it.
        return nativeSocialIntent.equals(other.nativeSocialIntent);
    }

    @Override
    public int hashCode() {
        return nativeSocialIntent.hashCode();
    }

    @Override
    public String toString() {
        return "Native(nativeSocialIntent=" + nativeSocialIntent + ")";
    }
}
