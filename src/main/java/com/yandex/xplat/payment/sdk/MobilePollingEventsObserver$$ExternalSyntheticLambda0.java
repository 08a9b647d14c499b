/*
 * Function1 that ignores its argument and calls logResultIfNeeded on the held queue. It passes
 * "success" when classId is 0 and "failure" for any other value, so one class can serve as either
 * the success handler or the failure handler.
 */
package com.yandex.xplat.payment.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.PriorityQueue;

public final /* synthetic */ class MobilePollingEventsObserver$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ PriorityQueue queue;

    public /* synthetic */ MobilePollingEventsObserver$$ExternalSyntheticLambda0(PriorityQueue priorityQueue, int classId) {
        this.classId = classId;
        this.queue = priorityQueue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                this.queue.logResultIfNeeded("success");
                return Unit.INSTANCE;
            default:
                this.queue.logResultIfNeeded("failure");
                return Unit.INSTANCE;
        }
    }
}
