package com.yandex.browser.tutorial;

import com.yandex.browser.base.ui.animators.ValueAnimator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.io.shared.SafeAudioTrackWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Makes the tutorial's animators and keeps weak references to them in mCancelables, so the ones
 * still running are cancelled when the tutorial is destroyed (TutorialLifecycleAdapter kind 1,
 * registered on the tutorial's lifecycle dispatcher here).
 */
public final class TutorialAnimatorFactory {
    public final ArrayList mCancelables = new ArrayList();

    public TutorialAnimatorFactory(SafeAudioTrackWrapper lifecycleDispatcher) {
        ((SingleIteratorObserverList) lifecycleDispatcher.delegate).addObserver(new TutorialLifecycleAdapter(this, 1));
    }

    public final ValueAnimator createValueAnimator() {
        ValueAnimator animator = new ValueAnimator();
        mCancelables.add(new WeakReference(animator));
        return animator;
    }
}
