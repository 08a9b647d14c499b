/*
 * Prepares, per instance, single-item lists of actions named bind and unbind for a
 * MiddlewareBinderImpl, and lets start() invoke the start list once. The shared AtomicBoolean
 * gates every start() call, so only the first one runs the actions.
 */
package com.yandex.pay.domain.usecases.session;

import com.yandex.passport.sloth.ui.SlothSlabPerformBindAction;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class SessionEventsHandlerImpl {
    public final int classId;
    /**
     * Starts false and is never reset here, so one instance runs its start events at most once.
     */
    public final AtomicBoolean doOnceFlag;
    public final List finishEvents;
    public final List startEvents;

    public SessionEventsHandlerImpl(MiddlewareBinderImpl middlewareBinder, int i) {
        this.classId = i;
        // Case 1 and other values differ only in the last int given to each action: 21 and 20
        // versus 18 and 17.
        switch (i) {
            case 1:
                this.doOnceFlag = new AtomicBoolean(false);
                this.startEvents = Collections.singletonList(new SlothSlabPerformBindAction(0, middlewareBinder, MiddlewareBinderImpl.class, "bind", "bind()Lkotlinx/coroutines/Job;", 0, 21));
                this.finishEvents = Collections.singletonList(new SlothSlabPerformBindAction(0, middlewareBinder, MiddlewareBinderImpl.class, "unbind", "unbind()V", 0, 20));
                return;
            default:
                this.doOnceFlag = new AtomicBoolean(false);
                this.startEvents = Collections.singletonList(new SlothSlabPerformBindAction(0, middlewareBinder, MiddlewareBinderImpl.class, "bind", "bind()Lkotlinx/coroutines/Job;", 0, 18));
                this.finishEvents = Collections.singletonList(new SlothSlabPerformBindAction(0, middlewareBinder, MiddlewareBinderImpl.class, "unbind", "unbind()V", 0, 17));
                return;
        }
    }

    public final void start() {
        switch (this.classId) {
            case 0:
                // Only the caller that flips false to true gets true, so concurrent start() calls
                // run the events once.
                if (this.doOnceFlag.compareAndSet(false, true)) {
                    // Each item is cast to Function0 as it is read; an item that is not one throws
                    // ClassCastException.
                    for (Function0 function0 : (List<Function0>) this.startEvents) {
                        function0.invoke();
                    }
                    return;
                }
                return;
            default:
                if (this.doOnceFlag.compareAndSet(false, true)) {
                    for (Function0 function02 : (List<Function0>) this.startEvents) {
                        function02.invoke();
                    }
                    return;
                }
                return;
        }
    }
}
