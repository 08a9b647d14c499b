/*
 * Ties the FlexNtp scroll-state bookkeeping to a fragment view's lifecycle and holds the state
 * that its helper observers share. When the view is created, it adds itself to the lifecycle first
 * and then subscribes a reset observer, a Morda refresh observer and a Morda data listener.
 * onDestroy of that same lifecycle removes those three, in the order they were added. The helpers
 * are built with this updater as their back-reference, so they can write into its public fields,
 * such as mordaRefreshed, while events arrive.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.browser.flexntp.FlexNtpSharedDataManager;
import com.yandex.browser.flexntp.actions.ResetScrollPositionIfNeededActionHandler;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.morda.MordaShowObservable;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class FlexNtpScrollStateUpdater implements DefaultLifecycleObserver, SearchappFragmentOnCreateViewListener {
    public final SearchappFlexNtpScrollPositionController flexNtpScrollController;
    public boolean isLastRequestWithPullToRefresh;
    /**
     * Set to true by mordaOnPullToRefreshObserver each time Morda is refreshed.
     */
    public boolean mordaRefreshed;
    public final MordaDataController mordaDataController;
    public final MordaShowObservable mordaShowObservable;
    /**
     * When non-null, value is a Lazy snowfall pull-to-refresh tracker; if it is null, the refresh
     * observer skips the snowfall step.
     */
    public final Optional snowfallPtrTracker;
    public final FlexNtpSharedDataManager sharedDataManager;
    /**
     * One instance per updater, so that onDestroy removes the very object that onCreateView added
     * to the handler's list.
     */
    public final FlexNtpScrollStateUpdaterResetObserver resetScrollPositionIfNeededObserver = new FlexNtpScrollStateUpdaterResetObserver(this);
    public final ResetScrollPositionIfNeededActionHandler resetScrollPositionIfNeededActionHandler;
    /**
     * Kind 0 makes MordaRefreshedObserver treat its owner as this updater: on each refresh it sets
     * mordaRefreshed and stops any snowfall.
     */
    public final MordaRefreshedObserver mordaOnPullToRefreshObserver = new MordaRefreshedObserver(this, 0);
    /**
     * Kept as a single instance so that removeListener in onDestroy receives the same object that
     * addListener registered.
     */
    public final DivProfileLiveData$updateListener$1 mordaUpdateListener;

    /**
     * Only stores dependencies; no subscriptions are made until onCreateView runs.
     */
    public FlexNtpScrollStateUpdater(SearchappFlexNtpScrollPositionController flexNtpScrollController, MordaDataController mordaDataController, ResetScrollPositionIfNeededActionHandler resetScrollPositionIfNeededActionHandler, MordaShowObservable mordaShowObservable, FlexNtpSharedDataManager sharedDataManager, Optional snowfallPtrTracker) {
        this.flexNtpScrollController = flexNtpScrollController;
        this.mordaDataController = mordaDataController;
        this.resetScrollPositionIfNeededActionHandler = resetScrollPositionIfNeededActionHandler;
        this.mordaShowObservable = mordaShowObservable;
        this.sharedDataManager = sharedDataManager;
        this.snowfallPtrTracker = snowfallPtrTracker;
        this.mordaUpdateListener = new DivProfileLiveData$updateListener$1(this, 9);
    }

    /**
     * Adds this updater to the lifecycle before subscribing anything else; that registration is
     * what later delivers onDestroy, which undoes the other three subscriptions.
     */
    @Override
    public void onCreateView(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        FlexNtpScrollStateUpdaterResetObserver flexNtpScrollStateUpdaterResetObserver = this.resetScrollPositionIfNeededObserver;
        this.resetScrollPositionIfNeededActionHandler.observerList.addObserver(flexNtpScrollStateUpdaterResetObserver);
        // From here on, every Morda refresh reaches the kind-0 observer.
        this.mordaShowObservable.addObserver(this.mordaOnPullToRefreshObserver);
        this.mordaDataController.addListener(this.mordaUpdateListener);
    }

    /**
     * Called by the lifecycle that onCreateView added this updater to; it mirrors the three
     * subscriptions made there.
     */
    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        FlexNtpScrollStateUpdaterResetObserver flexNtpScrollStateUpdaterResetObserver = this.resetScrollPositionIfNeededObserver;
        this.resetScrollPositionIfNeededActionHandler.observerList.removeObserver(flexNtpScrollStateUpdaterResetObserver);
        this.mordaShowObservable.removeObserver(this.mordaOnPullToRefreshObserver);
        this.mordaDataController.removeListener(this.mordaUpdateListener);
    }
}
