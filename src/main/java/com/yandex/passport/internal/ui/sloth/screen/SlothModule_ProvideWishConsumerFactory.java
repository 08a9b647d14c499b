/*
 * Dagger factory in which the class id selects between two provisions from one wrapped provider.
 * Id 0 returns the SlothScreenWishConsumer unchanged, and any other id returns the interactor
 * field of a SlothSession.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.SlothSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlothModule_ProvideWishConsumerFactory implements Factory {
    public final int $r8$classId;
    public final Provider implProvider;
    public final SlothModule module;

    public SlothModule_ProvideWishConsumerFactory(SlothModule slothModule, Provider provider, int i4) {
        this.$r8$classId = i4;
        this.module = slothModule;
        this.implProvider = provider;
    }

    @Override
    public final Object get() {
        int i4 = this.$r8$classId;
        switch (i4) {
            case 0:
                SlothScreenWishConsumer slothScreenWishConsumer = (SlothScreenWishConsumer) this.implProvider.get();
                this.module.getClass();
                return slothScreenWishConsumer;
            default:
                // The provider must yield a SlothSession for this branch, otherwise the cast
                // throws ClassCastException.
                SlothSession slothSession = (SlothSession) this.implProvider.get();
                this.module.getClass();
                return slothSession.interactor;
        }
    }
}
