/*
 * Forwards screen lifecycle events (close, destroy, pause, resume) to one of several tutorial
 * components. The component is picked by classId and reached by casting target to the matching
 * type. Id 0 only reports pause to the view controller's reporter, id 1 cancels running animators
 * on destroy, id 2 pauses and restarts pager rotation, id 3 drives the stories video logic, and id
 * 4 drives the div stories logic and its stories listeners. Any other id, or an event a branch
 * does not handle, returns without effect. For id 4, pause and resume set the same two state
 * values in opposite directions.
 */
package com.yandex.browser.tutorial;

import android.animation.Animator;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.stories.StoriesLifecycleDispatcher$StoriesLifecycleListener;
import com.yandex.browser.tutorial.pages.TutorialPagerRotationController;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.tutorial.video.StoriesVideoTutorialLogic;
import com.yandex.browser.tutorial.video.VideoControllerImpl$State;
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialLogic;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.camera.CameraApi;

import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialStoriesController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import ru.rustore.sdk.appupdate.e0;

public final class TutorialLifecycleAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int classId;
    /**
     * Each branch casts this without a type check, so constructing with a classId whose branch
     * expects a different type fails with ClassCastException when that event arrives.
     */
    public final Object target;

    public TutorialLifecycleAdapter(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    private final void onCloseDivStoriesTutorialLogic() {
    }

    public final void onCloseSimpleTutorialLifecycleListener() {
    }

    public final void onDestroySimpleTutorialLifecycleListener() {
    }

    public final void onPauseSimpleTutorialLifecycleListener() {
    }

    public final void onResumeSimpleTutorialLifecycleListener() {
    }

    /**
     * Closing is treated like pausing for the rotation controller; every other id ignores close.
     */
    public void onClose() {
        switch (this.classId) {
            case 2:
                ((TutorialPagerRotationController) this.target).pauseRotation();
                return;
            default:
                return;
        }
    }

    public void onDestroy() {
        switch (this.classId) {
            case 1:
                TutorialAnimatorFactory callbackController = (TutorialAnimatorFactory) this.target;
                // mCancelables holds weak references, so animators that have already been
                // collected come back as null and are skipped.
                Iterator it = callbackController.mCancelables.iterator();
                Collection<Animator> arrayList = new ArrayList<>();
                while (it.hasNext()) {
                    Animator animator = (Animator) ((WeakReference) it.next()).get();
                    if (animator != null) {
                        arrayList.add(animator);
                    }
                }
                Iterable<Animator> iterable = arrayList;
                // Only running animators are cancelled, and finished or never started ones are
                // left alone. Cancelling happens in a third loop, after the walk over mCancelables
                // is complete.
                Collection<Animator> arrayList2 = new ArrayList<>();
                for (Animator animator2 : iterable) {
                    if (animator2.isRunning()) {
                        arrayList2.add(animator2);
                    }
                }
                for (Animator animator3 : arrayList2) {
                    animator3.cancel();
                }
                return;
            case 3:
                // removeCallbacksAndMessages with a null token drops every pending callback and
                // message on that Handler, so nothing posted earlier runs after destroy; the state
                // is stopped only afterwards.
                e0 videoController = ((StoriesVideoTutorialLogic) this.target).videoController;
                ((Handler) videoController.e).removeCallbacksAndMessages(null);
                ((VideoControllerImpl$State) videoController.f).stop();
                return;
            case 4:
                ((DivStoriesTutorialLogic) this.target).finish(3);
                return;
            default:
                return;
        }
    }

    public void onPause() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((TutorialReporter) ((TutorialViewController) obj).dialogsStorage).onActivityPaused();
                return;
            case 2:
                ((TutorialPagerRotationController) obj).pauseRotation();
                return;
            case 3:
                ((StoriesVideoTutorialLogic) obj).state.onActivityPaused();
                return;
            case 4:
                // The stories controller is reached through two chained casts, and the update
                // below runs only while its ViewGroup field is non-null; otherwise pause does
                // nothing.
                DivStoriesTutorialStoriesController requestDetailsBuilder = (DivStoriesTutorialStoriesController) ((CameraApi) ((DivStoriesTutorialLogic) obj).view.mPassportAccountsProvider).mWindowUtil;
                if (((ViewGroup) requestDetailsBuilder.totalDurationInMillis) != null) {
                    // Pause sets isInitialRequest to true, calls updateVideoState(false, true),
                    // then tells every registered stories lifecycle listener; onResume does the
                    // reverse with false and (true, false).
                    requestDetailsBuilder.isInitialRequest = true;
                    ((NodeChain) requestDetailsBuilder.responseCode).updateVideoState(false, true);
                    Iterator it = ((SingleIteratorObserverList) ((AlertDialogBuilder) requestDetailsBuilder.startedAtMillis).alertDialogBuilder).iterator();
                    while (it.hasNext()) {
                        ((StoriesLifecycleDispatcher$StoriesLifecycleListener) it.next()).onPause();
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onResume() {
        switch (this.classId) {
            case 2:
                TutorialPagerRotationController tutorialPagerRotationController = (TutorialPagerRotationController) this.target;
                // Restart happens only if a pause happened: duration and progress are reset to
                // zero so rotation runs from the beginning rather than continuing, and an unpaused
                // controller is not restarted.
                if (tutorialPagerRotationController.isRotationPaused) {
                    tutorialPagerRotationController.currentDuration = 0;
                    tutorialPagerRotationController.currentProgress = 0.0f;
                    tutorialPagerRotationController.runRotation();
                    return;
                }
                return;
            case 3:
                ((StoriesVideoTutorialLogic) this.target).state.resume();
                return;
            case 4:
                DivStoriesTutorialLogic divStoriesTutorialLogic = (DivStoriesTutorialLogic) this.target;
                // getClass() throws NullPointerException when licenseAgreementOpener is null, so
                // resume fails before touching the stories controller.
                divStoriesTutorialLogic.licenseAgreementOpener.getClass();
                DivStoriesTutorialStoriesController requestDetailsBuilder = (DivStoriesTutorialStoriesController) ((CameraApi) divStoriesTutorialLogic.view.mPassportAccountsProvider).mWindowUtil;
                if (((ViewGroup) requestDetailsBuilder.totalDurationInMillis) != null) {
                    requestDetailsBuilder.isInitialRequest = false;
                    ((NodeChain) requestDetailsBuilder.responseCode).updateVideoState(true, false);
                    Iterator it = ((SingleIteratorObserverList) ((AlertDialogBuilder) requestDetailsBuilder.startedAtMillis).alertDialogBuilder).iterator();
                    while (it.hasNext()) {
                        ((StoriesLifecycleDispatcher$StoriesLifecycleListener) it.next()).onResume();
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
