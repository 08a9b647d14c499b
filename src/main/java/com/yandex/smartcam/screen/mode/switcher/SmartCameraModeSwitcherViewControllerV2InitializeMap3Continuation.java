/*
 * Resumes a suspended emit of TcaScreenControllerFlowCollector. On resumption, invokeSuspend
 * stores the incoming value in result and calls emit again, passing this object as the
 * continuation.
 */
package com.yandex.smartcam.screen.mode.switcher;

import com.yandex.smartcam.screen.controller.tca.TcaScreenControllerFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmartCameraModeSwitcherViewControllerV2InitializeMap3Continuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The collector whose emit is re-entered on every resumption.
     */
    public final TcaScreenControllerFlowCollector this$0;

    public SmartCameraModeSwitcherViewControllerV2InitializeMap3Continuation(TcaScreenControllerFlowCollector tcaScreenControllerSpecialCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = tcaScreenControllerSpecialCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended emit
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is handed straight back to the coroutine machinery.
        return this.this$0.emit(null, this);
    }
}
