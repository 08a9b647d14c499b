/*
 * Exposes an Observable of SuggestViewSuggestSdkController$1 observers by passing every add and
 * remove call to the injected ObservableDelegate, so all registration bookkeeping lives in the
 * delegate. It also carries a plain isAskPageActive flag that starts false.
 */
package com.yandex.browser.yazeka.attachments.data.askpage;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController$1;

public final class YazekaAskPageStateObservable implements Observable<SuggestViewSuggestSdkController$1> {
    public final ObservableDelegate<SuggestViewSuggestSdkController$1> observableDelegate;
    /**
     * Stored apart from the delegate, so writing this flag notifies no observer.
     */
    public boolean isAskPageActive;

    public YazekaAskPageStateObservable(ObservableDelegate<SuggestViewSuggestSdkController$1> observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public void addObserver(SuggestViewSuggestSdkController$1 o) {
        observableDelegate.addObserver(o);
    }

    @Override
    public void removeObserver(SuggestViewSuggestSdkController$1 o) {
        observableDelegate.removeObserver(o);
    }
}
