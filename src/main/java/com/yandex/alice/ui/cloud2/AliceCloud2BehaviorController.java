/*
 * Binds a bottom sheet behavior to the Alice cloud views and drives their showing, hiding and
 * teardown. The constructor attaches the behavior to the sheet and registers the callback
 * listener. It picks the starting state from whether the holder has an idProvider view, and
 * installs the accessibility delegate on the scroller. The int state field is shared with the
 * listener: show sets 2, hide sets 3, and the listener sets 1 or 4 once the behavior settles.
 * Observers in listeners get their music bars started in showRoot, paused and stopped when hidden,
 * and destroyed in onDestroy.
 */
package com.yandex.alice.ui.cloud2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.core.SimpleActor;
import androidx.lifecycle.Lifecycle;

import coil.ImageLoader$Builder;

import com.yandex.alice.cloud.player.AliceCloudPlayerController;
import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$2;
import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$3;
import com.yandex.alice.ui.animation.SpringInterpolator;
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem;
import com.yandex.alice.ui.cloud2.spirit.SpiritBottomSheetCallback;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey;
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;
import com.yandex.browser.utils.Barrier;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.music.view.MusicBarSwitchController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.chromium.base.CallbackController;

import yads.ObserverListFlusher;

public final class AliceCloud2BehaviorController implements OnDestroy {
    public final AliceCloud2Behavior bottomSheetBehavior;
    public final ImageLoader$Builder animator;
    public final View bsHandle;
    /**
     * Holds AliceCloudPlayerController$attach$2 entries; every walk here casts each non-null entry
     * to that type.
     */
    public final ObserverList listeners;
    public final AliceCloud2HostLogger logger;
    public final ViewGroup root;
    public final ViewGroup scrollableContent;
    public final NestedScrollView scroller;
    public final OknyxContentItem oknyxContentItem;
    public final Optional behaviorAnimationController;
    public final SafePdfLoader runtimeTester;
    public final ViewGroup bottomSheet;
    /**
     * Behavior state that show applies, immediately or after the next layout.
     */
    public final int initialState = 4;
    /**
     * Every read is null-checked, and the related side effects are skipped when it is null.
     */
    public Barrier visibilityListener;
    /**
     * Controller state: 1 and 4 come from the listener and the constructor, 2 from show, 3 from
     * hide.
     */
    public int state;
    /**
     * Maps the upper half of slide progress to the handle and scroller alpha.
     */
    public final SpringInterpolator alphaInterpolator = new SpringInterpolator();
    public final AliceCloud2BehaviorController$BottomSheetAccessibilityDelegate accessibilityDelegate;

    public AliceCloud2BehaviorController(AliceCloud2ViewHolder dialogInfoProvider, AliceCloud2Behavior aliceCloud2Behavior, SimpleActor simpleActor, ImageLoader$Builder imageLoader$Builder, OknyxContentItem oknyxContentItem, AliceCloud2HostLogger booleanPreferenceChangeListener, CallbackController callbackController, Optional optional, SafePdfLoader safePdfLoader) {
        boolean hasIdProvider = false;
        this.bottomSheetBehavior = aliceCloud2Behavior;
        this.animator = imageLoader$Builder;
        this.oknyxContentItem = oknyxContentItem;
        this.logger = booleanPreferenceChangeListener;
        this.behaviorAnimationController = optional;
        this.runtimeTester = safePdfLoader;
        // The holder's fields supply the views: dialogsStorage is the root, backgroundDispatcher
        // the sheet, dialogInfo the scroller and dialogInfoStub the scrollable content.
        ViewGroup viewGroup = (ViewGroup) dialogInfoProvider.dialogsStorage;
        this.root = viewGroup;
        this.bottomSheet = (ViewGroup) dialogInfoProvider.backgroundDispatcher;
        this.scroller = (NestedScrollView) dialogInfoProvider.dialogInfo;
        this.scrollableContent = (ViewGroup) dialogInfoProvider.dialogInfoStub;
        this.bsHandle = viewGroup.findViewById(R.id.alice_cloud2_bs_handle);
        // Built before setAccessibilityDelegate on the scroller, so it captures the scroller's
        // previous delegate rather than itself.
        this.accessibilityDelegate = new AliceCloud2BehaviorController$BottomSheetAccessibilityDelegate(this);
        this.listeners = new ObserverList();
        // With an idProvider view the behavior starts in state 4 and the controller in state 1;
        // without it the behavior starts in state 5 and the controller in state 4.
        if ((ViewGroup) dialogInfoProvider.idProvider != null) {
            hasIdProvider = true;
        }
        ((CoordinatorLayout.LayoutParams) this.bottomSheet.getLayoutParams()).setBehavior(aliceCloud2Behavior);
        aliceCloud2Behavior.addBottomSheetCallback(new AliceCloud2BehaviorController$BottomSheetListener(this));
        aliceCloud2Behavior.setState(hasIdProvider ? 4 : 5);
        // The behavior reaches the sheet through a weak reference, which onDestroy clears.
        aliceCloud2Behavior.viewRef = new WeakReference<>(this.bottomSheet);
        aliceCloud2Behavior.resettleOnLayout = true;
        this.state = hasIdProvider ? 1 : 4;
        aliceCloud2Behavior.logger = booleanPreferenceChangeListener;
        ((AliceCloud2Behavior) simpleActor.scope).addBottomSheetCallback(new SpiritBottomSheetCallback(simpleActor, 1));
        ViewCompat.setAccessibilityDelegate(this.scroller, this.accessibilityDelegate);
        // Registers onDestroy so the behavior and observers are released with the callback
        // controller.
        callbackController.subscribe((OnDestroy) this);
        // When starting in state 1, the fullscreen animation is shown at once, as show does.
        if (this.state == 1) {
            AliceCloud2FullscreenAnimationController aliceCloud2FullscreenAnimationController = (AliceCloud2FullscreenAnimationController) this.behaviorAnimationController.value;
            if (aliceCloud2FullscreenAnimationController != null) {
                aliceCloud2FullscreenAnimationController.show();
            }
        }
    }

    public final void hide() {
        int state = this.state;
        // Returns early if a hide is already under way (3) or finished (4).
        if (state == 3 || state == 4) {
            return;
        }
        this.animator.reset();
        this.state = 3;
        Optional optional = this.behaviorAnimationController;
        if (((AliceCloud2FullscreenAnimationController) optional.value) != null) {
            AliceCloud2FullscreenAnimationController aliceCloud2FullscreenAnimationController = (AliceCloud2FullscreenAnimationController) optional.value;
            // Any running fullscreen animation is cancelled and dropped, so it cannot fight the
            // move to state 5.
            ValueAnimator valueAnimator = aliceCloud2FullscreenAnimationController.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            aliceCloud2FullscreenAnimationController.animator = null;
        }
        // Asking for state 5 leads the listener to run the hidden work and set controller state 4
        // when the behavior reports it.
        this.bottomSheetBehavior.setState(5);
        // Removes the touch listener that showRoot installed.
        this.root.setOnTouchListener(null);
    }

    @Override
    public final void onDestroy() {
        AliceCloud2Behavior aliceCloud2Behavior = this.bottomSheetBehavior;
        // Clearing the behavior's view references and detaching it from the layout params stops it
        // from holding or driving the sheet after destruction.
        aliceCloud2Behavior.nestedScrollingChildRef = null;
        aliceCloud2Behavior.viewRef = null;
        ((CoordinatorLayout.LayoutParams) this.bottomSheet.getLayoutParams()).setBehavior(null);
        ObserverList listeners = this.listeners;
        // Walks the observers, skipping removed (null) entries.
        listeners.mIterationDepth++;
        ArrayList mObservers = listeners.mObservers;
        int size = mObservers.size();
        int index = 0;
        boolean iterationFinished = false;
        while (true) {
            int next = index;
            while (next < size && mObservers.get(next) == null) {
                next++;
            }
            boolean hasNext = next < size;
            if (!hasNext && !iterationFinished) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(listeners);
                iterationFinished = true;
            }
            if (!hasNext) {
                return;
            }
            while (index < size && mObservers.get(index) == null) {
                index++;
            }
            if (index >= size) {
                break;
            }
            AliceCloudPlayerController$attach$2 observer = (AliceCloudPlayerController$attach$2) mObservers.get(index);
            // For each observer, the music bar is destroyed and, if the player controller's
            // context holds an attach$3 observer, it is removed from the Lifecycle kept in
            // coroutineContext.
            AliceCloudPlayerController loader = observer.this$0;
            observer.$musicBarSwitch.onDestroy();
            AliceCloudPlayerController$attach$3 context = (AliceCloudPlayerController$attach$3) loader.context;
            if (context != null) {
                ((Lifecycle) loader.coroutineContext).removeObserver(context);
            }
            index++;
        }
        if (!iterationFinished) {
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(listeners);
        }
        ObserverListFlusher.flush();
    }

    public final void show() {
        // State 2 lets a following hide run, since hide skips only states 3 and 4.
        this.state = 2;
        AliceCloud2Behavior aliceCloud2Behavior = this.bottomSheetBehavior;
        // Cancels any running behavior animation before the new target state is set.
        aliceCloud2Behavior.cancelAnimation$app();
        View view = this.bottomSheet;
        // The target state needs a settled layout, so a sheet that is not laid out, or has a
        // layout pending, defers it to an InitialStateListener added as a layout-change listener.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            aliceCloud2Behavior.setState(this.initialState);
        } else {
            view.addOnLayoutChangeListener(new AliceCloud2BehaviorController$InitialStateListener(this));
        }
        showRoot();
        ((AliceCloudSecondViewController) this.runtimeTester.delegate).runtimeTester.onTargetViewShown(RuntimeTestsViewKey.AliceCloud.INSTANCE, Collections.singletonList(Integer.valueOf(view.getId())));
        AliceCloud2FullscreenAnimationController aliceCloud2FullscreenAnimationController = (AliceCloud2FullscreenAnimationController) this.behaviorAnimationController.value;
        if (aliceCloud2FullscreenAnimationController != null) {
            aliceCloud2FullscreenAnimationController.show();
        }
    }

    /**
     * Makes the root VISIBLE (0) and routes its touches to ControlsViewHolder$$ExternalSyntheticLambda0 kind 3. Then every
     * observer's music bar is started and resumed; the hidden-state callback undoes this with
     * pause and stop.
     */
    public final void showRoot() {
        ViewGroup viewGroup = this.root;
        viewGroup.setVisibility(0);
        viewGroup.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(this, 3));
        ObserverList listeners = this.listeners;
        // Walks the observers, skipping removed (null) entries.
        listeners.mIterationDepth++;
        ArrayList mObservers = listeners.mObservers;
        int size = mObservers.size();
        int index = 0;
        boolean iterationFinished = false;
        while (true) {
            int next = index;
            while (next < size && mObservers.get(next) == null) {
                next++;
            }
            boolean hasNext = next < size;
            if (!hasNext && !iterationFinished) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(listeners);
                iterationFinished = true;
            }
            if (!hasNext) {
                return;
            }
            while (index < size && mObservers.get(index) == null) {
                index++;
            }
            if (index >= size) {
                break;
            }
            AliceCloudPlayerController$attach$2 cloudPlayerAttachObserver = (AliceCloudPlayerController$attach$2) mObservers.get(index);
            MusicBarSwitchController musicBarSwitch = cloudPlayerAttachObserver.$musicBarSwitch;
            musicBarSwitch.onStart();
            musicBarSwitch.onResume();
            index++;
        }
        if (!iterationFinished) {
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(listeners);
        }
        ObserverListFlusher.flush();
    }
}
