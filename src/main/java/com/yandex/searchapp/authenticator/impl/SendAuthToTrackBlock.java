package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.browser.external.ExternalPassportApiFacade;
import com.yandex.passport.api.PassportUid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The login blocks of the merged ScreensRepository$saveData$1$1 (kind 28, QR) and yads.iz1
 * (kind 3, picture flow): run through withContext on the IO dispatcher, they send the account's
 * auth to the track, the picture flow with its chosen value under the key's tag.
 */
public final class SendAuthToTrackBlock implements Function2<CoroutineScope, Continuation, Object> {
    public final PassportTrackIdAuthImplementationOwnerImpl owner;
    public final PassportUid uid;
    public final String trackId;
    /** Null for the QR login, which sends no extra value. */
    public final String extra;
    public final String extraTag;

    public SendAuthToTrackBlock(PassportTrackIdAuthImplementationOwnerImpl owner, PassportUid uid, String trackId, String extra, String extraTag) {
        this.owner = owner;
        this.uid = uid;
        this.trackId = trackId;
        this.extra = extra;
        this.extraTag = extraTag;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        ExternalPassportApiFacade facade = (ExternalPassportApiFacade) owner.passportApiFacade.optional.get();
        try {
            if (extra == null) {
                facade.sendAuthToTrack(uid, trackId);
            } else {
                facade.sendAuthToTrack(uid, trackId, extra, extraTag);
            }
        } catch (Exception e) {
            // The passport's checked exceptions reach the login screens unchanged, as from the
            // suspending call this block stands for.
            SendAuthToTrackBlock.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
