/*
 * Owner that hands the library one no-op track-id login stub, created with the owner and returned
 * on every call.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;

public final class PassportTrackIdAuthImplementationOwnerStub implements PassportTrackIdAuthImplementationOwner {
    public final PassportTrackIdAuthImplementationStub passportTrackIdAuthImplementation = new PassportTrackIdAuthImplementationStub();

    @Override // com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner
    public final PassportTrackIdAuthImplementation getPassportTrackIdAuthImplementation() {
        return this.passportTrackIdAuthImplementation;
    }
}
