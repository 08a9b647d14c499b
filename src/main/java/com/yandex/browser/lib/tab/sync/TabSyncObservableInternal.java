/*
 * Holds whether tab sync has started: a mutable live value starting at false, exposed read-only as
 * tabSyncStarted.
 */
package com.yandex.browser.lib.tab.sync;

import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

public final class TabSyncObservableInternal {
    public final SafeLiveData _tabSyncStarted = new SafeLiveData(Boolean.FALSE);
    public final SafeImmutableLiveData tabSyncStarted = _tabSyncStarted.toImmutable();
}
