package com.yandex.passport.internal.sloth.performers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.functions.Function0;

/**
 * GetSmsCommandPerformer's lazy local broadcast manager (its kind 26 of the merged
 * com.yandex.onboarding LocalBroadcastManagerLambda, a class in no file): the manager of the
 * performer's context.
 */
public final class GetSmsCommandPerformer$LocalBroadcastManagerLambda implements Function0<LocalBroadcastManager> {
    public final GetSmsCommandPerformer performer;

    public GetSmsCommandPerformer$LocalBroadcastManagerLambda(GetSmsCommandPerformer performer) {
        this.performer = performer;
    }

    @Override
    public LocalBroadcastManager invoke() {
        return LocalBroadcastManager.getInstance(performer.context);
    }
}
