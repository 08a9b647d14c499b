/*
 * Observer that AliceAppScreenInfoReporter creates for app screen info changes. On each change it
 * stores the new value in the reporter's screenInfo field and resolves the Alice cloud engine
 * component holder. It then walks the observer list of the holder's cached device state provider
 * and sends AliceCommand.SetDeviceState to each observer's ioUseCase. The walk raises the list's
 * iteration depth before starting and lowers it once when the end is reached.
 */
package com.yandex.browser.speech.alice.greetings;

import com.yandex.alice.io.sdk.AliceCommand;
import com.yandex.alice.io.vins.IODeviceStateProviderAdapter$$ExternalSyntheticLambda0;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;

import dagger.internal.Providers;

import java.util.ArrayList;

import yads.IterationOutlines$$ExternalSyntheticLambda0;

public final /* synthetic */ class AliceAppScreenInfoReporter$$ExternalSyntheticLambda0 {
    /**
     * The reporter passed to the constructor; its screenInfo field is overwritten on every change.
     */
    public final /* synthetic */ AliceAppScreenInfoReporter f$0;

    public /* synthetic */ AliceAppScreenInfoReporter$$ExternalSyntheticLambda0(AliceAppScreenInfoReporter aliceAppScreenInfoReporter) {
        this.f$0 = aliceAppScreenInfoReporter;
    }

    public final void onAppScreenInfoChanged(Providers providers) {
        AliceAppScreenInfoReporter aliceAppScreenInfoReporter = this.f$0;
        // The value is stored first, so the reporter already holds it before any SetDeviceState
        // command goes out.
        aliceAppScreenInfoReporter.screenInfo = providers;
        AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder = (AliceCloudEngineComponentHolder) aliceAppScreenInfoReporter.aliceCloudEngineComponentHolder.get();
        ObserverList observerList = (ObserverList) aliceCloudEngineComponentHolder.component.cacheAliceDeviceStateProvider().observers;
        // Walks the observer list as its iterator does and sends every observer a device state update.
        observerList.mIterationDepth++;
        ArrayList observers = observerList.mObservers;
        // The size is read once, so only slots that exist at this point are visited; null slots
        // among them are skipped.
        int size = observers.size();
        int index = 0;
        boolean iterationFinished = false;
        while (true) {
            int nextIndex;
            // Looks ahead for the next non-null slot to decide whether an element remains; for
            // example, with slots [A, null, B] and index 1, nextIndex stops at 2.
            for (nextIndex = index; nextIndex < size && observers.get(nextIndex) == null; nextIndex++) {
            }
            boolean hasNext;
            if (nextIndex < size) {
                hasNext = true;
            } else {
                // The flag ensures the depth raised above is lowered exactly once, whichever exit
                // the loop takes.
                if (!iterationFinished) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                    iterationFinished = true;
                }
                hasNext = false;
            }
            if (!hasNext) {
                // Normal exit after the last observer; the depth counter has already been lowered
                // just above.
                return;
            }
            // Moves index past null slots to the observer that is notified next; with [A, null,
            // B], after A is handled index goes from 1 to 2.
            for (; index < size && observers.get(index) == null; index++) {
            }
            if (index >= size) {
                break;
            }
            ((IODeviceStateProviderAdapter$$ExternalSyntheticLambda0) observers.get(index)).f$0.ioUseCase.invoke(AliceCommand.SetDeviceState.INSTANCE);
            index++;
        }
        if (!iterationFinished) {
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
        }
        IterationOutlines$$ExternalSyntheticLambda0.onNoNextElement();
    }
}
