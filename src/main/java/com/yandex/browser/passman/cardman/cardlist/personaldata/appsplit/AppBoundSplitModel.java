/*
 * Bundles the report manager and the URL opener that each AppBoundSplitModelAction gets from the
 * adapter, so all actions for a row share them.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit;

import com.yandex.browser.passman.PassmanUrlOpenerImpl;
import com.yandex.browser.report.GalleryReportManager;

public final class AppBoundSplitModel {
    public final GalleryReportManager reportManager;
    public final PassmanUrlOpenerImpl passmanUrlOpener;

    public AppBoundSplitModel(GalleryReportManager reportManager, PassmanUrlOpenerImpl passmanUrlOpener) {
        this.reportManager = reportManager;
        this.passmanUrlOpener = passmanUrlOpener;
    }
}
