/*
 * Observable shown and drawn flags for a voice interaction session, with observers kept in the
 * delegate. The frame callback sets isDrawn once the view is first shown, then removes each
 * start-activity observer and runs it. The Object overloads cast, so adding or removing any other
 * observer type throws ClassCastException.
 */
package com.yandex.browser.standalonecloud;

import android.service.voice.VoiceInteractionSession;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.standalonecloud.utils.StartActivityHelperForSession$startActivityInForeground$1;

public final class VoiceInteractionShownState implements Observable {

    public final ObservableDelegate observableDelegate;
    public boolean isShown;
    public boolean isDrawn;
    public final VoiceInteractionSession session;

    public VoiceInteractionShownState(ObservableDelegate observableDelegate, VoiceInteractionSession session) {
        this.observableDelegate = observableDelegate;
        this.session = session;
    }

    /**
     * Typed overload used by the frame callback when it detaches observers.
     */
    public final void removeObserver(final StartActivityHelperForSession$startActivityInForeground$1 observer) {
        this.observableDelegate.removeObserver(observer);
    }

    @Override
    public final void addObserver(Object observer) {
        observableDelegate.addObserver((StartActivityHelperForSession$startActivityInForeground$1) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        observableDelegate.removeObserver((StartActivityHelperForSession$startActivityInForeground$1) observer);
    }
}
