/*
 * Sets up the right-side floating-button container shown on a tab. The base controller receives
 * the view provider, a list of button provider classes, a tab grid view holder factory and the
 * dimensions provider. The constructor registers the container view with the tab UI component
 * manager in BOTTOM_FOLLOW_MAX_SIZE mode. When the flag changes, setFollowOmniboxCollapse
 * re-registers the same view in exact-size or max-size mode.
 */
package com.yandex.browser.tabs.fab.container;

import androidx.annotation.NonNull;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.onboarding.restrictions.WelcomeTabRestriction;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewProvider;
import com.yandex.browser.tabs.fab.scroll.FabScrollViewProvider;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewProvider;
import com.yandex.browser.tabs.search2bro.Search2BroTabUiViewsManager;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.welcome.WelcomeScreenFinishedObserverBridge;

public final class FabRightContainerOnTabViewController extends FabContainerViewController {
    public final FabRightContainerOnNtpViewProvider mViewProvider;
    public final TabUiComponentViewsManager mTabUiComponentViewsManager;
    public final FabRightContainerDimensionsProvider mFabContainerDimensionsProvider;
    /**
     * Starts false, which matches the BOTTOM_FOLLOW_MAX_SIZE registration made in the constructor,
     * so a first call with false changes nothing.
     */
    public boolean mFollowOmniboxCollapse;

    public FabRightContainerOnTabViewController(
            @NonNull final YandexBrowserMainActivity activity,
            @NonNull final Activator activator,
            @NonNull final TabManager tabManager,
            @NonNull final FullscreenState fullscreenState,
            @NonNull final FabRightContainerOnNtpViewProvider viewProvider,
            @NonNull final Lazy pilotServiceComponent,
            @NonNull final Search2BroTabUiViewsManager tabUiComponentViewsManager,
            @NonNull final Yatagan$FeedSdkComponent$DoubleCheck feedSdkComponent,
            @NonNull final FabRightContainerDimensionsProvider fabContainerDimensionsProvider,
            @NonNull final Optional tabsSyncErrorController,
            @NonNull final WelcomeScreenFinishedObserverBridge welcomeScreenFinishedObserver,
            @NonNull final WelcomeTabRestriction welcomeTabRestriction
    ) {
        // createViewProviderList is static because it runs inside the super call, before any field
        // of this class is assigned. The same viewProvider serves as the container view and is
        // also handed to the grid view holder factory.
        super(activity, viewProvider, createViewProviderList(), feedSdkComponent, pilotServiceComponent,
                new TabGridViewHolderFactory(activator, tabManager, fullscreenState, viewProvider,
                        tabsSyncErrorController, welcomeScreenFinishedObserver, welcomeTabRestriction),
                fabContainerDimensionsProvider);
        mViewProvider = viewProvider;
        mTabUiComponentViewsManager = tabUiComponentViewsManager;
        mFabContainerDimensionsProvider = fabContainerDimensionsProvider;

        // The first registration uses max-size mode, in line with mFollowOmniboxCollapse starting
        // false.
        tabUiComponentViewsManager.addTabComponentView(viewProvider, ComponentType.BOTTOM_FOLLOW_MAX_SIZE, 0);
    }

    /**
     * Adds provider classes in a fixed order: scroll, then translator, then Alice reader only when
     * that feature is enabled. The list therefore holds two or three entries, and the initial
     * capacity of 4 covers all of them.
     */
    private static List createViewProviderList() {
        List viewProviders = new ArrayList<>(4);
        // The result of this read is not used.
        Config.isBrowser();

        viewProviders.add(FabScrollViewProvider.class);
        viewProviders.add(FabTranslatorViewProvider.class);

        if (Features.ALICE_READER.isEnabled()) {
            viewProviders.add(FabAliceReaderViewProvider.class);
        }
        // Wrapped as unmodifiable so callers cannot change the provider list after it is built.
        return Collections.unmodifiableList(viewProviders);
    }

    @Override
    public final void setFollowOmniboxCollapse(final boolean followOmniboxCollapse) {
        // Returning on an unchanged value avoids registering the same view again for the mode it
        // already has.
        if (mFollowOmniboxCollapse == followOmniboxCollapse) {
            return;
        }
        mFollowOmniboxCollapse = followOmniboxCollapse;

        // True re-registers the view as BOTTOM_FOLLOW_EXACT_SIZE and false puts it back to
        // BOTTOM_FOLLOW_MAX_SIZE, both at the same index 0 the constructor uses.
        if (mFollowOmniboxCollapse) {
            mTabUiComponentViewsManager.addTabComponentView(mViewProvider, ComponentType.BOTTOM_FOLLOW_EXACT_SIZE, 0);
        } else {
            mTabUiComponentViewsManager.addTabComponentView(mViewProvider, ComponentType.BOTTOM_FOLLOW_MAX_SIZE, 0);
        }
    }
}
