/*
 * Connects a swipe-refresh controller for the flex new tab page to fragment view creation. It
 * keeps the collaborators passed to its constructor. It also builds three observers that each
 * receive this controller: a lifecycle observer, a pull-to-refresh observer and a morda data
 * listener. When onCreateView runs, it registers all three with their sources, so nothing reacts
 * to lifecycle, pull or data events before the view is created.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.Lifecycle;

import com.yandex.android.log.LogsProvider;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.browser.flexntp.FlexNtpContainerProviderImpl;
import com.yandex.browser.flexntp.actions.OnPullToRefreshObservable;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;

import ru.yandex.searchplugin.datasync.DatasyncMordaFreshnessControllerImpl;
import ru.yandex.searchplugin.morda.MordaLoggerImpl;
import ru.yandex.searchplugin.morda.MordaShowObservable;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class FlexNtpSwipeRefreshLayoutController implements SearchappFragmentOnCreateViewListener {
    public final AppPerformanceStatsManagerImpl appPerformanceStatsManager;
    public final Lazy datasyncController;
    public final DatasyncMordaFreshnessControllerImpl datasyncMordaFreshnessController;
    public final FlexNtpContainerProviderImpl flexNtpContainerProvider;
    public final LogsProvider logsProvider;
    public final MordaDataController mordaDataController;
    public final MordaLoggerImpl mordaLogger;
    public final MordaShowObservable mordaShowObservable;
    public final OnPullToRefreshObservable onPullToRefreshObservable;
    /**
     * Created during field initialization, before the constructor body assigns the other fields,
     * so the observer receives a controller whose remaining fields are still null at that moment.
     */
    public final FlexNtpPullToRefreshObserver onPullToRefreshObserver = new FlexNtpPullToRefreshObserver(this);
    public final DivProfileLiveData$updateListener$1 mordaUpdateListener;
    public final ProfileInfoLifecycleObserver lifecycleObserver;

    public FlexNtpSwipeRefreshLayoutController(Lazy datasyncController, MordaDataController mordaDataController, DatasyncMordaFreshnessControllerImpl datasyncMordaFreshnessController, MordaShowObservable mordaShowObservable, AppPerformanceStatsManagerImpl appPerformanceStatsManager, FlexNtpContainerProviderImpl flexNtpContainerProvider, OnPullToRefreshObservable onPullToRefreshObservable, MordaLoggerImpl mordaLogger, LogsProvider logsProvider) {
        this.datasyncController = datasyncController;
        this.mordaDataController = mordaDataController;
        this.datasyncMordaFreshnessController = datasyncMordaFreshnessController;
        this.mordaShowObservable = mordaShowObservable;
        this.appPerformanceStatsManager = appPerformanceStatsManager;
        this.flexNtpContainerProvider = flexNtpContainerProvider;
        this.onPullToRefreshObservable = onPullToRefreshObservable;
        this.mordaLogger = mordaLogger;
        this.logsProvider = logsProvider;
        // The listener and lifecycle observer are built once here, so onCreateView registers these
        // same instances rather than new ones on each call.
        this.mordaUpdateListener = new DivProfileLiveData$updateListener$1(this, 10);
        this.lifecycleObserver = new ProfileInfoLifecycleObserver(this, 25);
    }

    @Override
    public void onCreateView(Lifecycle lifecycle) {
        // An androidx Lifecycle brings a newly added observer up to the current state, so the
        // observer also gets the events up to the state the fragment has already reached.
        lifecycle.addObserver(this.lifecycleObserver);
        FlexNtpPullToRefreshObserver flexNtpPullToRefreshObserver = this.onPullToRefreshObserver;
        // Registers through the observable's observableDelegate field rather than through a method
        // on the observable itself.
        this.onPullToRefreshObservable.observableDelegate.addObserver(flexNtpPullToRefreshObserver);
        // The data listener is added last, after the lifecycle and pull-to-refresh observers are
        // in place.
        this.mordaDataController.addListener(this.mordaUpdateListener);
    }
}
