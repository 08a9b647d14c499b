/*
 * Implements the three tap actions of a split card as one Function0 whose classId selects the
 * behaviour. Each branch logs an event to the "main" reporter and then opens a URL read from an
 * ECOM_BROWSER config parameter. classId 0 logs chart_of_transactions and opens
 * wallet_split_payments_calendar_url. classId 1 logs purchases_management and opens
 * wallet_split_manage_url. Any other value logs "split help click" and opens
 * wallet_split_help_url.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.PassmanUrlOpenerImpl;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.report.ReportManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

final class AppBoundSplitModelAction implements Function0 {
    private final AppBoundSplitModel model;

    /**
     * Chooses the branch in invoke; AppBoundSplitAdapter creates instances with 0, 1 and 2.
     */
    final int classId;

    public AppBoundSplitModelAction(AppBoundSplitModel appBoundSplitModel, int i) {
        this.classId = i;
        this.model = appBoundSplitModel;
    }

    public final Object invoke() {
        switch (this.classId) {
            case 0:
                AppBoundSplitModel appBoundSplitModel = this.model;
                GalleryReportManager galleryReportManager = appBoundSplitModel.reportManager;
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("a_event", "chart_of_transactions");
                // The event goes to the reporter obtained by name, with a one-entry map whose
                // a_event key names the action.
                ReportManager.getReporter("main").logEvent("wallet page action", MapsKt.mutableMapOf(pairs));
                PassmanUrlOpenerImpl passmanUrlOpener = appBoundSplitModel.passmanUrlOpener;
                FabTabFeature feature = Features.ECOM_BROWSER;
                // getClass() throws NullPointerException if the feature constant is null, before
                // any config read.
                feature.getClass();
                passmanUrlOpener.open(ConfigCore.getParam_ErsxzFM(feature, "wallet_split_payments_calendar_url", ""));
                // Returns Unit.INSTANCE because Function0 must return an object; callers ignore
                // the value.
                return Unit.INSTANCE;
            case 1:
                AppBoundSplitModel appBoundSplitModel2 = this.model;
                GalleryReportManager galleryReportManager2 = appBoundSplitModel2.reportManager;
                Pair[] pairs2 = new Pair[1];
                pairs2[0] = new Pair("a_event", "purchases_management");
                ReportManager.getReporter("main").logEvent("wallet page action", MapsKt.mutableMapOf(pairs2));
                PassmanUrlOpenerImpl passmanUrlOpener2 = appBoundSplitModel2.passmanUrlOpener;
                FabTabFeature feature2 = Features.ECOM_BROWSER;
                feature2.getClass();
                passmanUrlOpener2.open(ConfigCore.getParam_ErsxzFM(feature2, "wallet_split_manage_url", ""));
                return Unit.INSTANCE;
            // Every classId other than 0 and 1 lands here, so unknown ids act as the help action.
            default:
                AppBoundSplitModel appBoundSplitModel3 = this.model;
                GalleryReportManager galleryReportManager3 = appBoundSplitModel3.reportManager;
                // Unlike the other branches, this event carries no parameter map.
                ReportManager.getReporter("main").logEvent("split help click");
                PassmanUrlOpenerImpl passmanUrlOpener3 = appBoundSplitModel3.passmanUrlOpener;
                FabTabFeature feature3 = Features.ECOM_BROWSER;
                feature3.getClass();
                passmanUrlOpener3.open(ConfigCore.getParam_ErsxzFM(feature3, "wallet_split_help_url", ""));
                return Unit.INSTANCE;
        }
    }
}
