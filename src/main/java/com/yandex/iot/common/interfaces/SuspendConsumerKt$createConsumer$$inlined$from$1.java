/*
 * One SuspendConsumer whose behaviour depends on classId. With 0 it forwards each value to an MVI
 * intent handler. With any other id it treats the value as an authorization response and completes
 * the deferred at the head of a use case's response queue.
 */
package com.yandex.iot.common.interfaces;

import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase;
import com.yandex.iot.authorization.services.ui.AuthorizationUiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CompletableDeferred;

import org.zaldaren.compound.MviStore$createIntentHandler$1;

public final class SuspendConsumerKt$createConsumer$$inlined$from$1 implements SuspendConsumer {

    /**
     * The target of consume; its real type has to match classId, because consume casts it without
     * checking.
     */
    public final Object block;

    public final int classId;

    public SuspendConsumerKt$createConsumer$$inlined$from$1(Object block, int classId) {
        this.classId = classId;
        this.block = block;
    }

    @Override
    public final Object consume(Object t, Continuation it) {
        switch (classId) {
            case 0:
                Object invoke = ((MviStore$createIntentHandler$1) block).invoke(t, it);
                // A suspension marker is passed up so the caller suspends as well; any other
                // handler result is replaced by Unit.
                if (invoke != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                } else {
                    return invoke;
                }
            default:
                AuthorizationUiResponse authorizationUiResponse = (AuthorizationUiResponse) t;
                // poll removes the head of the queue, so each response completes at most one
                // waiting deferred; when the queue is empty, poll returns null and the response is
                // dropped.
                CompletableDeferred<AuthorizationUiResponse> emit = (CompletableDeferred<AuthorizationUiResponse>) ((UiAuthorizationUseCase) block).responseQueue.poll();
                if (emit != null) {
                    emit.complete(authorizationUiResponse);
                }
                return Unit.INSTANCE;
        }
    }
}
