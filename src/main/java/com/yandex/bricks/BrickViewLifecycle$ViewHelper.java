/*
 * Keeps one brick's started and resumed flags in step with three inputs: window attachment, host
 * lifecycle events and container visibility. Each input handler only records its flag and calls
 * update, which compares the wanted state with the brick's current one and sends the missing
 * callbacks. Detach unregisters from the host and the container and forces the host flags off, so
 * update pauses and stops the brick before onBrickDetach is sent.
 */
package com.yandex.bricks;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Drives a brick from the view it is registered on as an attach-state listener: attach and detach
 * follow the window attachment, start and resume follow the host lifecycle (the view tree's
 * owner, else the activity) while the nearest HideableContainer is visible, and are undone in
 * reverse order.
 */
public class BrickViewLifecycle$ViewHelper
        implements View.OnAttachStateChangeListener, DefaultLifecycleObserver, HideableContainer$Observer {
    /** The brick that receives the callbacks. */
    public final Object mView;
    /**
     * When false, no container is searched for, so visibility stays true for the whole attachment.
     */
    public final boolean mTrackContainer;
    public Lifecycle mHostLifecycle;
    public HideableContainer mContainer;
    public boolean mAttached;
    public boolean mVisible = true;
    public boolean mStarted;
    public boolean mResumed;
    /**
     * The last host state seen. Both are set to true directly when no lifecycle owner is found.
     */
    public boolean mHostStarted;
    public boolean mHostResumed;

    public BrickViewLifecycle$ViewHelper(BrickLifecycle brick) {
        this(brick, true);
    }

    public BrickViewLifecycle$ViewHelper(BrickLifecycle brick, boolean trackContainer) {
        mView = brick;
        mTrackContainer = trackContainer;
    }

    private BrickLifecycle brick() {
        return (BrickLifecycle) mView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // A repeated attach is ignored, so onBrickAttach runs once per attachment.
        if (mAttached) {
            return;
        }
        mAttached = true;
        brick().onBrickAttach();
        if (mTrackContainer) {
            // Only the nearest HideableContainer ancestor is observed; containers further up are
            // ignored.
            for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
                if (p instanceof HideableContainer) {
                    mContainer = (HideableContainer) p;
                    mContainer.addObserver(this);
                    break;
                }
            }
        }
        mVisible = mContainer == null || mContainer.isVisibleToUser();
        LifecycleOwner owner = findOwner(view);
        if (owner != null) {
            mHostLifecycle = owner.getLifecycle();
            // Adding the observer replays the events up to the host's current state.
            mHostLifecycle.addObserver(this);
        } else {
            // With no lifecycle owner, the host counts as resumed, so the brick starts and resumes
            // as soon as it is visible.
            mHostStarted = true;
            mHostResumed = true;
            update();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (!mAttached) {
            return;
        }
        // The host and the container are unregistered first, so no more events reach this helper
        // after the detach.
        if (mHostLifecycle != null) {
            mHostLifecycle.removeObserver(this);
            mHostLifecycle = null;
        }
        if (mContainer != null) {
            mContainer.removeObserver(this);
            mContainer = null;
        }
        mHostStarted = false;
        mHostResumed = false;
        // With the host flags off, update pauses, then stops, a running brick. mAttached is
        // cleared only afterwards, so onBrickDetach comes after onBrickStop.
        update();
        mAttached = false;
        brick().onBrickDetach();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        mVisible = visible;
        update();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        mHostStarted = true;
        update();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        mHostResumed = true;
        update();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        mHostResumed = false;
        update();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        mHostStarted = false;
        update();
    }

    /** Brings the brick's started and resumed states in line with the host and the container. */
    private void update() {
        // Example: attached, visible, and a host that is started but not resumed give start true
        // and resume false, so a resumed brick gets only onBrickPause.
        boolean start = mAttached && mVisible && mHostStarted;
        boolean resume = start && mHostResumed;
        // Teardown runs before setup, pause before stop and start before resume, so the brick
        // never sees resume without start.
        if (mResumed && !resume) {
            mResumed = false;
            brick().onBrickPause();
        }
        if (mStarted && !start) {
            mStarted = false;
            brick().onBrickStop();
        }
        if (!mStarted && start) {
            mStarted = true;
            brick().onBrickStart();
        }
        if (!mResumed && resume) {
            mResumed = true;
            brick().onBrickResume();
        }
    }

    private static LifecycleOwner findOwner(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner != null) {
            return owner;
        }
        // Walks from the view's context through each ContextWrapper's base context. This finds an
        // activity behind wrappers and stops at a null base or a non-wrapper.
        for (Context c = view.getContext(); c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof LifecycleOwner) {
                return (LifecycleOwner) c;
            }
        }
        return null;
    }
}
