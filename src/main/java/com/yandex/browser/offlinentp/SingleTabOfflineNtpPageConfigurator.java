/*
 * Page setup with no items and one fixed search provider, returned by every call.
 */
package com.yandex.browser.offlinentp;

import com.yandex.browser.perfmon.MordaStateNotifierImpl;

import java.util.Collections;
import java.util.List;

public final class SingleTabOfflineNtpPageConfigurator implements OfflineNtpPageConfigurator {
    /**
     * Created once with the object, so getOfflineNtpSearchOmniProvider returns the same instance
     * each time.
     */
    public final MordaStateNotifierImpl mDisabledSearchProvider = new MordaStateNotifierImpl(0);

    @Override // com.yandex.browser.offlinentp.OfflineNtpPageConfigurator
    public final List getItems() {
        // Collections.emptyList is immutable, so callers cannot add items.
        return Collections.emptyList();
    }

    @Override // com.yandex.browser.offlinentp.OfflineNtpPageConfigurator
    public final OfflineNtpSearchOmniProvider getOfflineNtpSearchOmniProvider() {
        return this.mDisabledSearchProvider;
    }
}
