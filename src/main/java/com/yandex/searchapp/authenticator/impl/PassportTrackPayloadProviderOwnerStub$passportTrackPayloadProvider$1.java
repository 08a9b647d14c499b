/*
 * Supplies a track-payload provider whose lookup returns null for every account and string
 * argument. The continuation is never used, so callers get an immediate null result without
 * suspending.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider;
import com.yandex.passport.api.PassportUid;

import kotlin.coroutines.Continuation;

public final class PassportTrackPayloadProviderOwnerStub$passportTrackPayloadProvider$1 implements PassportTrackPayloadProvider {
    public PassportTrackPayloadProviderOwnerStub$passportTrackPayloadProvider$1() {
    }

    @Override // com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider
    public final Object trackPayloadForAccountWithUid(PassportUid passportUid, String str, Continuation continuation) {
        return null;
    }
}
