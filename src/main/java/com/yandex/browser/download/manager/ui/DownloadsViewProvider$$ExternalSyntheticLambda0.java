/*
 * Produces one of two views on demand for a DownloadsViewProvider, chosen by the int passed to the
 * constructor. Value 0 yields a Toolbar from the download_toolbar layout. Any other value yields
 * the view with id n21_header_root from the n21_switch_header_search_layout layout. Both branches
 * read the provider's binding when get() runs, not when the object is built. The binding must
 * therefore be assigned before get() is first called.
 */
package com.yandex.browser.download.manager.ui;

import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.Config;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.divpro.ShowSource;
import com.yandex.yazeka.R;

import java.util.function.Supplier;

public final class DownloadsViewProvider$$ExternalSyntheticLambda0 implements Supplier {
    /**
     * Selects the branch in get(): 0 for the toolbar, anything else for the search header.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ DownloadsViewProvider provider;

    public /* synthetic */ DownloadsViewProvider$$ExternalSyntheticLambda0(DownloadsViewProvider downloadsViewProvider, int i) {
        this.classId = i;
        this.provider = downloadsViewProvider;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        DownloadsViewProvider downloadsViewProvider = this.provider;
        switch (i) {
            case 0:
                // Passes the bannerHeader stub and the toolbar layout to ShowSource.inflate and
                // casts the result to Toolbar.
                return (Toolbar) ShowSource.inflate((ViewStub) downloadsViewProvider.binding.bannerHeader, R.layout.download_toolbar);
            default:
                Config.isBrowser();
                DBUtilApp.assertsAreIgnored();
                // The inflated root must be a FrameLayout and must contain n21_header_root, or the
                // casts fail.
                return (SearchAppOmniboxView) ((FrameLayout) ShowSource.inflate((ViewStub) downloadsViewProvider.binding.bannerRoot, R.layout.n21_switch_header_search_layout)).findViewById(R.id.n21_header_root);
        }
    }
}
