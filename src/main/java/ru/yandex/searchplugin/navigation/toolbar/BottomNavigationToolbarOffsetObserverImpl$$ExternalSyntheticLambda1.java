/*
 * Subscription handle whose close() detaches an offset listener that was registered earlier on the
 * bottom navigation toolbar.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessorImpl;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.utils.Subscription;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda1 implements Subscription {
    public final ExoDownloaderFactory f$0;
    public final BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda0 f$1;

    public BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda1(ExoDownloaderFactory exoDownloaderFactory, BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda0 offsetChangedListener) {
        this.f$0 = exoDownloaderFactory;
        this.f$1 = offsetChangedListener;
    }

    /**
     * Reaches the toolbar through a chain of casts: f$0.cacheDataSourceFactory as a
     * BottomNavigationToolbarController, then its mOffsetAccessor as a BottomNavigationToolbarOffsetAccessorImpl, then that object's
     * yandexUid as a BottomNavigationToolbar. It then removes f$1 from mOffsetChangedListeners, so
     * f$1 must be the same listener instance that was added.
     */
    @Override
    public final void close() {
        ((BottomNavigationToolbar) ((BottomNavigationToolbarOffsetAccessorImpl) ((BottomNavigationToolbarController) this.f$0.cacheDataSourceFactory).mOffsetAccessor).yandexUid).mOffsetChangedListeners.remove(this.f$1);
    }
}
