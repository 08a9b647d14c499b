/*
 * Wraps an ObservableDelegate so that callers using the generic Observable interface register and
 * unregister SuggestQueryObserver instances with it.
 */
package ru.yandex.searchplugin.lib.ntp.suggest;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

import ru.yandex.searchplugin.navigation.suggest.background.yazeka.SuggestQueryObserver;

public final class SuggestQueryObservable implements Observable {
    public final ObservableDelegate observableDelegate;

    public SuggestQueryObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // The cast means any non-null object that is not a SuggestQueryObserver fails with
        // ClassCastException before reaching the delegate.
        this.observableDelegate.addObserver((SuggestQueryObserver) obj);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        this.observableDelegate.removeObserver((SuggestQueryObserver) obj);
    }
}
