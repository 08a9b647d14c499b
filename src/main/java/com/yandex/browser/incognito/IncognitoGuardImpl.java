/*
 * Reports whether incognito is allowed and relays kids-mode switches to registered observers.
 * Observers are tracked only when the kids-mode Optional is present. The shared kids-mode listener
 * is added to the facade when the first observer arrives and removed when the list empties. So the
 * facade holds the listener only while someone is listening.
 */
package com.yandex.browser.incognito;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.browser.omnibar.bars.tool.TopToolbar$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Optional;

import kotlin.LazyKt;

import org.chromium.base.ObserverList;

public final class IncognitoGuardImpl implements Observable {
    public final Optional kidsModeFacade;
    public final kotlin.Lazy kidsModeObserver$delegate;
    public final ObserverList observers;

    public IncognitoGuardImpl(Optional optional) {
        this.kidsModeFacade = optional;
        // The listener is created lazily once, so the same instance is passed to both addObserver
        // and removeObserver on the facade.
        this.kidsModeObserver$delegate = LazyKt.lazy(() -> new IncognitoGuardImpl$kidsModeObserver$2$1(this));
        this.observers = new ObserverList();
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        TopToolbar$$ExternalSyntheticLambda0 observer = (TopToolbar$$ExternalSyntheticLambda0) obj;
        // Without a facade this does nothing, and the observer is not stored.
        if (this.kidsModeFacade.isPresent()) {
            ObserverList observerList = this.observers;
            if (observerList.addObserver(observer)) {
                observerList.assertSameThreadUsed();
                // A count of 1 means this is the first observer, so the facade listener is
                // registered exactly then.
                if (observerList.mCount == 1) {
                    KidsModeFacade kidsModeFacade = (KidsModeFacade) this.kidsModeFacade.value;
                    if (kidsModeFacade != null) {
                        kidsModeFacade.addObserver((IncognitoGuardImpl$kidsModeObserver$2$1) this.kidsModeObserver$delegate.getValue());
                    }
                }
            }
        }
    }

    public final boolean isIncognitoSupported() {
        KidsModeFacade kidsModeFacade = (KidsModeFacade) this.kidsModeFacade.value;
        // Incognito is allowed when there is no facade value or the facade does not block it.
        return kidsModeFacade == null || !kidsModeFacade.isIncognitoBlocked();
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        TopToolbar$$ExternalSyntheticLambda0 observer = (TopToolbar$$ExternalSyntheticLambda0) obj;
        if (this.kidsModeFacade.isPresent()) {
            ObserverList observerList = this.observers;
            if (observerList.removeObserver(observer)) {
                // The facade listener is removed only once the last observer is gone.
                if (observerList.isEmpty()) {
                    KidsModeFacade kidsModeFacade = (KidsModeFacade) this.kidsModeFacade.value;
                    if (kidsModeFacade != null) {
                        kidsModeFacade.removeObserver((IncognitoGuardImpl$kidsModeObserver$2$1) this.kidsModeObserver$delegate.getValue());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
