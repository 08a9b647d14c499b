package com.airbnb.lottie

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.camera.core.LoggerApp
import androidx.camera.view.ScreenFlashView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.DefaultTimeBar

import com.galraro.animations.DslAnimatorBuilder
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.card.MaterialCardViewHelper
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.search.SearchBar
import com.google.android.material.slider.BaseSlider
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.EndIconDelegate
import com.yandex.alice.oknyx.animation.spirit.OknyxRecognizingAnimationController
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout
import com.yandex.browser.flexntp.contenttypes.skeleton.AnimatedBoneView
import com.yandex.browser.lib.contextsearch.suggest.AnimatedGradientMaskDrawable
import com.yandex.browser.lib.neuro.questions.content.NeuroQuestionAnimatedStubView
import com.yandex.browser.lib.slidepanel.extention.shine.ShineDrawable
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi
import com.yandex.browser.passman.cardman.cardlist.personaldata.ShimmerDrawableFork
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout.OvalIndicators
import com.yandex.div.shimmer.ShimmerDrawable
import com.yandex.feedback.databinding.FeedbackFormRootBinding

/**
 * One listener serves many targets; r8ClassId picks the branch and target must be the type that
 * branch casts to, or the first frame throws ClassCastException. Every branch reads the update
 * from the animator passed in, except 7 and 26.
 */
class LottieDrawableExternalSyntheticLambda5(val target: Any, val r8ClassId: Int) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val id = r8ClassId
        // Local counter, so it is 0 on every call; only the single matched branch (3, 14 or 16)
        // advances it.
        var i = 0
        val any = target
        when (id) {
            0 -> {
                val lottieDrawable = any as LottieDrawable
                val asyncUpdates = lottieDrawable.asyncUpdates
                // A null asyncUpdates counts as AUTOMATIC. Only ENABLED just invalidates;
                // AUTOMATIC and DISABLED apply the absolute progress to the layer here, skipped
                // when there is no composition layer.
                if ((if (asyncUpdates != null) asyncUpdates else AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf()
                } else {
                    val compositionLayer = lottieDrawable.compositionLayer
                    if (compositionLayer != null) {
                        compositionLayer.setProgress(lottieDrawable.animator.animatedValueAbsolute)
                    }
                }
            }
            1 -> {
                val screenFlashView = any as ScreenFlashView
                // The value is cast to Float twice, so this animator must yield Float values.
                LoggerApp.d("ScreenFlashView", "animateToFullOpacity: value = " + valueAnimator.getAnimatedValue() as Float)
                screenFlashView.setAlpha(valueAnimator.getAnimatedValue() as Float)
            }
            2 -> {
                val defaultTimeBar = any as DefaultTimeBar
                defaultTimeBar.scrubberScale = valueAnimator.getAnimatedValue() as Float
                // Only the seek bounds are redrawn, not the whole view.
                defaultTimeBar.invalidate(defaultTimeBar.seekBounds)
            }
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
            4 -> {
                val defaultTimeBar2 = any as com.google.android.exoplayer2.ui.DefaultTimeBar
                defaultTimeBar2.scrubberScale = valueAnimator.getAnimatedValue() as Float
                defaultTimeBar2.invalidate(defaultTimeBar2.seekBounds)
            }
            5 -> {
                val materialCardViewHelper = any as MaterialCardViewHelper
                val floatValue = valueAnimator.getAnimatedValue() as Float
                // Maps 0..1 to 0..255 with truncation: 0.5 gives 127.5, stored as 127.
                materialCardViewHelper.checkedIcon.setAlpha((floatValue * 255.0f).toInt())
                materialCardViewHelper.checkedAnimationProgress = floatValue
            }
            6 -> {
                val clippableRoundedCornerLayout = any as ClippableRoundedCornerLayout
                // The animator must yield FloatArray values. Bounds are read from the layout on
                // every frame, so only the corner radii animate.
                val animatedValue = valueAnimator.getAnimatedValue() as FloatArray
                clippableRoundedCornerLayout.updateClipBoundsAndCornerRadii(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), animatedValue)
            }
            7 -> {
                val determinateDrawable = any as DeterminateDrawable
                // The value comes from amplitudeAnimator's fraction through amplitudeInterpolator,
                // not from the animator passed in.
                determinateDrawable.activeIndicator.amplitudeFraction = determinateDrawable.amplitudeInterpolator.getInterpolation(determinateDrawable.amplitudeAnimator.getAnimatedFraction())
            }
            8 -> {
                (any as DrawerArrowDrawable).setProgress(valueAnimator.getAnimatedValue() as Float)
            }
            9 -> {
                (any as FadeThroughDrawable).setProgress(valueAnimator.getAnimatedValue() as Float)
            }
            10 -> {
                val popupUi = any as PopupUi
                (popupUi.delegate as EditText).setAlpha(valueAnimator.getAnimatedValue() as Float)
                (popupUi.dialogObserver as SearchBar).getTextView().setAlpha(1.0f - (valueAnimator.getAnimatedValue() as Float))
            }
            11 -> {
                (any as ImageButton).setAlpha(valueAnimator.getAnimatedValue() as Float)
            }
            12 -> {
                val baseSlider = any as BaseSlider
                val floatValue2 = valueAnimator.getAnimatedValue() as Float
                val labels = baseSlider.labels
                val it = labels.iterator()
                while (it.hasNext()) {
                    val tooltipDrawable = it.next()
                    tooltipDrawable.tooltipScaleX = floatValue2
                    tooltipDrawable.tooltipScaleY = floatValue2
                    // Opacity stays 0 until the scale reaches 0.19, then ramps to 1; at a scale of
                    // 0.595 it is (0.595 - 0.19) / 0.81 = 0.5.
                    tooltipDrawable.labelOpacity = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, floatValue2)
                    tooltipDrawable.invalidateSelf()
                }
                // One invalidate of the slider after all labels are updated, rather than one per
                // label.
                baseSlider.postInvalidateOnAnimation()
            }
            13 -> {
                val dropdownMenuEndIconDelegate: EndIconDelegate = any as DropdownMenuEndIconDelegate
                val floatValue = valueAnimator.getAnimatedValue() as Float
                dropdownMenuEndIconDelegate.endIconView.setAlpha(floatValue)
            }
            14 -> {
                val dslAnimatorBuilder2 = any as com.evraro.animations.DslAnimatorBuilder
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
                val micLevelMutator = any as OknyxRecognizingAnimationController.MicLevelMutator
                micLevelMutator.level = valueAnimator.getAnimatedValue() as Float
            }
            16 -> {
                val dslAnimatorBuilder3 = any as com.yandex.alicekit.core.views.animator.DslAnimatorBuilder
                val externalUpdateListener3 = dslAnimatorBuilder3.externalUpdateListener
                if (externalUpdateListener3 != null) {
                    externalUpdateListener3.onAnimationUpdate(valueAnimator)
                }
                val value3 = valueAnimator.animatedValue as Float
                val actors3 = dslAnimatorBuilder3.animationActors
                val length3 = actors3.size
                while (i < length3) {
                    actors3[i++].simple.invoke(value3)
                }
            }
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
                if (animatedGradientMaskDrawable.getCallback() == null || !animatedGradientMaskDrawable.isAnimatedState.invoke()) {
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
            24 -> {
                val n21SearchController = any as N21SearchController
                val floatValue4 = valueAnimator.getAnimatedValue() as Float
                n21SearchController.getSearchViewContainer().setAlpha(floatValue4)
                (n21SearchController.headerViewLazy.get() as SearchAppOmniboxView).setAlpha(1 - floatValue4)
            }
            25 -> {
                val baseIndicatorTabLayout = any as BaseIndicatorTabLayout
                baseIndicatorTabLayout.scrollTo(valueAnimator.getAnimatedValue() as Int, 0)
            }
            26 -> {
                val ovalIndicators = any as OvalIndicators
                // Uses the animated fraction, not the value, so opacity runs from 1 down to 0 over
                // the animation.
                ovalIndicators.mOpacity = 1.0f - valueAnimator.getAnimatedFraction()
                ovalIndicators.postInvalidateOnAnimation()
            }
            27 -> {
                val shimmerDrawable = any as ShimmerDrawable
                if (shimmerDrawable.getCallback() == null) {
                    shimmerDrawable.valueAnimator.cancel()
                }
                shimmerDrawable.invalidateSelf()
            }
            28 -> {
                val shineDrawable2 = any as com.yandex.div.shine.ShineDrawable
                if (shineDrawable2.getCallback() == null) {
                    shineDrawable2.valueAnimator.cancel()
                }
                shineDrawable2.invalidateSelf()
            }
            else -> {
                // Any id outside 0..28 lands here, so a wrong id fails as a cast to
                // FeedbackFormRootBinding rather than being skipped.
                val feedbackFormRootBinding = any as FeedbackFormRootBinding
                (feedbackFormRootBinding.feedbackFormImagePreview.rootView as ConstraintLayout).setAlpha(valueAnimator.getAnimatedValue() as Float)
            }
        }
    }
}
