/*
 * Drives a BrickViewLifecycle from three sources: whether the view group is attached to a window,
 * the state of the LifecycleOwner, and the visibility of the nearest HideableContainer ancestor.
 * attachTo registers an attach listener and dispatches attach at once if the view is already in a
 * window, and detach undoes this. The flags isAttachDispatched, isStarted, isResumed and
 * isContainerVisible record what has been sent. This lets each start be matched by a stop and each
 * resume by a pause, and start and resume go out only while the container is visible.
 */
package com.yandex.browser.speech.alice.cloud.second;

import com.yandex.browser.ui.insets.SystemBarViewAttachListener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$3;
import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.bricks.BrickViewLifecycle;
import com.yandex.bricks.HideableContainer;
import com.yandex.bricks.HideableContainer$Observer;

public final class CustomBrickLifecycleController implements BrickLifecycleController {
    public final LifecycleOwner lifecycleOwner;

    public CustomBrickLifecycleController(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public BrickViewLifecycle oknyxLifecycle;

    @Nullable
    public View oknyxView;

    // true, если onBrickAttach был вызвал (и не был вызван оппонент - onBrickDetach)
    public boolean isAttachDispatched;
    // true, если был вызван onBrickStart и не был вызван onBrickStop
    public boolean isStarted;
    // true, если был вызван onBrickResume и не был вызван onBrickPause
    public boolean isResumed;
    public final SystemBarViewAttachListener attachStateChangeListener = new SystemBarViewAttachListener(this, 14);

    @Override
    public void attachTo(@NonNull ViewGroup viewGroup, @NonNull BrickViewLifecycle brickViewLifecycle) {
        oknyxLifecycle = brickViewLifecycle;
        this.oknyxView = viewGroup;
        viewGroup.addOnAttachStateChangeListener(attachStateChangeListener);
        // A view that is already in a window gets no new attach event, so attach is dispatched
        // directly here.
        if (viewGroup.isAttachedToWindow()) {
            onViewAttachedToWindow();
        }
    }

    @Override
    public void detach() {
        if (oknyxView != null) {
            oknyxView.removeOnAttachStateChangeListener(attachStateChangeListener);
        }
        // Detach is dispatched only while the view is in a window. The listener was removed above,
        // so no later window event reaches this controller.
        if (oknyxView != null && oknyxView.isAttachedToWindow()) {
            onViewDetachedFromWindow();
        }
        oknyxView = null;
        oknyxLifecycle = null;
    }

    public void onViewAttachedToWindow() {
        // Repeated calls are ignored until onViewDetachedFromWindow clears the flag.
        if (isAttachDispatched) {
            return;
        }
        isAttachDispatched = true;
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        // The start and resume flags are seeded from the owner's current state. For example, an
        // owner in STARTED gives isStarted true and isResumed false.
        isStarted = lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        isResumed = lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);

        HideableContainer hideableContainer = null;
        // Walks up the parents to the first HideableContainer; with no such ancestor, the view
        // counts as always visible.
        ViewParent p = oknyxView != null ? oknyxView.getParent() : null;
        while (p != null) {
            if (p instanceof HideableContainer) {
                hideableContainer = (HideableContainer) p;
                break;
            }
            p = p.getParent();
        }
        this.hideableContainer = hideableContainer;
        if (hideableContainer != null) {
            hideableContainer.addObserver(hideableContainerObserver);
            isContainerVisible = hideableContainer.isVisibleToUser();
        } else {
            isContainerVisible = true;
        }
        // Attach is sent before start and resume, and those two are sent only if the container is
        // visible.
        if (oknyxLifecycle != null) {
            oknyxLifecycle.onBrickAttach();
        }
        if (isContainerVisible) {
            if (isStarted && oknyxLifecycle != null) {
                oknyxLifecycle.onBrickStart();
            }
            if (isResumed && oknyxLifecycle != null) {
                oknyxLifecycle.onBrickResume();
            }
        }
    }

    public void onViewDetachedFromWindow() {
        // Pause and stop go out in the reverse order of start and resume, and only if they were
        // sent before, that is, if the view was attached and visible; the flags are then reset.
        if (isAttachDispatched && isContainerVisible) {
            if (isResumed && oknyxLifecycle != null) {
                oknyxLifecycle.onBrickPause();
            }
            if (isStarted && oknyxLifecycle != null) {
                oknyxLifecycle.onBrickStop();
            }
            isResumed = false;
            isStarted = false;
        }
        if (hideableContainer != null) {
            hideableContainer.removeObserver(hideableContainerObserver);
        }
        hideableContainer = null;
        // Detach goes out last, after the container observer has been removed. The lifecycle
        // observer is removed even when no attach was dispatched.
        if (isAttachDispatched) {
            if (oknyxLifecycle != null) {
                oknyxLifecycle.onBrickDetach();
            }
            isAttachDispatched = false;
        }
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * Added to the owner's lifecycle when attach is dispatched and removed in
     * onViewDetachedFromWindow.
     */
    public final AliceCloudPlayerController$attach$3 lifecycleObserver = new AliceCloudPlayerController$attach$3(this, 1);

    // Controlling visibility.
    public boolean isContainerVisible;
    @Nullable
    public HideableContainer hideableContainer;
    /**
     * Reacts only to real visibility changes. While attached, it sends start and resume when the
     * container becomes visible and pause and stop when it becomes hidden, each gated by the
     * owner's flags. For example, hiding while resumed sends onBrickPause and then onBrickStop,
     * and the flags stay true so that showing again resumes.
     */
    public final HideableContainer$Observer hideableContainerObserver = visible -> {
        if (isContainerVisible != visible) {
            isContainerVisible = visible;
            if (isAttachDispatched) {
                if (visible) {
                    if (isStarted && oknyxLifecycle != null) {
                        oknyxLifecycle.onBrickStart();
                    }
                    if (isResumed && oknyxLifecycle != null) {
                        oknyxLifecycle.onBrickResume();
                    }
                } else {
                    if (isResumed && oknyxLifecycle != null) {
                        oknyxLifecycle.onBrickPause();
                    }
                    if (isStarted && oknyxLifecycle != null) {
                        oknyxLifecycle.onBrickStop();
                    }
                }
            }
        }
    };

    @Override
    public boolean canHandleLifecycleEvents() {
        return true;
    }
}
