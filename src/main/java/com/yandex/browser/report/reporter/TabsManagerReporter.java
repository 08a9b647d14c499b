/*
 * Holds a single public mutable string field that starts as null.
 */
package com.yandex.browser.report.reporter;

public final class TabsManagerReporter {
    public String mTabsManagerOpenedSource;
}
