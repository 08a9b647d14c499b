/*
 * Derives visibility from a shared StandaloneMordaRealVisibilityObservable and prefers its cached
 * _isVisible over recomputing. The constructor adds this instance's callback to the shared
 * observer list. When it is the first subscriber, it first seeds the cache and wires the shared
 * visibility listener to five sources: menu showing, morda showing, suggest visibility, window
 * focus of the morda view and, when present, div stories.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.morda.standalone.StandaloneMordaRealVisibilityObservable;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable;

public final class StateSwitchWithProgressBarVisibilityOnMordaObservable
        extends StateSwitchWithProgressBarVisibilityObservable {
    public final StandaloneMordaRealVisibilityObservable mordaRealVisibilityObservable;

    public StateSwitchWithProgressBarVisibilityOnMordaObservable(
            StandaloneMordaRealVisibilityObservable mordaRealVisibilityObservable) {
        this.mordaRealVisibilityObservable = mordaRealVisibilityObservable;
        AppWidgetPopupExternalSyntheticLambda1 lambda = new AppWidgetPopupExternalSyntheticLambda1(this, 13);
        ObserverList observers = mordaRealVisibilityObservable.observers;
        // Sources are wired only while the observer list is empty, so later subscribers don't
        // attach the listener twice. This check must run before the callback is added below.
        if (observers.isEmpty()) {
            // The cache is seeded before the listener is registered anywhere, so isVisible() reads
            // a current value from the start.
            mordaRealVisibilityObservable._isVisible = mordaRealVisibilityObservable.getVisibility();
            ShowMenuAccess menuAccess = mordaRealVisibilityObservable.menuAccess;
            StandaloneMordaRealVisibilityObservable.VisibilityListener visibilityListener =
                    mordaRealVisibilityObservable.visibilityListener;
            // observeForever takes no lifecycle owner, so these LiveData registrations stay until
            // they are explicitly removed.
            menuAccess.showLiveData.observeForever(visibilityListener);
            mordaRealVisibilityObservable.mordaShowObservable.addObserver(visibilityListener);
            mordaRealVisibilityObservable.suggestVisibility.observeForever(visibilityListener);
            ((StandaloneMordaViewControllerProvider) mordaRealVisibilityObservable.mordaViewControllerProvider.get())
                    .getMordaViewController().view.getViewTreeObserver().addOnWindowFocusChangeListener(visibilityListener);
            Object value = mordaRealVisibilityObservable.divStories.value;
            if (value != null) {
                ((DivStoriesVisibilityObservable) value).addObserver(visibilityListener);
            }
        }
        // The callback is added after the empty check, so this subscription counts when the next
        // instance runs that check.
        observers.addObserver(lambda);
    }

    @Override
    public final boolean isVisible() {
        StandaloneMordaRealVisibilityObservable mordaRealVisibilityObservable = this.mordaRealVisibilityObservable;
        Boolean cachedVisibility = mordaRealVisibilityObservable._isVisible;
        // A null cache means no value was seeded; getVisibility() then computes the answer on
        // every call without storing it.
        if (cachedVisibility != null) {
            return cachedVisibility;
        }
        return mordaRealVisibilityObservable.getVisibility();
    }
}
