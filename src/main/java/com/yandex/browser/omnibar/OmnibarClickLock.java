/*
 * Holds a mutable set of OmnibarClickLockSource values, empty at construction.
 */
package com.yandex.browser.omnibar;

import java.util.EnumSet;

public final class OmnibarClickLock {
    public final EnumSet mLocks = EnumSet.noneOf(OmnibarClickLockSource.class);
}
