/*
 * Returns a new TokenBaseConfigEditor on every get() call; nothing is cached between calls.
 */
package com.yandex.pay.token.di.sdk;

import dagger.internal.Factory;

public final class SdkModule_Companion_ProvideBaseConfigEditorFactory implements Factory {
    @Override
    public final Object get() {
        return new TokenBaseConfigEditor();
    }
}
