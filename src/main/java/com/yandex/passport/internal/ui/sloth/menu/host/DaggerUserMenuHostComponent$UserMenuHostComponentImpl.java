/*
 * Exposes one mutable Dagger Provider field and holds no other state.
 */
package com.yandex.passport.internal.ui.sloth.menu.host;

import dagger.internal.Provider;

public final class DaggerUserMenuHostComponent$UserMenuHostComponentImpl {
    public Provider userMenuHostCommandProvider;
}
