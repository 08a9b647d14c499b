/*
 * Turns a ProtectStatus into an integer title state, stores it, and then has the owning
 * ProtectTitleStateProvider work out which state wins. The provider walks its interceptor list in
 * order, and the first interceptor that intercepts supplies the state. When that state differs
 * from the provider's recorded one, it is saved, and every TitleStateObserver's controller updates
 * its displayed protect state and gets a callback on its icon provider.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle.chain;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController;
import com.yandex.browser.omnibar.bars.address.view.TitleStateObserver;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.ProtectTitleStateObservable;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.ProtectTitleStateProvider;
import com.yandex.browser.protect.status.ProtectStatus;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class ProtectStatusInterceptor extends ProtectTitleInterceptor {

    /**
     * Holds the state set by the last onProtectStatusChanged call; it is zero before the first
     * call.
     */
    public int mProtectTitleState;

    /**
     * Always true, so when the provider's scan reaches this interceptor, it stops here and uses
     * this state.
     */
    @Override
    public final boolean isIntercepted() {
        return true;
    }

    @Override
    public final int getProtectTitleState() {
        return mProtectTitleState;
    }

    public final void onProtectStatusChanged(ProtectStatus status) {
        int state;
        switch (status.ordinal()) {
            case 0:
            case 1:
            case 2: {
                state = 1;
                break;
            }
            case 3: {
                state = 3;
                break;
            }
            case 4: {
                state = 5;
                break;
            }
            case 5: {
                // Ordinal 5 gives 1 only when HTTP_PROTECT_FEATURE is enabled and its
                // show_https_icon parameter is false; otherwise it gives 2, for example when the
                // feature is disabled.
                state = Features.HTTP_PROTECT_FEATURE.isEnabled()
                        && !Features.HTTP_PROTECT_FEATURE.getBooleanParamUnchecked("show_https_icon")
                        ? 1 : 2;
                break;
            }

            case 6: {
                state = 7;
                break;
            }
            case 7: {
                state = 4;
                break;
            }
            case 8:
            case 9: {
                state = 6;
                break;
            }
            // Ordinals outside 0–9 fall back to state 1.
            default: {
                status.toString();
                state = 1;
                break;
            }
        }
        mProtectTitleState = state;
        // With no listener attached, the new state is only stored and no observer hears of it.
        WebViewLambda5 changeListener = mOnInterceptorStateChangedListener;
        if (!(changeListener == null)) {
            ProtectTitleStateProvider titleStateProvider = (ProtectTitleStateProvider) changeListener.target;
            // Interceptors are checked in list order, so an earlier entry that intercepts outranks
            // every later one.
            Iterator<ProtectTitleInterceptor> iterator = ((ArrayList) titleStateProvider.uri).iterator();
            while (iterator.hasNext()) {
                ProtectTitleInterceptor interceptor = iterator.next();
                if (interceptor.isIntercepted()) {
                    int obtainedState = interceptor.getProtectTitleState();
                    // Observers are notified only when the winning state differs from the one the
                    // provider last recorded, so a repeated equal state causes no update.
                    if (titleStateProvider.priority != obtainedState) {
                        titleStateProvider.priority = obtainedState;
                        Iterator<TitleStateObserver> it2 = ((ProtectTitleStateObservable) titleStateProvider.transformations).mObservers.iterator();
                        while (true) {
                            ObserverList$ObserverListIterator listIterator = (ObserverList$ObserverListIterator) it2;
                            if (listIterator.hasNext()) {
                                Search2BroTitleViewController omniboxController = ((TitleStateObserver) listIterator.next()).controller;
                                // Only states whose remapped ordinal is 3 or 6 are shown as they
                                // are; any other state is displayed as 0.
                                switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(obtainedState)) {
                                    case 3:
                                    case 6: {
                                        omniboxController.mDisplayedProtectState = obtainedState;
                                        break;
                                    }
                                    default: {
                                        omniboxController.mDisplayedProtectState = 0;
                                        break;
                                    }
                                }
                                // After the displayed state is set, the controller's icon
                                // provider, if present, gets a callback bound to that controller.
                                omniboxController.mProtectIconProvider.ifPresent(new WebViewLambda5(omniboxController, 7));
                            } else {
                                return;
                            }
                        }
                    }
                    // Returns after the first intercepting interceptor whether or not its state
                    // changed; if none intercepts, the loop ends and nothing is updated.
                    return;
                }
            }
        }
    }
}
