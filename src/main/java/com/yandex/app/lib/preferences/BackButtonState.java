/*
 * Value type with no fields, so every instance equals every other; hashCode and toString are built
 * only from the fixed cross drawable and the enabled flag.
 */
package com.yandex.app.lib.preferences;

import com.yandex.yazeka.R;

/**
 * Back button state: always the toolbar cross drawable, always enabled.
 */
public final class BackButtonState {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackButtonState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the drawable id times 31 plus the hash of true, so every instance shares one
        // hash, consistent with equals.
        int result = Integer.hashCode(R.drawable.profile_login_change_user_toolbar_cross) * 31;
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        return "BackButtonState(drawableResId=2131235694, isEnabled=true)";
    }
}
