package com.yandex.browser.cleardata.service;

import com.yandex.browser.utils.DiskUsageUtils;

/**
 * What a preferences sizes request handler is built from: the service and the disk usage utils.
 * The service component keeps one, made on the first sizes request.
 */
public final class PreferencesSizesDeps {
    public final ClearDataService service;
    public final DiskUsageUtils diskUsageUtils;

    public PreferencesSizesDeps(ClearDataService service, DiskUsageUtils diskUsageUtils) {
        this.service = service;
        this.diskUsageUtils = diskUsageUtils;
    }
}
