/*
 * Builds the animators that show and hide the suggest view. One fades the whole view, one fades
 * and slides its content vertically, and one scales the omnibox on X between a given width and the
 * screen width less the side margins. getSuggestViewAnimator combines them, running all parts at
 * once on hide and in stages on show. Every builder is static and returns a new unstarted
 * animator, which the caller then starts.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.yandex.browser.tablist.view.MergedAnimatorListener;
import com.yandex.smartcamera.search.view.CropViewV2$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public abstract class SuggestViewAnimationHelper {
    /**
     * Applied only to the content translation, not to any of the fades.
     */
    public static final DecelerateInterpolator CONTENT_VIEW_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * On show, the view fades in while its SDK container is held at alpha 0. The AnimatorSet's
     * setDuration overrides both children, so with 150 and 200 both run for 200 ms. On hide, only
     * the plain 1-to-0 fade is returned, lasting alphaDuration.
     */
    public static Animator getBackgroundAnimator(SuggestView suggestView, boolean show, int alphaDuration, int setDuration) {
        float toAlpha = 0.0f;
        float fromAlpha = show ? 0.0f : 1.0f;
        if (show) {
            toAlpha = 1.0f;
        }
        Property property = View.ALPHA;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(suggestView, (Property<SuggestView, Float>) property, fromAlpha, toAlpha);
        ObjectAnimator duration = ofFloat.setDuration(alphaDuration);
        if (show) {
            ObjectAnimator containerDuration = ObjectAnimator.ofFloat(suggestView.getSuggestSdkContainer(), (Property<ViewGroup, Float>) property, 0.0f, 0.0f).setDuration(alphaDuration);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(setDuration);
            animatorSet.play(duration).with(containerDuration);
            return animatorSet;
        }
        return duration;
    }

    /**
     * Fades the SDK container and slides mSuggestContainer on Y. With offset 40, a show moves from
     * 40 to 0 while fading in, and a hide moves from 0 to 40 while fading out.
     */
    public static AnimatorSet getContentBackgroundAnimator(SuggestView suggestView, boolean show, int offset, long duration) {
        float toAlpha = 0.0f;
        float fromAlpha = show ? 0.0f : 1.0f;
        if (show) {
            toAlpha = 1.0f;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(suggestView.getSuggestSdkContainer(), View.ALPHA, fromAlpha, toAlpha);
        float fromTranslation = show ? offset : 0.0f;
        float toTranslation = show ? 0.0f : offset;
        View view = suggestView.mSuggestContainer;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromTranslation, toTranslation);
        translationAnimator.setInterpolator(CONTENT_VIEW_INTERPOLATOR);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.play(ofFloat).with(translationAnimator);
        return animatorSet;
    }

    /**
     * Scales the omnibox on X between omniboxWidth / availableWidth and 1. For a 1080 px screen
     * with 16 px margins, availableWidth is 1048, so a 524 px omnibox gives 0.5 and a show scales
     * from 0.5 to 1. The int animator runs from startValue to endValue on show and back on hide,
     * and it is left out when noValueAnimation is set.
     */
    public static AnimatorSet getOmniboxFromBenderAnimator(ViewGroup viewGroup, int startValue, int endValue, boolean show, int omniboxWidth, boolean noValueAnimation) {
        // Made visible first so the scale change can be seen.
        viewGroup.setVisibility(0);
        Resources resources = viewGroup.getContext().getResources();
        float availableWidth = resources.getDisplayMetrics().widthPixels - (resources.getDimensionPixelSize(R.dimen.suggest_view_horizontal_margin) * 2.0f);
        float fromScale = 1.0f;
        ValueAnimator valueAnimator = null;
        float toScale;
        if (show) {
            if (!noValueAnimation) {
                valueAnimator = ValueAnimator.ofInt(startValue, endValue);
            }
            fromScale = omniboxWidth / availableWidth;
            toScale = 1.0f;
        } else {
            if (!noValueAnimation) {
                valueAnimator = ValueAnimator.ofInt(endValue, startValue);
            }
            toScale = omniboxWidth / availableWidth;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(viewGroup, View.SCALE_X, fromScale, toScale);
        AnimatorSet animatorSet = new AnimatorSet();
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(new CropViewV2$$ExternalSyntheticLambda1(viewGroup, 23));
            valueAnimator.setDuration(150L);
            animatorSet.playTogether(valueAnimator, ofFloat);
        } else {
            animatorSet.play(ofFloat);
        }
        // The set's 150 ms applies to every child, matching the value animator's own duration.
        animatorSet.setDuration(150L);
        return animatorSet;
    }

    /**
     * A null endValue falls back to 0; the omnibox part is added only when startValue and
     * omniboxWidth are both given.
     */
    public static AnimatorSet getSuggestViewAnimator(SuggestView suggestView, boolean show, MergedAnimatorListener listener, Integer startValue, Integer endValue, int contentOffset, Integer omniboxWidth, boolean noValueAnimation) {
        if (endValue == null) {
            endValue = 0;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        // Hide plays all parts together: the 200 ms content slide, the 150 ms fade and the omnibox
        // scale if present.
        if (!show) {
            ArrayList arrayList = new ArrayList(3);
            arrayList.add(getContentBackgroundAnimator(suggestView, false, contentOffset, 200L));
            arrayList.add(getBackgroundAnimator(suggestView, false, 150, 200));
            if (startValue != null && omniboxWidth != null) {
                arrayList.add(getOmniboxFromBenderAnimator(suggestView.mOmniboxRootLayout, startValue.intValue(), endValue.intValue(), false, omniboxWidth.intValue(), noValueAnimation));
            }
            animatorSet.playTogether(arrayList);
        } else {
            if (startValue != null && omniboxWidth != null) {
                // Each after call refers to the content animator, so the 200 ms background fade
                // and the 150 ms omnibox scale start together. The content starts once both have
                // ended, at about 200 ms.
                animatorSet.play(getContentBackgroundAnimator(suggestView, true, contentOffset, 200L)).after(getBackgroundAnimator(suggestView, true, 150, 200)).after(getOmniboxFromBenderAnimator(suggestView.mOmniboxRootLayout, startValue.intValue(), endValue.intValue(), true, omniboxWidth.intValue(), noValueAnimation));
            } else {
                // Without omnibox data the show is shorter: a 100 ms fade, then a 100 ms content
                // slide.
                animatorSet.play(getContentBackgroundAnimator(suggestView, true, contentOffset, 100L)).after(getBackgroundAnimator(suggestView, true, 75, 100));
            }
        }
        return animatorSet;
    }
}
