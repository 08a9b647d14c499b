/*
 * Tracks three busy flags from engine callbacks: speech output, recognition and VINS processing.
 * After every change it recomputes accessibility importance for a view stored in the shared
 * InstallManager. While any flag is set, that view and its descendants are hidden from
 * accessibility. Once all flags clear, the view is made important again and, in a voice session,
 * accessibility focus moves to the Oknyx view unless it already holds focus. Each callback sets or
 * clears exactly one flag before calling onBusyStateChanged.
 */
package com.yandex.alice.ui.accessibility;

import android.view.View;

import com.yandex.alice.AliceSessionType;
import com.yandex.alice.DialogSession;
import com.yandex.alice.engine.AliceEngineListener;
import com.yandex.alice.voice.RecognitionMode;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.quark.oknyx.OknyxView;

import ru.yandex.searchlib.InstallManager;

public final class AccessibilityFocusController$AliceEngineListenerImpl extends AliceEngineListener {
    public final InstallManager installManager;
    public boolean isRecogniting;
    public boolean isVinsProcessing;
    public boolean isVocalizing;

    public AccessibilityFocusController$AliceEngineListenerImpl(InstallManager installManager) {
        this.installManager = installManager;
    }

    public final void onBusyStateChanged() {
        boolean busy = true;
        if (!this.isVocalizing && !this.isRecogniting && !this.isVinsProcessing) {
            busy = false;
        }
        InstallManager installManager = this.installManager;
        // InstallManager fields carry the Oknyx view, the target view and the dialog session here;
        // these casts depend on that wiring.
        OknyxView oknyxView = (OknyxView) installManager.mClidManager;
        View view = (View) installManager.mBarSplashConfig;
        if (busy) {
            view.setImportantForAccessibility(4);
            return;
        }
        // The view is restored only while it is at 4 (no-hide-descendants), so repeated idle
        // transitions leave both its importance and the focus alone.
        if (view.getImportantForAccessibility() == 4) {
            view.setImportantForAccessibility(1);
            DialogSession mExecutor = (DialogSession) installManager.mExecutor;
            // The session is null-checked. With no session, or a non-voice session, importance is
            // restored but focus does not move.
            if ((mExecutor != null ? mExecutor.getType() : null) == AliceSessionType.VOICE && !oknyxView.isFocused()) {
                AccessibilityUtils.gainAccessibilityFocus(oknyxView);
            }
        }
    }

    @Override
    public final void onRecognitionError(ru.yandex.speechkit.Error error) {
        this.isRecogniting = false;
        onBusyStateChanged();
    }

    @Override
    public final void onRecognitionFinished(String str) {
        this.isRecogniting = false;
        onBusyStateChanged();
    }

    @Override
    public final void onRecognitionStarting(RecognitionMode recognitionMode) {
        this.isRecogniting = true;
        onBusyStateChanged();
    }

    @Override
    public final void onSpeechFinished() {
        this.isVocalizing = false;
        onBusyStateChanged();
    }

    @Override
    public final void onSpeechStarted() {
        this.isVocalizing = true;
        onBusyStateChanged();
    }

    /**
     * A stop clears only the VINS flag; the recognition and speech flags keep their last reported
     * values.
     */
    @Override
    public final void onStopped(int i) {
        this.isVinsProcessing = false;
        onBusyStateChanged();
    }

    @Override
    public final void onVinsError(ru.yandex.speechkit.Error error) {
        this.isVinsProcessing = false;
        onBusyStateChanged();
    }

    @Override
    public final void onVinsStarted() {
        this.isVinsProcessing = true;
        onBusyStateChanged();
    }
}
