/*
 * Hands out one of the module's two values by integer id: 0 returns the activity, and any other id
 * returns the SlothParams.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.sloth.data.SlothParams;

import dagger.internal.Factory;

public final class StandaloneSlothModule_GetActivityFactory implements Factory {
    public final int classId;
    public final StandaloneSlothModule module;

    public StandaloneSlothModule_GetActivityFactory(StandaloneSlothModule standaloneSlothModule, int i) {
        this.classId = i;
        this.module = standaloneSlothModule;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.classId) {
            case 0:
                return this.module.standaloneSlothActivity;
            default:
                SlothParams slothParams = this.module.parameters;
                // The module already refuses a null SlothParams, so this check passes for any
                // module that finished construction.
                UtilsKt.checkNotNullFromProvides(slothParams);
                return slothParams;
        }
    }
}
