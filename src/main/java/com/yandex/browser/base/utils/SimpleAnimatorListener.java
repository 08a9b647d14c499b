/*
 * Implements Animator.AnimatorListener with empty callbacks, so subclasses override only the
 * events they need, as FinishListener does for cancel and end. The private per-event methods all
 * have empty bodies, and $r8$classId carries the constructor's int argument.
 */
package com.yandex.browser.base.utils;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    /**
     * Set only by the constructors: the no-argument one stores 0, the others store their int
     * argument.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * The lambda argument is not stored; only i is kept, as $r8$classId.
     */
    public SimpleAnimatorListener(Object lambda, int i) {
        this.$r8$classId = i;
    }

    public SimpleAnimatorListener(int i) {
        this.$r8$classId = i;
    }

    public SimpleAnimatorListener() {
        this(0);
    }

    private void onAnimationCancelBaseUtils(Animator animation) {
    }

    private final void onAnimationCancel$com$yandex$browser$utils$AnimatorDestroyHelper$onActivityDestroy$lambda$0$$inlined$addListener$default$1(Animator animation) {
    }

    private final void onAnimationCancel$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnCancel$1(Animator animation) {
    }

    private final void onAnimationCancel$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnEnd$1(Animator animation) {
    }

    private void onAnimationEndBaseUtils(Animator animation) {
    }

    private final void onAnimationEnd$com$yandex$browser$utils$AnimatorDestroyHelper$onActivityDestroy$lambda$0$$inlined$addListener$default$1(Animator animation) {
    }

    private final void onAnimationEnd$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnCancel$1(Animator animation) {
    }

    private final void onAnimationEnd$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnEnd$1(Animator animation) {
    }

    private final void onAnimationRepeatBaseUtils(Animator animation) {
    }

    private final void onAnimationRepeat$com$yandex$browser$utils$AnimatorDestroyHelper$onActivityDestroy$lambda$0$$inlined$addListener$default$1(Animator animation) {
    }

    private final void onAnimationRepeat$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnCancel$1(Animator animation) {
    }

    private final void onAnimationRepeat$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnEnd$1(Animator animation) {
    }

    private void onAnimationStartBaseUtils(Animator animation) {
    }

    private final void onAnimationStart$com$yandex$browser$utils$AnimatorDestroyHelper$onActivityDestroy$lambda$0$$inlined$addListener$default$1(Animator animation) {
    }

    private final void onAnimationStart$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnCancel$1(Animator animation) {
    }

    private final void onAnimationStart$com$yandex$pay$core$design$animations$ValueAnimationKt$valueAnimation$lambda$3$$inlined$doOnEnd$1(Animator animation) {
    }

    /**
     * Empty here; FinishListener overrides it to record that a cancel happened.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Empty here; FinishListener overrides it to report whether a cancel came first.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
    }

    /**
     * Final and empty, so no subclass can react to animation repeats.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    /**
     * Empty; subclasses may override it to act when the animation starts.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
