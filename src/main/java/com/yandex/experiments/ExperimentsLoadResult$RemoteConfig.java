package com.yandex.experiments;

import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.iot.js.AbstractJsHandler;

/**
 * Passes the owner and 27 to AbstractJsHandler; only adds futureVersionAvailable.
 */
public final class ExperimentsLoadResult$RemoteConfig extends AbstractJsHandler {
    public final boolean futureVersionAvailable;

    public ExperimentsLoadResult$RemoteConfig(SyncManagerImpl$1 owner, boolean futureVersionAvailable) {
        super(owner, 27);
        this.futureVersionAvailable = futureVersionAvailable;
    }
}
