/*
 * Serves as one observer class for three event sources, choosing its action by classId. Value 0
 * toggles the update controller's morda listener when the on-top state changes. Value 1 forwards
 * portal token events into a producer channel. Any other value passes input-params event names to
 * the morda data controller. Both the listener and the event are cast per branch, so classId,
 * listener type and event type must all match.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

import ru.yandex.searchplugin.event.morda.InputParamsChangedEvent;
import ru.yandex.searchplugin.event.morda.MordaOnTopChangedEvent;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final /* synthetic */ class FlexNtpApplicationUpdateController$$ExternalSyntheticLambda2 implements Observer {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object listener;

    public FlexNtpApplicationUpdateController$$ExternalSyntheticLambda2(Object listener, int classId) {
        this.classId = classId;
        this.listener = listener;
    }

    @Override // com.yandex.browser.base.observer.Observer
    public final void onEvent(Event event) {
        // Delivering an event of a type other than the one the branch expects throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                FlexNtpApplicationUpdateController controller = (FlexNtpApplicationUpdateController) this.listener;
                DivProfileLiveData$updateListener$1 mordaUpdateListener = controller.mordaUpdateListener;
                // The listener is attached while the morda is on top and detached otherwise, so
                // data updates reach it only in the on-top state.
                if (((MordaOnTopChangedEvent) event).isOnTop) {
                    controller.mordaDataController.addListener(mordaUpdateListener);
                    return;
                } else {
                    controller.mordaDataController.removeListener(mordaUpdateListener);
                    return;
                }
            case 1:
                ProducerScope producerScope = (ProducerScope) this.listener;
                PortalAccountTokenEvent portalAccountTokenEvent = (PortalAccountTokenEvent) event;
                ((ProducerCoroutine) producerScope).trySend_JP2dKIU(portalAccountTokenEvent);
                return;
            // Every classId other than 0 and 1 lands here.
            default:
                MordaDataController controller2 = (MordaDataController) this.listener;
                InputParamsChangedEvent inputParamsChangedEvent = (InputParamsChangedEvent) event;
                controller2.onInputParamsChangedEvent(inputParamsChangedEvent.mEventName);
                return;
        }
    }
}
