/*
 * ValueAnimator that runs a fraction from 0 to 1 and feeds each frame's value to actors collected
 * through targets. The public addListener and addUpdateListener calls only store one external
 * listener each. The internal listeners added in the constructor forward events to those stored
 * listeners and then drive the actors or onEnd. The actor list is copied into an array at start,
 * so targets must be set up before start.
 */
package com.yandex.alicekit.core.views.animator;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DslAnimatorBuilder extends android.animation.ValueAnimator {

    /**
     * Snapshot taken in start; the update listener reads it, so it stays null until the first
     * start.
     */
    public SimpleAnimationActor[] animationActors;

    public Animator.AnimatorListener externalListener;

    public ValueAnimator.AnimatorUpdateListener externalUpdateListener;
    public Runnable onEnd;
    public final ArrayList animationActorAccumulator = new ArrayList<>();

    public DslAnimatorBuilder() {
        // Fixing the range at 0 to 1 makes every animated value a Float fraction, which the cast
        // in the update listener relies on.
        setFloatValues(0.0F, 1.0F);
        // Forwards each frame to the external update listener, then hands the value to every actor.
        super.addUpdateListener(animation -> {
            if (externalUpdateListener != null) externalUpdateListener.onAnimationUpdate(animation);
            Float value = (Float) animation.getAnimatedValue();
            // Actors added after start are not in this array until the next start.
            for (SimpleAnimationActor actor : animationActors) actor.simple.invoke(value);
        });
        // Forwards each event to the external listener; onEnd runs after the end is forwarded.
        super.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) { if (externalListener != null) externalListener.onAnimationStart(animation); }
            @Override public void onAnimationEnd(Animator animation) {
                if (externalListener != null) externalListener.onAnimationEnd(animation);
                if (onEnd != null) onEnd.run();
            }
            @Override public void onAnimationCancel(Animator animation) { if (externalListener != null) externalListener.onAnimationCancel(animation); }
            @Override public void onAnimationRepeat(Animator animation) { if (externalListener != null) externalListener.onAnimationRepeat(animation); }
        });
    }

    // Only remembers the listener; the internal listeners registered in the constructor stay attached.
    @Override
    public final void addListener(Animator.AnimatorListener listener) {
        this.externalListener = listener;
    }

    @Override
    public final void addUpdateListener(AnimatorUpdateListener listener) {
        // Replaces any earlier listener rather than adding a second one.
        this.externalUpdateListener = listener;
    }

    @Override
    public final void start() {
        SimpleAnimationActor[] emptyArray = new SimpleAnimationActor[0];
        // Copying into an array means actors added mid-run cannot change the list being looped
        // over on each frame.
        Object[] array = this.animationActorAccumulator.toArray(emptyArray);
        this.animationActors = (SimpleAnimationActor[]) array;
        super.start();
    }

    public final void accumulate(SimpleAnimationActor actor) {
        this.animationActorAccumulator.add(actor);
    }

    public final void targets(Function1 block) {
        // Each actor that the target builders produce lands in animationActorAccumulator through
        // this callback.
        DslTargetBuilder targetBuilder = new DslTargetBuilder(actor -> {
            accumulate((SimpleAnimationActor) actor);
            return Unit.INSTANCE;
        });
        block.invoke(targetBuilder);
    }
}
