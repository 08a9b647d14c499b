/*
 * Holds per-tab data; tryReport skips reporting a URL equal to urlReportedOnHide.
 */
package com.yandex.browser.subresource;

public final class AdHideWithAntishockCounterReportHelper$TabCounterReportInfo {
    public String urlReportedOnHide;
}
