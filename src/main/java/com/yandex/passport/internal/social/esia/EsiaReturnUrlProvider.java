/*
 * Holds an Android Context given at construction in a public final field.
 */
package com.yandex.passport.internal.social.esia;

import android.content.Context;

public final class EsiaReturnUrlProvider {
    public final Context context;

    public EsiaReturnUrlProvider(Context context) {
        this.context = context;
    }

}
