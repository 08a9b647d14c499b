/*
 * Runs one of four frame callbacks chosen by classId, with primary and secondary as untyped
 * payloads that each branch casts. Case 0 calls a function with the session object. Case 1 resumes
 * a coroutine continuation with the function's result for the frame time. Case 2 runs pending
 * start-activity observers on the first frame where a view is shown. Any other id retries a
 * foreground priority boost on each frame, gated by a feature flag.
 */
package com.yandex.browser.standalonecloud;

import android.service.voice.VoiceInteractionSession;
import android.view.Choreographer;
import android.view.View;

import androidx.compose.ui.platform.AndroidUiFrameClock;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster;
import com.yandex.browser.standalonecloud.utils.StartActivityHelperForSession$startActivityInForeground$1;
import com.yandex.browser.standalonecloud.utils.StartActivityHelperForSession;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class UtilsKt$executeWhenVisible$1$1$1 implements Choreographer.FrameCallback {

    /**
     * Selects the branch in doFrame; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int classId;
    public final Object primary;
    public final Object secondary;

    public UtilsKt$executeWhenVisible$1$1$1(int classId, Object primary, Object secondary) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes classId to 1; the clock argument is not stored.
     */
    public UtilsKt$executeWhenVisible$1$1$1(CancellableContinuationImpl continuation, AndroidUiFrameClock clock,
            Function1 function) {
        this.classId = 1;
        this.primary = continuation;
        this.secondary = function;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.classId) {
            case 0: {
                ((Function1) primary)
                        .invoke((StandaloneCloudInteractionSession) secondary);
                return;
            }
            case 1: {
                final CancellableContinuationImpl continuation = (CancellableContinuationImpl) primary;
                final Function1 function1 = (Function1) secondary;
                Object result;
                try {
                    // The function receives the frame time in nanoseconds. A throw is wrapped by
                    // createFailure, so the continuation resumes with the exception instead of the
                    // error escaping the frame callback.
                    result = function1.invoke(frameTimeNanos);
                } catch (Throwable exception) {
                    result = ResultKt.createFailure(exception);
                }
                continuation.resumeWith(result);
                return;
            }
            case 2: {
                final View view = (View) primary;
                final VoiceInteractionShownState shownState = (VoiceInteractionShownState) secondary;
                final boolean draw = view.isShown();
                // The isDrawn flag makes the observers run only on the first frame where the view
                // reports shown; later frames do nothing.
                if (draw && !shownState.isDrawn) {
                    shownState.isDrawn = true;
                    final Iterator<?> iterator = shownState.observableDelegate.observers.iterator();
                    while (iterator.hasNext()) {
                        final StartActivityHelperForSession$startActivityInForeground$1 observer = (StartActivityHelperForSession$startActivityInForeground$1) iterator.next();
                        final StartActivityHelperForSession helper = observer.this$0;
                        // Each observer detaches itself before its action runs, so every
                        // start-activity action fires once.
                        helper.shownState.removeObserver(observer);
                        observer.$startActivityAction.invoke(helper.session);
                    }
                    break;
                }
                break;
            }
            default: {
                final ForegroundPriorityBooster foregroundPriorityBooster = (ForegroundPriorityBooster) primary;

                final boolean sessionShown = foregroundPriorityBooster.sessionShown;
                // requestId is incremented before every attempt, so each try uses a new id. A
                // retry is considered only while the session is shown and the start returns false.
                if (sessionShown && !foregroundPriorityBooster.startFakeForegroundActivityToUpPrioritySafe(++foregroundPriorityBooster.requestId)) {
                    final Feature standaloneCloud = Features.STANDALONE_CLOUD;
                    // The parameter defaults to false, so retries happen only when the feature is
                    // enabled and the parameter is explicitly on.
                    if (standaloneCloud.isEnabled() && ConfigCore.getParam_gJ3kvFI(standaloneCloud, "foreground_workaround_with_fixes_enabled", false)) {
                        final Choreographer choreographer = (Choreographer) secondary;
                        // Reposts this same callback for the next frame. The loop ends once the
                        // session is hidden, the start succeeds or the flag is off.
                        choreographer.postFrameCallback(this);
                    }
                    break;
                }
                break;
            }
        }
    }
}
