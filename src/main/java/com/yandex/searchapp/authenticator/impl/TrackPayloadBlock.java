package com.yandex.searchapp.authenticator.impl;

import com.yandex.passport.api.PassportUid;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The track payload block of the merged ScreensRepository$saveData$1$1 (kind 29): run through
 * withContext on the IO dispatcher, it asks the passport facade for the uid's payload (null when
 * there is none).
 */
public final class TrackPayloadBlock implements Function2<CoroutineScope, Continuation, Object> {
    public final PassportTrackPayloadProviderOwnerImpl owner;
    public final PassportUid uid;
    public final String processTag;

    public TrackPayloadBlock(PassportTrackPayloadProviderOwnerImpl owner, PassportUid uid, String processTag) {
        this.owner = owner;
        this.uid = uid;
        this.processTag = processTag;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        return owner.apiFacade.getTrackPayload(uid, processTag);
    }
}
