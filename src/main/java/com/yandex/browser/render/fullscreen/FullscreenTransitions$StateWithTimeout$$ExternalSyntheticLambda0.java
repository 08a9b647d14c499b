/*
 * Runnable for the two scheduled tasks of a StateWithTimeout, picked by classId. The timeout
 * branch marks the state as timed out and clears both remembered web contents sizes. It then
 * builds a report text, resets the state and logs the report as an error. The other branch only
 * resets.
 */
package com.yandex.browser.render.fullscreen;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.report.ReportManager;

import java.util.Locale;
import java.util.concurrent.TimeoutException;

import org.chromium.content_public.browser.WebContents;

/** Timeout (0) and reset (any other kind) tasks of a {@link FullscreenTransitions$StateWithTimeout}. */
public final class FullscreenTransitions$StateWithTimeout$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final FullscreenTransitions$StateWithTimeout mState;

    public FullscreenTransitions$StateWithTimeout$$ExternalSyntheticLambda0(FullscreenTransitions$StateWithTimeout state,
            int classId) {
        this.classId = classId;
        mState = state;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                {
                    // mWasTimeouted is set before reset, so getNextState returns ActivitiesInit
                    // instead of the planned next state. Clearing the sizes also stops a later
                    // onBeforeExiting from starting an exit.
                    FullscreenTransitions$StateWithTimeout state = mState;
                    state.mWasTimeouted = true;
                    FullscreenTransitions transitions = state.mTransitions;
                    transitions.mFullscreenWcSize.setEmpty();
                    transitions.mBeforeFullscreenWcSize.set(0, 0);
                    Locale locale = Locale.US;
                    String stateName = state.getStateName();
                    ChromiumTab tab = state.mTab;
                    WebContents webContents = tab.getWebContents();
                    // The host part depends on the tab. It is "unavailable" without live web
                    // contents, "incognito" for incognito tabs, and otherwise the URL host. The
                    // portrait flag and the state's extra debug data are appended after it.
                    String host = webContents != null && !webContents.isDestroyed()
                            ? tab.mInvariantInfo.isIncognito ? "incognito" : tab.getUrl().getHost() : "unavailable";
                    boolean portrait = transitions.mOrientationController.isPortrait();
                    String extraDebugData = state.getExtraDebugData();
                    String details = ZoomStateImpl$$ExternalSyntheticOutline0.m("State: ", stateName, ". Host: ", host,
                            ". IsPortrait: ").append(portrait).append(". Extra data: ").append(extraDebugData)
                            .append(".").toString();
                    // The details are gathered before reset, because reset moves the machine to
                    // another state.
                    state.reset();
                    ReportManager.getReporter("main")
                            .logError("FullscreenTransitions timeout: ".concat(details), new TimeoutException());
                    return;
                }
            default:
                mState.reset();
                return;
        }
    }
}
