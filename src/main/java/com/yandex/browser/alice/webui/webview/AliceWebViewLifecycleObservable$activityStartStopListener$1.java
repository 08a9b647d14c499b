/*
 * Turns activity start and stop callbacks into actions on a target object, chosen by classId. With
 * classId 0, the target is an AliceWebViewLifecycleObservable: start sets it resumed and stop
 * clears it. With any other id, start does nothing and stop sends Unit through the target as a
 * producer coroutine.
 */
package com.yandex.browser.alice.webui.webview;

import com.yandex.ioc.ActivityStartStop;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class AliceWebViewLifecycleObservable$activityStartStopListener$1 implements ActivityStartStop {
    public final int classId;
    public final Object target;

    public AliceWebViewLifecycleObservable$activityStartStopListener$1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    private void listener() {
    }

    @Override
    public final void onActivityStart() {
        switch (classId) {
            case 0:
                ((AliceWebViewLifecycleObservable) target).setResumed(true);
                break;
        }
    }

    @Override
    public final void onActivityStop() {
        switch (classId) {
            case 0:
                ((AliceWebViewLifecycleObservable) target).setResumed(false);
                break;
            default:
                // For ids other than 0, the target must be a ProducerCoroutine, or the cast throws
                // ClassCastException.
                ProducerScope producerScope = (ProducerScope) target;
                ((ProducerCoroutine) producerScope).trySend_JP2dKIU(Unit.INSTANCE);
                break;
        }
    }

}
