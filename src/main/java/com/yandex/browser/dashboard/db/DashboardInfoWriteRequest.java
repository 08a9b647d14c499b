package com.yandex.browser.dashboard.db;

import java.util.List;

/**
 * One dashboard database write: the hosts and the URLs to store, in that order. Once kind 14 of
 * com.yandex.alice.reminders.sync.PayloadRetriever (hostInfos in vinsDirectiveKind, urlInfos in
 * logger).
 */
public final class DashboardInfoWriteRequest {
    public final List<DashboardInfoWriteRequest$HostInfo> hostInfos;
    public final List<DashboardInfoWriteRequest$UrlInfo> urlInfos;

    public DashboardInfoWriteRequest(List<DashboardInfoWriteRequest$HostInfo> hostInfos, List<DashboardInfoWriteRequest$UrlInfo> urlInfos) {
        this.hostInfos = hostInfos;
        this.urlInfos = urlInfos;
    }
}
