package com.yandex.browser.dialogtracking;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.popup.div.DivPopupUi$dialogObserver$1;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.base.ObserverList;

public final class DialogFragmentTracker implements Observable {
    public final Set mDialogs;
    public final ObserverList mObservers;

    public DialogFragmentTracker() {
        // The set is backed by a WeakHashMap, so it does not keep a dialog alive. An entry
        // disappears once nothing else references its dialog.
        this.mDialogs = Collections.newSetFromMap(new WeakHashMap());
        this.mObservers = new ObserverList();
    }

    public final void addObserver(DivPopupUi$dialogObserver$1 observer) {
        this.mObservers.addObserver(observer);
    }

    public final void removeObserver(DivPopupUi$dialogObserver$1 observer) {
        this.mObservers.removeObserver(observer);
    }

    /**
     * This untyped overload casts the observer. Any other observer type throws ClassCastException.
     */
    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        addObserver((DivPopupUi$dialogObserver$1) observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        removeObserver((DivPopupUi$dialogObserver$1) observer);
    }
}
