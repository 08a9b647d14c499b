/*
 * Holds a regular expression for intercepting URLs; it is built on first access, with no
 * synchronization because of LazyThreadSafetyMode.NONE.
 */
package com.yandex.browser.config;

import kotlin.LazyKt;

public abstract class SectionsTabUrlHelper {

    public static final Object interceptUrlRegexp$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
            new SectionsTabUrlHelper$SectionsUrlRegexp());
}
