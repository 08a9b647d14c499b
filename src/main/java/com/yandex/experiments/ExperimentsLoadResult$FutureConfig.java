package com.yandex.experiments;

import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.iot.js.AbstractJsHandler;

/**
 * Passes the owner and 27 to AbstractJsHandler; only adds appConfigVersion.
 */
public final class ExperimentsLoadResult$FutureConfig extends AbstractJsHandler {
    public final String appConfigVersion;

    public ExperimentsLoadResult$FutureConfig(SyncManagerImpl$1 owner, String appConfigVersion) {
        super(owner, 27);
        this.appConfigVersion = appConfigVersion;
    }
}
