/*
 * Builds a fixed offline NTP page setup: a search provider created once in the constructor, and an
 * item list that holds the sites item only when one was injected. Both are set at construction,
 * and the getters hand them out without rebuilding anything.
 */
package com.yandex.browser.offlinentp;

import android.content.res.Resources;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.offlinentp.items.OfflineNtpSitesItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultOfflineNtpPageConfigurator implements OfflineNtpPageConfigurator {
    /**
     * Either empty or holding a single OfflineNtpSitesItem; nothing in this class adds to it after
     * the constructor.
     */
    public final ArrayList mItems = new ArrayList();
    public final DivErrorsReporterImpl mOfflineNtpSearchProvider;

    public DefaultOfflineNtpPageConfigurator(Activator activator, Resources resources, Optional optional) {
        DivErrorsReporterImpl divErrorsReporterImpl = new DivErrorsReporterImpl(0);
        divErrorsReporterImpl.reporter = activator;
        divErrorsReporterImpl.contextName = resources.getString(R.string.bro_offline_ntp_search_placeholder_v2);
        this.mOfflineNtpSearchProvider = divErrorsReporterImpl;
        // A null value leaves the item list empty, so getItems then returns an empty list.
        OfflineNtpSitesItem offlineNtpSitesItem = (OfflineNtpSitesItem) optional.value;
        if (offlineNtpSitesItem != null) {
            this.mItems.add(offlineNtpSitesItem);
        }
    }

    @Override // com.yandex.browser.offlinentp.OfflineNtpPageConfigurator
    public final List getItems() {
        // Callers get a read-only view of the list, so they cannot add or remove items through it.
        return Collections.unmodifiableList(this.mItems);
    }

    @Override // com.yandex.browser.offlinentp.OfflineNtpPageConfigurator
    public final OfflineNtpSearchOmniProvider getOfflineNtpSearchOmniProvider() {
        return this.mOfflineNtpSearchProvider;
    }
}
