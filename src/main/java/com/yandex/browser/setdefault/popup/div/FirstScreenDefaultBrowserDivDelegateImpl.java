/*
 * Holds the collaborators handed in at construction: two Optional values, the default-state
 * controller and checker, and the popup availability delegate. The constructor only stores them in
 * public final fields, and no behaviour is defined here, so how and in what order they are used is
 * up to the code that reads these fields.
 */
package com.yandex.browser.setdefault.popup.div;

import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegate;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegateImpl;
import com.yandex.yatagan.Optional;

public final class FirstScreenDefaultBrowserDivDelegateImpl {
    public FirstScreenDefaultBrowserDivDelegateImpl(final Optional defaultBrowserFacade,
                                                    final DefaultStateController defaultStateController,
                                                    final DefaultStateChecker defaultStateChecker,
                                                    final Optional externalBrowserEnabledState,
                                                    final SetDefaultPopupAvailabilityDelegateImpl setDefaultPopupAvailabilityDelegateImpl) {
        this.defaultBrowserFacade = defaultBrowserFacade;
        this.defaultStateController = defaultStateController;
        this.defaultStateChecker = defaultStateChecker;
        this.externalBrowserEnabledState = externalBrowserEnabledState;
        // The concrete SetDefaultPopupAvailabilityDelegateImpl is stored under the
        // SetDefaultPopupAvailabilityDelegate interface type, so readers of popupDelegate see only
        // the interface.
        this.popupDelegate = setDefaultPopupAvailabilityDelegateImpl;
    }

    /**
     * These are raw Optional types with no type argument, so any value read out of them needs a
     * cast.
     */
    public final Optional defaultBrowserFacade;
    public final DefaultStateController defaultStateController;
    public final DefaultStateChecker defaultStateChecker;
    public final Optional externalBrowserEnabledState;
    public final SetDefaultPopupAvailabilityDelegate popupDelegate;

}
