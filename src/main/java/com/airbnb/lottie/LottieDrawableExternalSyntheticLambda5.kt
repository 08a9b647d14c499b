package com.airbnb.lottie

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageButton

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

import com.yandex.alicekit.core.views.animator.DslAnimatorBuilder
import com.google.android.material.internal.FadeThroughDrawable
import com.yandex.alice.oknyx.animation.spirit.`OknyxRecognizingAnimationController$MicLevelMutator`
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout
import com.yandex.browser.flexntp.contenttypes.skeleton.AnimatedBoneView
import com.yandex.browser.lib.contextsearch.suggest.AnimatedGradientMaskDrawable
import com.yandex.browser.lib.neuro.questions.content.NeuroQuestionAnimatedStubView
import com.yandex.browser.lib.slidepanel.extention.shine.ShineDrawable
import com.yandex.browser.passman.cardman.cardlist.personaldata.ShimmerDrawableFork
import com.yandex.div.shimmer.ShimmerDrawable

/**
 * One listener serves many targets; r8ClassId picks the branch and target must be the type that
 * branch casts to, or the first frame throws ClassCastException. Every branch reads the update
 * from the animator passed in.
 */
class LottieDrawableExternalSyntheticLambda5(val target: Any, val r8ClassId: Int) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val id = r8ClassId
        // Local counter, so it is 0 on every call; only the single matched branch (3 or 14)
        // advances it.
        var i = 0
        val any = target
        when (id) {
            // Ids 0, 1, 2, 4, 5, 6, 7, 12 and 13 were copies of lottie's, camera-view's, media3's,
            // ExoPlayer's and material's own listeners over their private fields; no file of the
            // tree builds this listener with those ids, so they are cut (the libraries keep theirs).
            // Ids 10 (sync popup, a class in no file), 25 and 26 (div tab indicators) are built by
            // no file: cut.
            3 -> {
                val dslAnimatorBuilder = any as DslAnimatorBuilder
                val externalUpdateListener = dslAnimatorBuilder.externalUpdateListener
                // The external listener runs before the actors, so it still sees the state from
                // before this frame's value is applied.
                if (externalUpdateListener != null) {
                    externalUpdateListener.onAnimationUpdate(valueAnimator)
                }
                val value = valueAnimator.animatedValue as Float
                val actors = dslAnimatorBuilder.animationActors
                val length = actors.size
                while (i < length) {
                    actors[i++].simple.invoke(value)
                }
            }
            8 -> {
                (any as DrawerArrowDrawable).setProgress(valueAnimator.getAnimatedValue() as Float)
            }
            9 -> {
                (any as FadeThroughDrawable).setProgress(valueAnimator.getAnimatedValue() as Float)
            }
            11 -> {
                (any as ImageButton).setAlpha(valueAnimator.getAnimatedValue() as Float)
            }
            14 -> {
                val dslAnimatorBuilder2 = any as DslAnimatorBuilder
                val externalUpdateListener2 = dslAnimatorBuilder2.externalUpdateListener
                if (externalUpdateListener2 != null) {
                    externalUpdateListener2.onAnimationUpdate(valueAnimator)
                }
                val value2 = valueAnimator.animatedValue as Float
                val actors2 = dslAnimatorBuilder2.animationActors
                val length2 = actors2.size
                while (i < length2) {
                    actors2[i++].simple.invoke(value2)
                }
            }
            15 -> {
                val micLevelMutator = any as `OknyxRecognizingAnimationController$MicLevelMutator`
                micLevelMutator.level = valueAnimator.getAnimatedValue() as Float
            }
            // Id 16 (a DslAnimatorBuilder's actors) is built by no file now (its creator moved to
            // its own listener): cut.
            17 -> {
                val scrollPosition = any as YandexCoreIndicatorTabLayout
                // The animator must yield Int values; only x scrolls and y is pinned at 0.
                scrollPosition.scrollTo(valueAnimator.getAnimatedValue() as Int, 0)
            }
            18 -> {
                (any as Drawable).setTint(valueAnimator.getAnimatedValue() as Int)
            }
            19 -> {
                val animatedBoneView = any as AnimatedBoneView
                animatedBoneView.currentStatus = valueAnimator.getAnimatedValue() as Float
                animatedBoneView.invalidate()
            }
            20 -> {
                val animatedGradientMaskDrawable = any as AnimatedGradientMaskDrawable
                // Stops once the drawable has no callback or isAnimatedState reports false, but
                // this frame is still invalidated.
                if (animatedGradientMaskDrawable.getCallback() == null || !(animatedGradientMaskDrawable.isAnimatedState.invoke() as Boolean)) {
                    animatedGradientMaskDrawable.stop()
                }
                animatedGradientMaskDrawable.invalidateSelf()
            }
            21 -> {
                val neuroQuestionAnimatedStubView = any as NeuroQuestionAnimatedStubView
                val floatValue3 = valueAnimator.getAnimatedValue() as Float
                val coords = neuroQuestionAnimatedStubView.coords
                // For example, value 0.25, screenHeight 2000 and coords [0, 300] give startY =
                // -300 + 500 = 200; with angleTan 0.5, startX = 0 + 100 = 100.
                val f = floatValue3 * neuroQuestionAnimatedStubView.screenHeight
                neuroQuestionAnimatedStubView.startY = -coords[1] + f
                neuroQuestionAnimatedStubView.startX = (-coords[0]) + (neuroQuestionAnimatedStubView.startY * neuroQuestionAnimatedStubView.angleTan)
                val shader = neuroQuestionAnimatedStubView.shimmerPaint.getShader()
                val matrix = Matrix()
                shader.getLocalMatrix(matrix)
                // setTranslate replaces the matrix just read, so any earlier local transform on
                // the shader is dropped.
                matrix.setTranslate(neuroQuestionAnimatedStubView.startX, neuroQuestionAnimatedStubView.startY)
                shader.setLocalMatrix(matrix)
                neuroQuestionAnimatedStubView.invalidate()
            }
            22 -> {
                val shineDrawable = any as ShineDrawable
                // No callback means nothing can draw the drawable, so the animator is cancelled;
                // this frame is still invalidated.
                if (shineDrawable.getCallback() == null) {
                    shineDrawable.valueAnimator.cancel()
                }
                shineDrawable.invalidateSelf()
            }
            23 -> {
                val shimmerDrawableFork = any as ShimmerDrawableFork
                if (shimmerDrawableFork.getCallback() == null) {
                    shimmerDrawableFork.valueAnimator.cancel()
                }
                shimmerDrawableFork.invalidateSelf()
            }
            // Id 24 (N21SearchController's cross-fade) moved to N21SearchController$AlphaUpdateListener;
            // no file builds it here now: cut.
            27 -> {
                val shimmerDrawable = any as ShimmerDrawable
                if (shimmerDrawable.getCallback() == null) {
                    shimmerDrawable.valueAnimator.cancel()
                }
                shimmerDrawable.invalidateSelf()
            }
            28 -> {
                val shineDrawable2 = any as com.yandex.browser.lib.slidepanel.extention.shine.ShineDrawable
                if (shineDrawable2.getCallback() == null) {
                    shineDrawable2.valueAnimator.cancel()
                }
                shineDrawable2.invalidateSelf()
            }
            // The else branch (the feedback image preview's fade, id 29) is built by no file now: cut.
        }
    }
}
