/*
 * Identifies one Activity instance as a screen token. The token keeps the activity's class and its
 * identity hash and gives the class name as the screen name. Two tokens are equal only when both
 * the class and the identity hash match, so tokens built at different times from the same activity
 * compare equal.
 */
package com.yandex.browser.report.mvi;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.yandex.pulse.mvi.ScreenToken;

public final class MviActivityToken implements ScreenToken {
    public final Class activityClass;
    public final int identity;

    public MviActivityToken(@NonNull Activity activity) {
        this.activityClass = activity.getClass();
        this.identity = System.identityHashCode(activity);
    }

    @NonNull
    @Override
    public final String getName() {
        return this.activityClass.getName();
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals;
        if (this == object) {
            equals = true;
        } else if (!(object instanceof MviActivityToken)) {
            equals = false;
        } else {
            MviActivityToken token = (MviActivityToken) object;
            equals = token.activityClass.equals(this.activityClass);
            if (equals) {
                equals = token.identity == this.identity;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // The identity hash alone serves as the hash code, and equal tokens always share it, which
        // keeps hashCode consistent with equals.
        return this.identity;
    }
}
