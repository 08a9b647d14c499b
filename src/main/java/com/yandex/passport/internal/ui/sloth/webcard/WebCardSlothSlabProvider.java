/*
 * Keeps the dependencies factory, wish consumer and UI settings passed to its constructor, and
 * holds the slab in a Kotlin Lazy whose initializer runs on the first read of its value.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class WebCardSlothSlabProvider {
    public final SlothUiDependenciesFactory dependenciesFactory;
    public final Lazy slab$delegate;
    public final SlothUiSettings slothUiSettings;
    public final StandaloneWishConsumer wishConsumer;

    public WebCardSlothSlabProvider(SlothUiDependenciesFactory slothUiDependenciesFactory, StandaloneWishConsumer standaloneWishConsumer, SlothUiSettings slothUiSettings) {
        this.dependenciesFactory = slothUiDependenciesFactory;
        this.wishConsumer = standaloneWishConsumer;
        this.slothUiSettings = slothUiSettings;
        // The initializer is a SlothWebScreenLambda2 given this instance and 17. All three fields
        // are assigned above this line, so they are already set by the time the lambda can first
        // run.
        this.slab$delegate = LazyKt.lazy(new SlothWebScreenLambda2(this, 17));
    }
}
