/*
 * Reacts to voice-assistant changes from VoiceAbilitiesDispatcher with one of two behaviours
 * chosen by classId. With classId 0 it pushes the new assistant value into the owning
 * DataAvailabilityController's provider and wakes the search notification launchers. Any other
 * classId makes a VoiceSearchControllerProxy rebuild its active controller for the new assistant.
 */
package com.yandex.browser.notifications.search;

import com.yandex.browser.preferences.VoiceAbilitiesDispatcher$Listener;
import com.yandex.browser.speech.VoiceSearchControllerProxy;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;

public final class DataAvailabilityController$1 implements VoiceAbilitiesDispatcher$Listener {
    public final int classId;
    public final ActivityDestroy owner;

    public DataAvailabilityController$1(ActivityDestroy owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onChanged(int assistant) {
        // classId selects the owner: 0 is a DataAvailabilityController, otherwise a VoiceSearchControllerProxy
        switch (this.classId) {
            case 0:
                DataAvailabilityProvider helper = ((DataAvailabilityController) this.owner).mDataAvailabilityProvider;
                // Equal values return without notifying, so repeated events cost nothing; for
                // example, with 0 stored, an event of 2 stores 2 and calls updateNotification once
                // on each registered launcher.
                if (helper.mAssistant != assistant) {
                    helper.mAssistant = assistant;
                    Iterator iterator = helper.mListeners.iterator();
                    while (iterator.hasNext()) {
                        ((SearchNotificationLauncher$HelperListener) iterator.next()).launcher.updateNotification();
                    }
                    return;
                }
                return;
            default:
                // Here the owner must really be a VoiceSearchControllerProxy, or this cast throws
                // ClassCastException.
                VoiceSearchControllerProxy voiceSearchControllerProxy = (VoiceSearchControllerProxy) this.owner;
                voiceSearchControllerProxy.mActiveController = voiceSearchControllerProxy.buildSearchController(assistant);
                return;
        }
    }
}
