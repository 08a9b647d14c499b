/*
 * One Function1 type serves two callbacks for a category list adapter, picked by the class ID
 * given at construction. Variant 0 takes a clicked position, toggles the view model's active
 * download category and sends a "dm category select" report; any other ID hands a new list to the
 * adapter.
 */
package com.yandex.browser.download.manager.ui.category;

import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.download.manager.DownloadsViewModel;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.download.manager.data.category.DownloadCategoryItem;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.CategoryListAdapter;

public final class DownloadCategoryAdapter$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Selects the branch in invoke: 0 for a category click, anything else for list submission.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ CategoryListAdapter adapter;

    public /* synthetic */ DownloadCategoryAdapter$$ExternalSyntheticLambda0(CategoryListAdapter categoryListAdapter, int i) {
        this.classId = i;
        this.adapter = categoryListAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        CategoryListAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                // The argument is an adapter position, used to look up the clicked category item.
                int intValue = ((Integer) obj).intValue();
                DownloadsViewModel downloadsViewModel = (DownloadsViewModel) adapter.viewModel;
                DownloadCategory downloadCategory = ((DownloadCategoryItem) adapter.getItem(intValue)).category;
                UpdatedTabFactory updatedTabFactory = downloadsViewModel.activeDownloadCategory;
                MutableLiveData mutableLiveData = (MutableLiveData) updatedTabFactory.turboAppDataProvider;
                // Selecting the active category again resets the filter to all
                mutableLiveData.setValue(mutableLiveData.getValue() == downloadCategory ? DownloadCategory.ALL : downloadCategory);
                TabSyncerReporter tabSyncerReporter = (TabSyncerReporter) updatedTabFactory.tabFactory;
                // The category to report is read after the toggle above, from the live data held
                // in tabStatesFactory.
                DownloadCategory value = (DownloadCategory) ((MutableLiveData) updatedTabFactory.tabStatesFactory).getValue();
                Object executorsProvider = tabSyncerReporter.executorsProvider;
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                AbstractReporter reporter = ReportManager.getReporter("main");
                ReportEventBuilder reportEvent = new ReportEventBuilder(reporter, "dm category select");
                // A null category is reported as "all"; otherwise its reportingName is sent, so a
                // reset to ALL reports that constant's own name.
                reportEvent.addParameter("category", value != null ? value.reportingName : "all");
                reportEvent.send();
                return Unit.INSTANCE;
            default:
                // Any class ID other than 0 treats the argument as a list and passes it to
                // submitList.
                adapter.submitList((List) obj);
                return Unit.INSTANCE;
        }
    }
}
