/*
 * Ties an ActiveContentsNavigationFollower and a NavigationWaiter to the activity's lifetime. Both
 * are built in the constructor. When native tab dependencies are created, the follower is added to
 * ActiveWebContents and this object adds itself as a listener to the ActivityCallbackDispatcher.
 * When the activity is destroyed, the follower is removed, and the waiter is given observe(null)
 * and then dropped.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class YazekaAppBrowserControlsNotifier implements TabDependenciesCreateWithNative, ActivityDestroy {

    public final ActiveWebContents activeWebContents;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final Lazy tabTypeController;

    /**
     * Not final because destroy sets it to null. The null check there keeps a repeated destroy
     * from dereferencing it.
     */
    public NavigationWaiter webContentsObserver;
    public final ActiveContentsNavigationFollower activeWebContentsObserver;

    public YazekaAppBrowserControlsNotifier(
            Lazy tabTypeController,
            ActiveWebContents activeWebContents,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.tabTypeController = tabTypeController;
        this.activeWebContents = activeWebContents;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activeWebContentsObserver = new ActiveContentsNavigationFollower(this);
        // Built with this notifier and id 19.
        this.webContentsObserver = new NavigationWaiter(this, 19);
    }

    @Override
    public final void onActivityDestroy() {
        // Undoes the addObserver call made in onTabDependenciesCreateWithNative.
        activeWebContents.removeObserver(activeWebContentsObserver);

        if (webContentsObserver != null) {
            webContentsObserver.observe(null);
        }
        webContentsObserver = null;
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        activeWebContents.addObserver(activeWebContentsObserver);
        // Registration happens here, once native tab dependencies exist, rather than in the
        // constructor.
        activityCallbackDispatcher.addListener(this);
    }

}
