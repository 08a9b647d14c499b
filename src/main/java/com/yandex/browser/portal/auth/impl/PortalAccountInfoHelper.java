/*
 * Pushes the current portal account into native code once deferred browser start has run. The
 * first deferred start creates the native bridge, registers an account observer with the provider
 * and sends the account's current info. After that, sendUpdateAccountInfo forwards either a full
 * set of account fields or an "absent" marker through a single native call. Updates sent before
 * the bridge exists are dropped.
 */
package com.yandex.browser.portal.auth.impl;

import J.N;

import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.sync.signin.portal.account.PortalAccountInfoHelperBridge;
import com.yandex.browser.totalsync.TotalSyncCoordinator$$ExternalSyntheticLambda0;

public final class PortalAccountInfoHelper implements DeferredActivityStartWithoutDestroy {
    public final PortalAccountFacadeImpl mPortalAccountInfoInvalidator;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    /**
     * This observer is created with a reference to this helper. It is registered with the provider
     * only during deferred start.
     */
    public final TotalSyncCoordinator$$ExternalSyntheticLambda0 mPortalAccountChangeObserver = new TotalSyncCoordinator$$ExternalSyntheticLambda0(this, 5);
    public boolean mIsInitialized = false;
    /**
     * Stays null until onDeferredBrowserStart runs, and sendUpdateAccountInfo checks it to decide
     * whether to send anything.
     */
    public PortalAccountInfoHelperBridge mPortalAccountInfoHelperBridge;

    public PortalAccountInfoHelper(PortalAccountFacadeImpl accountFacade, PortalAccountFacadeImpl invalidator) {
        mPortalAccountProvider = accountFacade;
        mPortalAccountInfoInvalidator = invalidator;
    }

    /**
     * Repeated calls do nothing once the helper is initialized, so the observer is registered and
     * the initial info is sent only once.
     */
    public final void onDeferredBrowserStart() {
        if (this.mIsInitialized) {
            return;
        }
        // The bridge must be assigned before the initial send below, because sendUpdateAccountInfo
        // returns without sending while the bridge is null.
        PortalAccountInfoHelperBridge create = new PortalAccountInfoHelperBridge(this);
        mPortalAccountInfoHelperBridge = create;
        TotalSyncCoordinator$$ExternalSyntheticLambda0 portalAccountChangeObserver = this.mPortalAccountChangeObserver;
        PortalAccountFacadeImpl portalAccountProvider = this.mPortalAccountProvider;
        portalAccountProvider.addAccountObserver(portalAccountChangeObserver);
        PortalAccountInfo data = portalAccountProvider.getAccountInfo();
        sendUpdateAccountInfo(data);
        // The flag is set only after the observer is registered and the first update is sent.
        mIsInitialized = true;
    }

    public final void sendUpdateAccountInfo(PortalAccountInfo accountInfo) {
        PortalAccountInfoHelperBridge bridge = this.mPortalAccountInfoHelperBridge;
        // Calls made before deferred start, such as an early observer notification, are silently
        // dropped.
        if (bridge == null) {
            return;
        }
        if (accountInfo == null) {
            long bridge2 = bridge.mNativePortalAccountInfoHelperBridge;

            // A null account is sent as a false presence flag with every string null and every
            // boolean false.
            N.MaEjXw3A(bridge2, false, null, null, null, null, null, null, null, false, false, false);
            return;
        }
        // The numeric uid is sent as its decimal string; for example, uid 12345 becomes "12345".
        String s = Long.toString(accountInfo.getUid());
        String login = accountInfo.getLogin();
        String displayName = accountInfo.getDisplayName();
        String firstName = accountInfo.getFirstName();
        String lastName = accountInfo.getLastName();
        String email = accountInfo.getEmail();
        String avatarId = accountInfo.getAvatarId();
        boolean hasPlus = accountInfo.getHasPlus();
        boolean isChild = accountInfo.isChild();
        boolean isStaff = accountInfo.isStaff();

        N.MaEjXw3A(bridge.mNativePortalAccountInfoHelperBridge, true, s, login, displayName, firstName, lastName, email, avatarId, hasPlus, isChild, isStaff);
    }

}
