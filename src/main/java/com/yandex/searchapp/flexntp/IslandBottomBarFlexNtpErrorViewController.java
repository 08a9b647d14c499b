/*
 * Error view for the FlexNtp page: it reuses the default error view and sets that view's bottom
 * padding to the island bottom bar's current inset.
 */
package com.yandex.searchapp.flexntp;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.feedsdk.internal.error.DefaultErrorViewController;
import com.yandex.searchapp.navigation.toolbar.IslandBottomBarInsetProvider;

import flex.engine.EngineContext;

public final class IslandBottomBarFlexNtpErrorViewController extends DefaultErrorViewController {
    public final IslandBottomBarInsetProvider bottomBarInsetProvider;

    public IslandBottomBarFlexNtpErrorViewController(MordaStateNotifierImpl mordaStateNotifier, IslandBottomBarInsetProvider bottomBarInsetProvider, EngineContext engineContext) {
        // The superclass receives only the engine context's command channel.
        super(engineContext.commandChannel);
        this.bottomBarInsetProvider = bottomBarInsetProvider;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // Keep the error view clear of the island bottom bar
        int bottomInset = ((Number) this.bottomBarInsetProvider.bottomInset.$$delegate_0.getValue()).intValue();
        // Left, top and right padding from the created view are kept and only the bottom is
        // replaced; for example, an inset of 48 gives a bottom padding of 48, whatever it was
        // before.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
        return view;
    }
}
