/*
 * Hooks into tab creation through onTabCreate, with one class covering both behaviours and the
 * constructor deciding which one runs. In mode 0 the user agent override is resolved from the
 * startup params and passed to the stored factory, and the result is kept in
 * userAgentOverrideInfo. In mode 1 the histogram's tab observer is registered with the stored
 * lifecycle. The two Object fields hold different types per mode and are cast at use.
 */
package com.yandex.browser.tabs.components.tab;

import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms;
import com.yandex.browser.histogram.chromiumtab.InMemoryTabCountHistogram;
import com.yandex.browser.lib.tab.TabCreate;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.state.BaseWebTabState;

import org.chromium.content_public.browser.UserAgentOverrideParams;

// Serves two roles, chosen by mergedClassId: 0 resolves the user agent override, 1 registers the tab count observer.
public final class UserAgentOverrideManagerImpl
implements com.yandex.browser.lib.tab.TabCreate {
    /**
     * Set only to 0 or 1 by the constructors; any value other than 0 takes the observer branch.
     */
    public final int mergedClassId;
    public final Object userAgentOverrideInfoFactory;
    /**
     * Mode 0 replaces this on every onTabCreate and leaves it null until the first call; mode 1
     * sets it once to the lifecycle.
     */
    public Object userAgentOverrideInfo;

    public UserAgentOverrideManagerImpl(UserAgentOverrideManagerImpl$InfoFactory userAgentOverrideInfoFactory) {
        mergedClassId = 0;
        this.userAgentOverrideInfoFactory = userAgentOverrideInfoFactory;
    }

    /**
     * Parameter names mirror the shared fields, not the types stored: histograms and a lifecycle.
     */
    public UserAgentOverrideManagerImpl(ChromiumTabHistograms userAgentOverrideInfoFactory,
            TabLifecycleImpl userAgentOverrideInfo) {
        mergedClassId = 1;
        this.userAgentOverrideInfoFactory = userAgentOverrideInfoFactory;
        this.userAgentOverrideInfo = userAgentOverrideInfo;
    }

    @Override
    public final void onTabCreate(final com.yandex.browser.lib.tab.TabStartupParams tabStartupParams) {
        switch (mergedClassId) {
            case 0:
                {
                    // Explicit override first, then the load params, then the saved tab state.
                    UserAgentOverrideParams userAgentOverride = tabStartupParams.getUserAgentOverride();
                    if (userAgentOverride == null) {
                        LoadUriParams loadParams = tabStartupParams.getLoadParams();
                        if (loadParams != null) {
                            userAgentOverride = loadParams.mUserAgentOverrideParams;
                        } else {
                            // Leaves the value null so the check below falls through to the saved
                            // tab state.
                            userAgentOverride = null;
                        }
                        if (userAgentOverride == null) {
                            BaseWebTabState tabState = tabStartupParams.getTabState();
                            if (tabState != null) {
                                userAgentOverride = tabState.getUserAgentOverride();
                            } else {
                                userAgentOverride = null;
                            }
                        }
                    }
                    // fromParams gets null when none of the three sources held an override.
                    userAgentOverrideInfo = ((UserAgentOverrideManagerImpl$InfoFactory) userAgentOverrideInfoFactory).fromParams(userAgentOverride);
                    return;
                }
            default:
                {
                    // Runs on every tab creation, so the same observer is handed to addObserver
                    // each time.
                    InMemoryTabCountHistogram inMemoryTabCountHistogram = ((ChromiumTabHistograms) userAgentOverrideInfoFactory).inMemoryTabCountHistogram;
                    ((TabLifecycleImpl) userAgentOverrideInfo).addObserver(inMemoryTabCountHistogram.mTabObserver);
                    return;
                }
        }
    }
}
