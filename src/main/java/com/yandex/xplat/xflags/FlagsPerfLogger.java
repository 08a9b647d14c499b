/*
 * Contract for tracing a settable promise, returning a Kromise in its place.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.Kromise;
import com.yandex.xplat.common.SettablePromise;

public interface FlagsPerfLogger {
    Kromise traceExecution(SettablePromise settablePromise);
}
