/*
 * Track-id login implementation where both the picture flow and the QR login ignore their
 * arguments and finish at once with Unit.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.passport.AuthPictureFlowKey;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;
import com.yandex.passport.api.PassportUid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PassportTrackIdAuthImplementationStub implements PassportTrackIdAuthImplementation {
    @Override // com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
    public final Object loginWithPictureFlow(PassportUid passportUid, String str, AuthPictureFlowKey authPictureFlowKey, String str2, Continuation continuation) {
        // Never suspends, so callers go on at once as though the login had finished.
        return Unit.INSTANCE;
    }

    @Override // com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
    public final Object loginWithQr(PassportUid passportUid, String str, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
