/*
 * Owns the user menu slab, the dependencies factory, the UI settings and the wish consumer it was
 * given. UserMenuActivityUi reads baseSlothUiSettings to build its zero page.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.internal.ui.bouncer.sloth.BaseSlothUiSettings;
import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class UserMenuSlothSlabProvider {
    public final BaseSlothUiSettings baseSlothUiSettings;
    public final UserMenuSlothDependenciesFactory dependenciesFactory;
    public final Lazy slab$delegate;
    public final UserMenuWishConsumer wishConsumer;

    public UserMenuSlothSlabProvider(UserMenuSlothDependenciesFactory userMenuSlothDependenciesFactory, BaseSlothUiSettings baseSlothUiSettings, UserMenuWishConsumer userMenuWishConsumer) {
        this.dependenciesFactory = userMenuSlothDependenciesFactory;
        this.baseSlothUiSettings = baseSlothUiSettings;
        this.wishConsumer = userMenuWishConsumer;
        // The slab is built once, on the first slab$delegate.getValue(), and cached after that.
        // The provider passes itself to the initializer, so all of its fields are set before the
        // initializer can run.
        this.slab$delegate = LazyKt.lazy(new SlothWebScreenLambda2(this, 13));
    }
}
