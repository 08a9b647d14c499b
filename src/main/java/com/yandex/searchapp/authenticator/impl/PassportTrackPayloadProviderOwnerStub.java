/*
 * Satisfies the owner interface by exposing a single provider instance whose lookups always return
 * null.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner;
import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider;

public final class PassportTrackPayloadProviderOwnerStub implements PassportTrackPayloadProviderOwner {
    /**
     * Created once together with the owner and returned unchanged by every getter call, so all
     * callers share the same provider object.
     */
    public final PassportTrackPayloadProviderOwnerStub$passportTrackPayloadProvider$1 passportTrackPayloadProvider = new PassportTrackPayloadProviderOwnerStub$passportTrackPayloadProvider$1();

    @Override
    public final PassportTrackPayloadProvider getPassportTrackPayloadProvider() {
        return passportTrackPayloadProvider;
    }
}
