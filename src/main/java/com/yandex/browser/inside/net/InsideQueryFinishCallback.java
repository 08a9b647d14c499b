package com.yandex.browser.inside.net;

import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.controller.InsideEvent$InsideDataLoaded;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.tabs.ChromiumTab;

import java.util.Objects;

/**
 * Told when a query's request finishes, with the data (null on failure) and the HTTP code. Hands
 * the result to the controller as an InsideDataLoaded event while the query is still the tab's
 * active one, then tells the callback it wraps.
 */
public final class InsideQueryFinishCallback {
    public final InsideController controller;
    public final InsideQueryWebsiteRating query;
    public final InsideQueryFinishCallback wrapped;
    public final ChromiumTab tab;

    public InsideQueryFinishCallback(InsideController controller, InsideQueryWebsiteRating query, InsideQueryFinishCallback wrapped, ChromiumTab tab) {
        this.controller = controller;
        this.query = query;
        this.wrapped = wrapped;
        this.tab = tab;
    }

    public final void onFinished(InsideData data, int responseCode) {
        if (Objects.equals(controller.mInsideModelStore.retrieveModel(tab).mActiveQuery, query)) {
            controller.handleEvent(tab, new InsideEvent$InsideDataLoaded(data, responseCode));
        }
        if (wrapped != null) {
            wrapped.onFinished(data, responseCode);
        }
    }
}
