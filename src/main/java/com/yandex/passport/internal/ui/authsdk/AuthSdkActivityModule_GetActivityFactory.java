/*
 * One factory class serves two bindings, chosen by the int given at construction: 0 returns the
 * module's activity, and any other value returns a new ProgressPropertiesImpl.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.properties.ProgressPropertiesImpl;

import dagger.internal.Factory;

public final class AuthSdkActivityModule_GetActivityFactory implements Factory {
    public final /* synthetic */ int $r8$classId;
    public final AuthSdkActivityModule module;

    public /* synthetic */ AuthSdkActivityModule_GetActivityFactory(AuthSdkActivityModule authSdkActivityModule, int i) {
        this.$r8$classId = i;
        this.module = authSdkActivityModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return this.module.authSdkActivity;
            default:
                // getClass here only forces a null check on module before the properties are
                // built.
                this.module.getClass();
                return new ProgressPropertiesImpl();
        }
    }
}
