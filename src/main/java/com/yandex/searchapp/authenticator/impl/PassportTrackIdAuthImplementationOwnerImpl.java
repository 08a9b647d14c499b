/*
 * Gives the authenticator library a PassportTrackIdAuthImplementation whose two logins, by picture
 * flow and by QR, each build a SendAuthToTrackBlock and run it with withContext on an IO
 * dispatcher. The dispatcher is read once in the constructor from the optional CoroutineDeps. When
 * that optional is empty, the dispatcher stays null and both logins return Unit without running
 * the block. Results follow the suspend convention: COROUTINE_SUSPENDED goes back to the caller,
 * and any other result becomes Unit.
 */
package com.yandex.searchapp.authenticator.impl;

import androidx.room.util.DBUtilApp;

import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner;
import com.yandex.auth.authenticator.library.passport.AuthPictureFlowKey;
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.passport.api.PassportUid;
import com.yandex.searchapp.authenticator.di.CoroutineDeps;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

public final class PassportTrackIdAuthImplementationOwnerImpl implements PassportTrackIdAuthImplementationOwner {
    public final CoroutineDispatcher ioDispatcher;
    public final PassportTrackIdAuthImplementation passportTrackIdAuthImplementation;
    /**
     * Kept unresolved; nothing in this class reads it, but the owner itself is handed to every
     * SendAuthToTrackBlock.
     */
    public final ExternalOptional passportApiFacade;

    public PassportTrackIdAuthImplementationOwnerImpl(ExternalOptional externalOptional, ExternalOptional externalOptional2) {
        this.passportApiFacade = externalOptional;
        // Reads the optional's value directly, so an empty optional yields null here rather than
        // failing.
        CoroutineDeps coroutineDeps = (CoroutineDeps) externalOptional2.optional.value;
        // A null dispatcher here disables both login methods for the whole life of this object.
        this.ioDispatcher = coroutineDeps != null ? coroutineDeps.dispatchers.getIo() : null;
        this.passportTrackIdAuthImplementation = new PassportTrackIdAuthImplementation() {
            @Override // com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
            public Object loginWithPictureFlow(PassportUid passportUid, String str, AuthPictureFlowKey authPictureFlowKey, String str2, Continuation continuation) {
                CoroutineDispatcher coroutineDispatcher = PassportTrackIdAuthImplementationOwnerImpl.this.ioDispatcher;
                // The picture-flow key is unwrapped to its key value; the QR login below passes
                // null for both the second string and the key.
                SendAuthToTrackBlock block = new SendAuthToTrackBlock(PassportTrackIdAuthImplementationOwnerImpl.this, passportUid, str, str2, authPictureFlowKey.getKey());
                DBUtilApp.assertsAreIgnored();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object result;
                // Without a dispatcher the login is skipped.
                if (coroutineDispatcher == null) {
                    result = Unit.INSTANCE;
                } else {
                    // When the block suspends, withContext returns COROUTINE_SUSPENDED and the
                    // caller is resumed later through continuation; a direct return value from the
                    // block is discarded and replaced with Unit.
                    result = BuildersKt.withContext(coroutineDispatcher, block, continuation);
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                }
                // Only the suspend marker is passed through; every other outcome, including the
                // skipped case, yields Unit.
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }

            @Override // com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
            public Object loginWithQr(PassportUid passportUid, String str, Continuation continuation) {
                CoroutineDispatcher coroutineDispatcher = PassportTrackIdAuthImplementationOwnerImpl.this.ioDispatcher;
                // Same path as the picture flow, but the block gets no second string and no key.
                SendAuthToTrackBlock block = new SendAuthToTrackBlock(PassportTrackIdAuthImplementationOwnerImpl.this, passportUid, str, null, null);
                DBUtilApp.assertsAreIgnored();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object result;
                // Without a dispatcher the login is skipped.
                if (coroutineDispatcher == null) {
                    result = Unit.INSTANCE;
                } else {
                    // As with the picture flow, a value returned without suspending is dropped in
                    // favour of Unit.
                    result = BuildersKt.withContext(coroutineDispatcher, block, continuation);
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                }
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        };
    }

    @Override // com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner
    public final PassportTrackIdAuthImplementation getPassportTrackIdAuthImplementation() {
        return this.passportTrackIdAuthImplementation;
    }
}
