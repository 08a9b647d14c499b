/*
 * Holds the shared criteria list that the zero-tabs controller checks before acting.
 */
package com.yandex.browser.zerotab;

import org.chromium.base.ObserverList;

public final class ZeroTabsControllerState {
    public ObserverList mCriteria;
}
