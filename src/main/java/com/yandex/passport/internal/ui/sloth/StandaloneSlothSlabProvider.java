/*
 * Keeps the dependencies factory, wish consumer and UI settings used to build a slab, creating the
 * slab lazily.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class StandaloneSlothSlabProvider {
    public final SlothUiDependenciesFactory dependenciesFactory;
    public final Lazy slabLazy;
    public final SlothUiSettings slothUiSettings;
    public final StandaloneWishConsumer wishConsumer;

    public StandaloneSlothSlabProvider(SlothUiDependenciesFactory slothUiDependenciesFactory, StandaloneWishConsumer standaloneWishConsumer, SlothUiSettings slothUiSettings) {
        this.dependenciesFactory = slothUiDependenciesFactory;
        this.wishConsumer = standaloneWishConsumer;
        this.slothUiSettings = slothUiSettings;
        // The initializer runs on the first getValue() and its result is reused afterwards;
        // Kotlin's default lazy is synchronized, so concurrent first reads build it once.
        this.slabLazy = LazyKt.lazy(new SlothWebScreenLambda2(this, 9));
    }
}
