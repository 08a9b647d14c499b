/*
 * Holds the Context it was given and has no other behaviour.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

public final class SlothConnectionTypeImpl {
    public final Context context;

    public SlothConnectionTypeImpl(Context context) {
        this.context = context;
    }
}
