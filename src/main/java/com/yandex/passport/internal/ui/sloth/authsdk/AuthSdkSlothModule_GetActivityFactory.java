/*
 * Dagger factory that hands out values stored on an AuthSdkSlothModule. One class serves two
 * bindings, chosen by $r8$classId. Id 0 returns the module's activity. Any other id returns the
 * module's SlothParams after a checkNotNullFromProvides call.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.sloth.data.SlothParams;

import dagger.internal.Factory;

public final class AuthSdkSlothModule_GetActivityFactory implements Factory {
    public final int $r8$classId;
    public final AuthSdkSlothModule module;

    public AuthSdkSlothModule_GetActivityFactory(AuthSdkSlothModule authSdkSlothModule, int i) {
        this.$r8$classId = i;
        this.module = authSdkSlothModule;
    }

    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return this.module.authSdkSlothActivity;
            default:
                SlothParams slothParams = this.module.parameters;
                UtilsKt.checkNotNullFromProvides(slothParams);
                return slothParams;
        }
    }
}
