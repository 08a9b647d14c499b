package com.yandex.browser.tutorial;

import android.animation.ValueAnimator;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.io.shared.SafeAudioTrackWrapper;

import java.util.Iterator;

/**
 * The tutorial screen's view controller, the role that the merged DialogInfoProvider held for the
 * tutorial fragment. SearchAppPageTutorialFragment builds and wires it; the fields keep the names
 * its readers use.
 */
public final class TutorialViewController {
    // The tutorial's lifecycle dispatcher; its delegate list holds the lifecycle listeners.
    public Object idProvider;
    // The TutorialReporter.
    public Object dialogsStorage;
    // The TutorialFinalizer.
    public Object backgroundDispatcher;
    // The BrowserLoadingInfo.
    public Object dialogsStorageV2;
    // The pager's view controller.
    public Object dialogInfo;
    // The TutorialPagePreset.
    public Object dialogInfoStub;
    // The tutorial's root view, which the close animation slides out.
    public Object dialogInfoJob;
    // The header view, shifted with the pages.
    public Object infoLoadedCallbacks;
    // The close button.
    public Object infoUpdatedCallbacks;
    // The close animation; null unless the preset is animated.
    public ValueAnimator dialogUpdateObserver;

    /**
     * Tells the lifecycle listeners that the tutorial closes, then slides it out when the preset is
     * animated (the animation's end finishes it) or finishes it at once.
     */
    public final void close() {
        Iterator it = ((SingleIteratorObserverList) ((SafeAudioTrackWrapper) this.idProvider).delegate).iterator();
        while (it.hasNext()) {
            ((TutorialLifecycleAdapter) it.next()).onClose();
        }
        ValueAnimator animator = this.dialogUpdateObserver;
        if (animator != null) {
            animator.start();
        } else {
            ((TutorialFinalizer) this.backgroundDispatcher).finish(3);
        }
    }
}
