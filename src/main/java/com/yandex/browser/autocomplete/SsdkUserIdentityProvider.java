/*
 * Builds a new UserIdentity on each call from the uuid, the device id and the portal account. The
 * passport uid and the OAuth token are attached only as a pair.
 */
package com.yandex.browser.autocomplete;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.suggest.UserIdentity;

public final class SsdkUserIdentityProvider {
    public final PortalAccountFacadeImpl accountFacade;
    public final DeviceIdProvider deviceIdProvider;
    public final UuidProvider uuidProvider;

    public final UserIdentity getCurrentUserIdentity() {
        UserIdentity.Builder builder = new UserIdentity.Builder();
        builder.mUuid = uuidProvider.getUuid();
        builder.mDeviceId = deviceIdProvider.getDeviceId();
        PortalAccountFacadeImpl portalAccountFacadeImpl = accountFacade;
        PortalAccountInfo accountInfo = portalAccountFacadeImpl.getAccountInfo();
        String token = portalAccountFacadeImpl.getToken();
        Long l = accountInfo == null ? null : accountInfo.getUid();
        // A uid of 0 is treated the same as having no account.
        if (l != null && l.longValue() == 0) {
            l = null;
        }
        // Both values must be present. For example, uid 42 with token t sets passport uid "42",
        // while uid 0 or a null token leaves both fields unset.
        if (!(token == null || l == null)) {
            builder.mPassportUid = String.valueOf(l.longValue());
            builder.mOAuthToken = token;
        }
        return builder.build();
    }

    public SsdkUserIdentityProvider(UuidProvider uuidProvider, DeviceIdProvider deviceIdProvider, PortalAccountFacadeImpl portalAccountFacadeImpl) {
        this.uuidProvider = uuidProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.accountFacade = portalAccountFacadeImpl;
    }
}
