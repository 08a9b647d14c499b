package com.yandex.passport.internal.sloth.performers;

import android.content.BroadcastReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GetSmsCommandPerformer's completion handler (its kind 4 of the merged
 * com.yandex.passport.sloth.ui.SlothZeroPageLambda, a class in no file): once the command's
 * deferred completes, by a code, cancellation or failure, the SMS code receiver that the command
 * registered is unregistered from the performer's local broadcast manager.
 */
public final class GetSmsCommandPerformer$ReceiverUnregisterer implements Function1<Throwable, Unit> {
    public final GetSmsCommandPerformer performer;
    public final BroadcastReceiver receiver;

    public GetSmsCommandPerformer$ReceiverUnregisterer(GetSmsCommandPerformer performer, BroadcastReceiver receiver) {
        this.performer = performer;
        this.receiver = receiver;
    }

    @Override
    public Unit invoke(Throwable cause) {
        ((LocalBroadcastManager) performer.localBroadcastManager$delegate.getValue()).unregisterReceiver(receiver);
        return Unit.INSTANCE;
    }
}
