/*
 * A single Runnable class serving two roles, chosen by $r8$classId. Mode 0 posts the owning
 * provider's preCreationObserver to the UI thread. Any other value makes the provider produce its
 * value and then runs and empties its doWhenReady queue.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.pay.base.api.YPay;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving f$0;

    public BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving$$ExternalSyntheticLambda0(BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving bottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving, int i) {
        this.$r8$classId = i;
        this.f$0 = bottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                YPay.postOnUiThread(this.f$0.preCreationObserver, 7);
                return;
            // Calls get() before running the queued actions, so every action runs after the
            // provider has its value.
            default:
                BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving observing = this.f$0;
                observing.get();
                ObserverList observerList = observing.doWhenReady;
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) observerList.iterator();
                while (observerListIterator.hasNext()) {
                    ((Runnable) observerListIterator.next()).run();
                }
                // Emptying the list after the loop means each queued action runs once per drain
                // and is not repeated by a later pass.
                observerList.clear();
                return;
        }
    }
}
