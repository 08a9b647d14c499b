/*
 * Holds one captured facade, passed to the native token bridge constructor by
 * PortalAmTokenSetterForNative; it declares no methods here.
 */
package com.yandex.browser.portal.auth;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final /* synthetic */ class PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 {
    public final /* synthetic */ PortalAccountFacadeImpl f$0;

    public /* synthetic */ PortalAmTokenSetterForNative$$ExternalSyntheticLambda0(PortalAccountFacadeImpl portalAccountFacadeImpl) {
        this.f$0 = portalAccountFacadeImpl;
    }
}
