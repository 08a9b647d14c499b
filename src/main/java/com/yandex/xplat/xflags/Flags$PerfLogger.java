package com.yandex.xplat.xflags;

import com.yandex.xplat.common.Kromise;
import com.yandex.xplat.common.SettablePromise;

/**
 * The flags' performance logger. Moved, body unchanged, out of org.chromium.base.MultiFunctionAdapter
 * (kind 14, created only by Flags).
 */
public final class Flags$PerfLogger implements FlagsPerfLogger {
    /**
     * Returns the same promise, so callers observe it directly.
     */
    @Override
    public Kromise traceExecution(SettablePromise promise) {
        return promise;
    }
}
