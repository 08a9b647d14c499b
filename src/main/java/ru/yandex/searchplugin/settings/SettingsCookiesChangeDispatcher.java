/*
 * Watches the cookies of the domains given by CookieDomainsProviderImpl, limited to
 * CookieSyncManagerImpl.COOKIES_TO_SYNCHRONIZE, for as long as one activity lives. The constructor
 * builds the watcher and its helpers but starts nothing; it only registers with the
 * ActivityCallbackDispatcher. The dispatcher later calls onTabDependenciesCreateWithNative to
 * queue the idle task and start watching, then onActivityDestroy to stop watching and cancel
 * throttled work. The lazy cookieSyncManager is only stored here and is never resolved.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.utils.executors.ThrottledExecutor;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.net.CookieDomainsProviderImpl;
import com.yandex.browser.portal.auth.impl.passport.PortalAmAccountValidator$1;
import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizer;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import ru.yandex.searchplugin.plus.PlusObserverRunnable;

public final class SettingsCookiesChangeDispatcher implements TabDependenciesCreateWithNative, ActivityDestroy {

    /**
     * Delay passed to throttledExecutor. onActivityDestroy cancels any work still waiting on this
     * executor.
     */
    private static final long SYNC_DELAY = 200L;

    public final BroGeoCookieSynchronizer.DispatcherAccess dispatcherAccess;
    public final PortalAmAccountValidator$1 cookiesObserver;
    public final Lazy cookieSyncManager;
    public final ActivityIdleTaskScheduler idleTaskScheduler;

    public final ThrottledExecutor throttledExecutor;

    public final PlusObserverRunnable syncRunnable;
    public final SettingsCookiesChangeDispatcher$SyncIdleTask idleTask;

    public SettingsCookiesChangeDispatcher(CookieDomainsProviderImpl cookieDomainsProvider,
                                    ActivityIdleTaskScheduler idleTaskScheduler,
                                    ActivityCallbackDispatcher callbackDispatcher,
                                    Lazy cookieSyncManager) {
        BroGeoCookieSynchronizer.DispatcherAccess dispatcherAccess;
        dispatcherAccess = new BroGeoCookieSynchronizer.DispatcherAccess(cookieDomainsProvider.getDomains(),
                CookieSyncManagerImpl.COOKIES_TO_SYNCHRONIZE);
        this.idleTaskScheduler = idleTaskScheduler;
        this.dispatcherAccess = dispatcherAccess;
        this.cookieSyncManager = cookieSyncManager;
        // This registration is how both lifecycle callbacks below reach this object. No other code
        // in this class starts or stops the watcher.
        callbackDispatcher.addListener(this);
        this.cookiesObserver = new PortalAmAccountValidator$1(this, 3);
        this.throttledExecutor = new ThrottledExecutor(SYNC_DELAY, false);
        this.syncRunnable = new PlusObserverRunnable(this, 18);
        this.idleTask = new SettingsCookiesChangeDispatcher$SyncIdleTask(this);
    }

    @Override
    public final void onActivityDestroy() {
        // Stops the watcher before cancelling pending throttled work, so no new change can queue
        // more work after the cancel.
        dispatcherAccess.stop();
        throttledExecutor.cancel();
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        // Queues the sync task for when the activity is idle, then attaches the observer before
        // starting the watcher.
        idleTaskScheduler.addTask(idleTask);
        dispatcherAccess.addObserver(cookiesObserver);
        dispatcherAccess.start();
    }
}
