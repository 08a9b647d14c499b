/*
 * Immutable pair of a reporter and an integer class id, both fixed at construction.
 */
package com.yandex.browser.flexntp;

import io.appmetrica.analytics.impl.Ok;

public final class AppMetricaFacadeImpl {
    public final int $r8$classId;
    public final Ok reporter;

    public AppMetricaFacadeImpl(Ok reporter, int classId) {
        this.$r8$classId = classId;
        this.reporter = reporter;
    }
}
