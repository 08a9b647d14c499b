/*
 * Declares callback interfaces for important-site, clear-data and history-dialog results. It also
 * provides a static helper that wraps a native model pointer in a BrowsingDataModel and passes it
 * to a callback. destroy releases nothing.
 */
package org.chromium.chrome.browser.browsing_data;

import org.chromium.base.Callback;
import org.chromium.base.lifetime.Destroyable;
import org.chromium.components.browsing_data.content.BrowsingDataModel;

public final class BrowsingDataBridge implements Destroyable {

    public interface ImportantSitesCallback {
        void onImportantRegisterableDomainsReady(String[] importantDomains, String[] sampleDomains, int[] importantDomainReasons, boolean dialogDisabled);
    }

    public interface OnClearBrowsingDataListener {
        void onBrowsingDataCleared();
    }

    public interface OtherFormsOfBrowsingHistoryListener {
        void enableDialogAboutOtherFormsOfBrowsingHistory();
    }

    /**
     * The pointer is wrapped as given, with no zero check.
     */
    public static void onBrowsingDataModelBuilt(Callback<BrowsingDataModel> callback, long modelPtr) {
        callback.onResult(new BrowsingDataModel(modelPtr));
    }

    @Override
    public final void destroy() {
    }
}
