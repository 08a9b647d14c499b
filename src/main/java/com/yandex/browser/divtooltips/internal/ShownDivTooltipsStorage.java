/*
 * Gives access to the shared preferences that record shown tooltip ids. They are built on first
 * read, with no thread synchronization.
 */
package com.yandex.browser.divtooltips.internal;

import android.app.Application;


import kotlin.LazyKt;

public final class ShownDivTooltipsStorage {
    public final Application context;
    public final Object preferences$delegate;

    public ShownDivTooltipsStorage(Application application) {
        this.context = application;
        this.preferences$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ShownDivTooltipsStorage$Preferences(this));
    }
}
