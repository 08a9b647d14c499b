/*
 * Exposes whether the portal account is a child account as the kids mode state. enabled is
 * computed in the constructor from getAccountInfo, and an account observer,
 * TotalSyncCoordinatorObserver built with this and 2, is registered on the account facade.
 * Observers added here are kept in an ObserverList.
 */
package com.yandex.browser.kidsmode.internal;

import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.browser.kidsmode.KidsModeFacade$Observer;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver;

import org.chromium.base.ObserverList;

public final class KidsModeFacadeImpl implements KidsModeFacade {
    public final ObserverList observers;
    /**
     * getEnabled, isContentFilterPreferenceBlocked and isIncognitoBlocked all return this flag, so
     * they always agree.
     */
    public boolean enabled;

    public KidsModeFacadeImpl(PortalAccountFacadeImpl portalAccountFacade) {
        TotalSyncCoordinatorObserver onAccountChanged = new TotalSyncCoordinatorObserver(this, 2);
        this.observers = new ObserverList();
        PortalAccountInfo accountInfo = portalAccountFacade.getAccountInfo();
        // No account info gives false; an account whose isChild() is false also gives false. Only
        // a child account gives true.
        this.enabled = accountInfo != null && accountInfo.isChild();
        // Registration comes after observers and enabled are assigned, so a callback on this
        // instance finds both set.
        portalAccountFacade.addAccountObserver(onAccountChanged);
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final void addObserver(KidsModeFacade$Observer observer) {
        this.observers.addObserver(observer);
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final boolean isContentFilterPreferenceBlocked() {
        return this.enabled;
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final boolean isIncognitoBlocked() {
        return this.enabled;
    }

    @Override // com.yandex.browser.kidsmode.KidsModeFacade
    public final void removeObserver(KidsModeFacade$Observer observer) {
        this.observers.removeObserver(observer);
    }
}
