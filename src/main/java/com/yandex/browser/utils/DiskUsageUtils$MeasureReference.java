/*
 * Handle to a running measurement with cancel; EMPTY is returned when no data types were
 * requested.
 */
package com.yandex.browser.utils;

import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;

public interface DiskUsageUtils$MeasureReference {
    void cancel();

    DivParsingEnvironment$$ExternalSyntheticLambda0 EMPTY = new DivParsingEnvironment$$ExternalSyntheticLambda0(6);
}
