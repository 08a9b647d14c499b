/*
 * Holds the two providers a back press dispatcher works with: one for the context search
 * controller and one for visibility. Both are set once by the constructor and exposed as public
 * final fields.
 */
package com.yandex.browser.lib.contextsearch;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class ContextSearchBackPressDispatcher {
    public final Yatagan$PilotServiceComponent$ProviderImpl contextSearchController;
    public final Yatagan$FeedSdkComponent$DoubleCheck visibilityProvider;

    public ContextSearchBackPressDispatcher(Yatagan$PilotServiceComponent$ProviderImpl contextSearchController, Yatagan$FeedSdkComponent$DoubleCheck visibilityProvider) {
        this.visibilityProvider = visibilityProvider;
        this.contextSearchController = contextSearchController;
    }
}
