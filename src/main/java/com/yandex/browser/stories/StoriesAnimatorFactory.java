package com.yandex.browser.stories;

import android.animation.Animator;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.utils.AlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps weak references to the animators made for the stories screen and listens to the screen's
 * lifecycle, so the animators still running are cancelled when the screen is destroyed.
 */
public final class StoriesAnimatorFactory implements StoriesLifecycleDispatcher$StoriesLifecycleListener {
    public final ArrayList weakAnimators = new ArrayList();

    public StoriesAnimatorFactory(AlertDialogBuilder lifecycleDispatcher) {
        ((SingleIteratorObserverList) lifecycleDispatcher.alertDialogBuilder).addObserver(this);
    }

    @Override
    public final void onDestroy() {
        // Animators already collected are skipped; finished ones are left alone.
        for (Object reference : weakAnimators) {
            Animator animator = (Animator) ((WeakReference) reference).get();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }
}
