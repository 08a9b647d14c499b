/*
 * Records the first time the voice assistant or record button opens as a UI interaction. The
 * constructor subscribes to the state dispatcher and to activity callbacks. onOpen sets the
 * resettable flag, then the main flag, and unsubscribes. onActivityDestroy also unsubscribes, so a
 * listener that never saw an open does not stay registered after the activity is destroyed.
 */
package com.yandex.browser.popup.interactions;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher$Observer;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class RecordButtonInteraction extends AliceActivityOrVoiceStateDispatcher$Observer implements ActivityCreate, ActivityDestroy {
    public final AliceActivityOrVoiceStateDispatcher mAliceActivityOrVoiceStateDispatcher;
    public final UIInteractions mUiInteractions;

    public RecordButtonInteraction(UIInteractions uiInteractions, AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mUiInteractions = uiInteractions;
        this.mAliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        aliceActivityOrVoiceStateDispatcher.addObserver(this);
        // The activity callback registration is what delivers onActivityDestroy, which is needed
        // to remove the dispatcher observer.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher$Observer
    public final void onOpen() {
        UIInteractions uiInteractions = this.mUiInteractions;
        uiInteractions.mResettableUiInteractions.updateValue(true);
        uiInteractions.updateValue(true);
        // One-shot: after the first open, later opens no longer reach this observer.
        this.mAliceActivityOrVoiceStateDispatcher.removeObserver(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Runs whether or not onOpen already removed the observer.
        this.mAliceActivityOrVoiceStateDispatcher.removeObserver(this);
    }
}
