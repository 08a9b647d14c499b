/*
 * Pushes the facade's uid and token to a native token bridge when constructed, then keeps the
 * bridge updated by registering a token observer on the facade. The bridge is created first, so
 * the initial push and later observer events use the same native pointer.
 */
package com.yandex.browser.portal.auth;

import J.N;

import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.signin.token.PortalAmTokenProviderNativeBridge;

public final class PortalAmTokenSetterForNative {
    public final PortalAmTokenProviderNativeBridge tokenNativeBridge;

    public PortalAmTokenSetterForNative(PortalAccountFacadeImpl facade, PortalAccountFacadeImpl tokenFacade) {
        this.tokenNativeBridge = new PortalAmTokenProviderNativeBridge(new PortalAmTokenSetterForNative$$ExternalSyntheticLambda0(tokenFacade));
        PortalAccountInfo accountInfo = facade.getAccountInfo();
        // With no account info the uid is the string "null", because String.valueOf receives a
        // null Long.
        String uid = String.valueOf(accountInfo != null ? Long.valueOf(accountInfo.getUid()) : null);
        String token = facade.getToken();
        PortalAmTokenProviderNativeBridge portalAmTokenProviderNativeBridge = this.tokenNativeBridge;
        long nativeBridgePtr = portalAmTokenProviderNativeBridge.mNativeAmTokenProviderNativeBridge;
        if (nativeBridgePtr != 0) {
            N.MLf7JkVC(nativeBridgePtr, uid, token);
        }
        // Registered after the initial push; later events go through case 0 of the observer, which
        // re-reads the uid from the facade.
        facade.addTokenObserver(new PortalAmTokenSetterForNative$$ExternalSyntheticLambda1(0, this, facade));
    }
}
