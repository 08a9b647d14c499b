/*
 * Reads dashboard-related data for a given title and for the active title: the URL, its mapped
 * form from DashboardUtils and, when preferences are injected, whether the user has added a site.
 * Both methods return void. The state they consult is the API object, the mapping reporter and the
 * optional AddToDashboardPreferences.
 */
package com.yandex.browser.menu.items.dashboard;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.dashboard.AddToDashboardPreferences;
import com.yandex.browser.dashboard.DashboardUtils;
import com.yandex.browser.dashboard.NoOpDashboardApi;
import com.yandex.browser.dashboard.report.DashboardMappingReporter;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.yatagan.Optional;

public final class DashboardEditor {
    public final DashboardMappingReporter mMappingReporter;
    public final NoOpDashboardApi mDashboardApi;
    public final Optional mDashboardPreferences;
    public final TitleHolder mTitleHolder;
    public final MenuTabProvider mMenuTabProvider;

    public DashboardEditor(TitleHolder titleHolder, NoOpDashboardApi noOpDashboardApi, BrowserMenuTabProvider menuTabProvider, DashboardMappingReporter dashboardMappingReporter, AliceFeatureCore aliceFeatureCore, Optional optional) {
        this.mTitleHolder = titleHolder;
        this.mDashboardApi = noOpDashboardApi;
        this.mMenuTabProvider = menuTabProvider;
        this.mMappingReporter = dashboardMappingReporter;
        this.mDashboardPreferences = optional;
    }

    public final void addOrRemoveTabToDashboard(ITitle iTitle) {
        iTitle.getUrl();
        this.mDashboardApi.getClass();
        // The URL is mapped with the source tag "menu", and the mapping reporter is passed along
        // to DashboardUtils.
        DashboardUtils.getMappedUrl(iTitle.getUrl(), "menu", this.mMappingReporter);
        // Calling getClass() on the text throws NullPointerException when the title has no text,
        // so a title passed here must carry text.
        iTitle.getText().getClass();
        Optional optional = this.mDashboardPreferences;
        // Preferences are optional; when they are absent, the hasUserAddedSite flag is not read.
        if (optional.isPresent()) {
            boolean hasUserAddedSite = ((AddToDashboardPreferences) optional.get()).hasUserAddedSite;
        }
        iTitle.isIncognito();
    }

    public final void getStatus() {
        ITitle iTitle = this.mTitleHolder.mActiveTitle;
        // A null active title skips the URL read, but the API object is still touched below.
        if (iTitle != null) {
            iTitle.getUrl();
            this.mDashboardApi.getClass();
        }
        this.mDashboardApi.getClass();
    }
}
