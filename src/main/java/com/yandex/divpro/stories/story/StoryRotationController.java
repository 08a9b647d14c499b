/*
 * Owns the TimeAnimator that times slide rotation, the list of listeners whose bars it updates,
 * and the elapsed time. The constructor registers the animator with the factory and attaches one
 * AnimatorListener in both the time role and the lifecycle role.
 */
package com.yandex.divpro.stories.story;

import android.animation.TimeAnimator;

import com.yandex.divpro.stories.StoriesAnimatorFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class StoryRotationController {
    /**
     * Milliseconds added up by onTimeUpdate; compared against rotationDuration to end the run.
     */
    public long currentDuration;
    public final TimeAnimator progressAnimator;
    /**
     * A raw list whose entries must be StoryProgressListener, or the listener's casts throw.
     */
    public final ArrayList progressListeners;
    public final float rotationDuration;

    public StoryRotationController(StoriesAnimatorFactory animatorFactory, float rotationDuration) {
        this.rotationDuration = rotationDuration;
        TimeAnimator animator = new TimeAnimator();
        // The weak reference lets the factory track this animator without keeping it alive.
        animatorFactory.weakAnimators.add(new WeakReference(animator));

        this.progressAnimator = animator;
        this.progressListeners = new ArrayList();

        StoryRotationController$AnimatorListener listener =
                new StoryRotationController$AnimatorListener(this);
        progressAnimator.setTimeListener(listener);
        // The same object is used in both roles, so its cancelled flag sees the lifecycle events
        // for the runs it times.
        progressAnimator.addListener(listener);
    }
}
