/*
 * Keeps a single provider handed in at construction and exposes it as a public final field;
 * nothing else happens in this class.
 */
package com.yandex.browser.navigation.backdispatcher;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class DivStoriesBackPressDispatcher {

    public final Yatagan$PilotServiceComponent$ProviderImpl divStoriesViewController;

    public DivStoriesBackPressDispatcher(
        Yatagan$PilotServiceComponent$ProviderImpl divStoriesViewController) {
        this.divStoriesViewController = divStoriesViewController;
    }
}
