package com.yandex.bricks;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A brick that is its own LifecycleOwner: each brick callback moves its registry by the matching
 * event. Subclasses that replace the registry after ON_DESTROY start the next attach clean.
 */
public class BrickViewLifecycle implements BrickLifecycle, LifecycleOwner {
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /** Drives this brick from the view's window attachment, as BrickGroup.attach does. */
    public void attachTo(View view) {
        BrickViewLifecycle$ViewHelper helper = new BrickViewLifecycle$ViewHelper(this);
        view.addOnAttachStateChangeListener(helper);
        if (view.isAttachedToWindow()) {
            helper.onViewAttachedToWindow(view);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onBrickAttach() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onBrickStart() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onBrickResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onBrickPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onBrickStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onBrickDetach() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mLifecycleRegistry = new LifecycleRegistry(this);
    }
}
