package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Owns the slab for the auth SDK sloth screen, together with the dependencies factory and the wish
 * consumer it was given. The slab is built lazily, the first time slab$delegate.getValue() is
 * called (for example by AuthSdkSlothUi.getSlab), and that same instance is returned on every
 * later call.
 */
public final class AuthSdkSlothSlabProvider {
    public final Lazy slab$delegate;
    public final SlothUiDependenciesFactory dependenciesFactory;
    public final StandaloneWishConsumer wishConsumer;

    public AuthSdkSlothSlabProvider(
            SlothUiDependenciesFactory slothUiDependenciesFactory,
            StandaloneWishConsumer standaloneWishConsumer
    ) {
        this.dependenciesFactory = slothUiDependenciesFactory;
        this.wishConsumer = standaloneWishConsumer;
        // kotlin.lazy runs the initializer at most once and caches its result. Nothing is built
        // here; the provider passes itself to the initializer, so its fields are already set when
        // the initializer runs.
        this.slab$delegate = LazyKt.lazy(new SlothWebScreenLambda2(this, 11));
    }
}
