/*
 * Listens for bottom navigation toolbar offset changes and forwards each one to a
 * BottomOffsetObserver, tagged with the BNT_MORDA source. Both objects it needs are fixed at
 * construction.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.alice.promo.di.AliceV2PromoModule$Companion$$ExternalSyntheticLambda0;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$OffsetChangedListener;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda0 implements BottomNavigationToolbar$OffsetChangedListener {
    public final ExoDownloaderFactory f$0;
    public final ForwardingCallbacks f$1;

    public BottomNavigationToolbarOffsetObserverImpl$$ExternalSyntheticLambda0(ExoDownloaderFactory exoDownloaderFactory, ForwardingCallbacks offsetObserverHolder) {
        this.f$0 = exoDownloaderFactory;
        this.f$1 = offsetObserverHolder;
    }

    /**
     * On each change it first calls get() on f$0's executor, then reports i minus f cast to int,
     * which truncates toward zero. For example, i = 120 and f = 30.5 give 89.5, which is sent as
     * 89.
     */
    @Override
    public final void onOffsetChanged(int i, float f) {
        ExoDownloaderFactory exoDownloaderFactory = this.f$0;
        ForwardingCallbacks offsetObserverHolder = this.f$1;
        ((AliceV2PromoModule$Companion$$ExternalSyntheticLambda0) exoDownloaderFactory.executor).get();
        ((BottomOffsetObserver) offsetObserverHolder.target).updateOffsetSource(BottomOffsetObserver$OffsetSource.BNT_MORDA, (int) (((float) i) - f));
    }
}
