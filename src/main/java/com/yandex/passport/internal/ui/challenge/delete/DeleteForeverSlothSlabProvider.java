/*
 * Holds what is needed to build the delete-forever Sloth slab: the UI dependencies factory, the
 * base Sloth UI settings, a standalone wish consumer and the web view settings. The slab itself
 * sits behind slabDelegate, which DeleteForeverSlothUi reads as its SlothSlab.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.bouncer.sloth.BaseSlothUiSettings;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;
import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DeleteForeverSlothSlabProvider {
    public final BaseSlothUiSettings baseSlothUiSettings;
    public final SlothUiDependenciesFactory dependenciesFactory;
    public final Lazy slabDelegate;
    public final SlothWebViewSettings slothWebViewSettings;
    public final StandaloneWishConsumer wishConsumer;

    public DeleteForeverSlothSlabProvider(SlothUiDependenciesFactory slothUiDependenciesFactory, BaseSlothUiSettings baseSlothUiSettings, StandaloneWishConsumer standaloneWishConsumer, SlothWebViewSettings slothWebViewSettings) {
        this.dependenciesFactory = slothUiDependenciesFactory;
        this.baseSlothUiSettings = baseSlothUiSettings;
        this.wishConsumer = standaloneWishConsumer;
        this.slothWebViewSettings = slothWebViewSettings;
        // Nothing is built in the constructor. The initializer receives this provider and runs on
        // the first getValue, and kotlin's lazy, in its default synchronized mode, computes it
        // only once.
        this.slabDelegate = LazyKt.lazy(new SlothWebScreenLambda2(this, 4));
    }
}
