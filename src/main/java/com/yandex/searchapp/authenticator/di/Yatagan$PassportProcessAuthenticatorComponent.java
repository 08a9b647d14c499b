/*
 * Component that only holds the Context it was created with.
 */
package com.yandex.searchapp.authenticator.di;

import android.content.Context;

public final class Yatagan$PassportProcessAuthenticatorComponent {
    public final Context mBindContext;

    public Yatagan$PassportProcessAuthenticatorComponent(Context context) {
        this.mBindContext = context;
    }
}
