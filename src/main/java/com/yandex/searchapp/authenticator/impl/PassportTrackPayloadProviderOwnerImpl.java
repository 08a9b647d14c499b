/*
 * Gives the authenticator library a PassportTrackPayloadProvider that looks up the track payload
 * for an account. Each lookup runs a TrackPayloadBlock on the IO dispatcher taken from the
 * optional CoroutineDeps. The passport API facade is taken once in the constructor with get(),
 * while the dispatcher may be absent. Without a dispatcher, every lookup returns null instead of a
 * payload.
 */
package com.yandex.searchapp.authenticator.impl;

import androidx.room.util.DBUtilApp;

import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner;
import com.yandex.auth.authenticator.library.passport.PassportTrackPayload;
import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider;
import com.yandex.auth.browser.external.ExternalPassportApiFacade;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.passport.api.PassportUid;
import com.yandex.searchapp.authenticator.di.CoroutineDeps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

public final class PassportTrackPayloadProviderOwnerImpl implements PassportTrackPayloadProviderOwner {
    public final ExternalPassportApiFacade apiFacade;
    public final CoroutineDispatcher ioDispatcher;
    public final PassportTrackPayloadProvider passportTrackPayloadProvider;

    public PassportTrackPayloadProviderOwnerImpl(ExternalOptional externalOptional, ExternalOptional externalOptional2) {
        CoroutineDeps coroutineDeps = (CoroutineDeps) externalOptional2.optional.value;
        // Read through value like in the track-id owner, so this may be null and is checked on
        // each lookup.
        this.ioDispatcher = coroutineDeps != null ? coroutineDeps.dispatchers.getIo() : null;
        // Resolved eagerly with get(), unlike the dispatcher, so construction depends on this
        // optional and not only the first lookup.
        this.apiFacade = (ExternalPassportApiFacade) externalOptional.optional.get();
        this.passportTrackPayloadProvider = new PassportTrackPayloadProvider() {
            @Override // com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider
            public Object trackPayloadForAccountWithUid(PassportUid passportUid, String str, Continuation continuation) {
                DBUtilApp.assertsAreIgnored();
                CoroutineDispatcher coroutineDispatcher = PassportTrackPayloadProviderOwnerImpl.this.ioDispatcher;
                if (coroutineDispatcher != null) {
                    // The block receives this owner, the uid and the string, and runs on the IO
                    // dispatcher until it yields a result or suspends.
                    Object result = BuildersKt.withContext(coroutineDispatcher, new TrackPayloadBlock(PassportTrackPayloadProviderOwnerImpl.this, passportUid, str), continuation);
                    // COROUTINE_SUSPENDED goes back unchanged so the caller resumes through
                    // continuation; any other result is cast to PassportTrackPayload, so a
                    // differently typed result throws ClassCastException.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return (PassportTrackPayload) result;
                }
                // Null stands for no payload when no dispatcher was supplied; callers must handle
                // it.
                return null;
            }
        };
    }

    @Override // com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner
    public final PassportTrackPayloadProvider getPassportTrackPayloadProvider() {
        return this.passportTrackPayloadProvider;
    }
}
