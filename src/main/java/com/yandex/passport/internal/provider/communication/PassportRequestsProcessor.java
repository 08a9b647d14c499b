/*
 * Extends DivBaseBlock, passing it the PassportRequestsMapper, and binds HostCommunicationService
 * from the stored context. The inherited action field also records the connection state: bind()
 * fills it with a new parentless CompletableDeferred before it starts the bind.
 */
package com.yandex.passport.internal.provider.communication;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.review.internal.zzr;
import com.yandex.div.DivBaseBlock;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class PassportRequestsProcessor extends DivBaseBlock {
    public final Context context;

    public PassportRequestsProcessor(Context context, PassportRequestsMapper messageMapper) {
        super(messageMapper);
        this.context = context;
    }

    @Override
    public final boolean bind() {
        // A non-null action means a bind has already started, so later calls return false without
        // binding again. The flag 1 below is Context.BIND_AUTO_CREATE.
        if (this.action != null) {
            return false;
        }
        this.action = CompletableDeferredKt.CompletableDeferred((Job) null);
        this.context.bindService(new Intent(this.context, HostCommunicationService.class), (zzr) this.paddingModifier, 1);
        return true;
    }
}
