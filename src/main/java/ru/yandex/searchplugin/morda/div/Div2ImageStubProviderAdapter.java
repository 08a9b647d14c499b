/*
 * Holds one target object and one float and uses them to implement three unrelated callbacks. One
 * builds placeholder drawables for a browser activity, one reports a volume change to an analytics
 * listener through ListenerSet, and one transforms document scanner result pages in a ViewPager2.
 * Each method casts target to a different class, so an instance works only with the callback that
 * matches what it was built with.
 */
package ru.yandex.searchplugin.morda.div;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultContainer;
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultFrame;
import com.yandex.yazeka.R;

import ru.yandex.mt.views.ViewUtils;

// Shared implementation of several callbacks; each interface method reads target and value in its own way.
public final class Div2ImageStubProviderAdapter implements ListenerSet.Event, ViewPager2.PageTransformer, Div2ImageStubProvider {
    /**
     * Cast to the browser activity, the analytics event time or the result container, depending on
     * which callback is invoked.
     */
    public final Object target;
    /**
     * Corner radius for the stub, volume for the analytics event, or extra horizontal spacing for
     * page translation.
     */
    public final float value;

    public Div2ImageStubProviderAdapter(final Object target, final float value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public Drawable getImageStubDrawable(int i) {
        Drawable drawable = null;
        Context context = (YandexBrowserMainActivity) this.target;
        // With the feed scroll optimization flag on, a rounded rectangle is built in code instead
        // of loading the resource. Shape 0 is GradientDrawable.RECTANGLE.
        if (Div2ImageStubProviderFactory.feedScrollOptimization) {
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(this.value);
            gradientDrawable.setColor(-855310);
            final StateListDrawable stateListDrawable = new StateListDrawable();
            // The empty state set matches every state, so the gradient is always shown.
            stateListDrawable.addState(new int[0], gradientDrawable);
            drawable = stateListDrawable;
        }
        else {
            drawable = context.getDrawable(R.drawable.div2_image_stub);
        }
        // Every color except the one excluded value is applied with SRC mode, which paints the
        // stub's visible area entirely in color i.
        if (i != 335544320 && drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC));
        }
        return drawable;
    }

    public void invoke(final Object o) {
        ((AnalyticsListener)o).onVolumeChanged((AnalyticsListener.EventTime)this.target, this.value);
    }

    @Override
    public void transformPage(final View view, final float n) {
        final DocScannerImageResultContainer docScannerImageResultContainer = (DocScannerImageResultContainer)this.target;
        final DocScannerImageResultFrame docScannerImageResultFrame = (DocScannerImageResultFrame)view;
        if (!docScannerImageResultContainer.isItemAnimRunning) {
            // Counters the pager's own shift. At position 1 the frame moves left by its image
            // horizontal space plus value, so neighbouring pages overlap.
            docScannerImageResultFrame.setTranslationX(-(docScannerImageResultFrame.getImageHorizontalSpace() + this.value) * n);
            float translationZ;
            // Pages to the right (n > 0) get negative Z, so the centered page and pages to its
            // left draw over them.
            if (!(n <= 0.0f)) {
                translationZ = -1.0f;
            }
            else {
                translationZ = 0.0f;
            }
            ViewCompat.setTranslationZ(view, translationZ);
            // Only the exactly centered page may scale and show the delete icon. The icon fades in
            // only when no angle animation is running.
            final boolean b = n == 0.0f;
            final View deleteIcon = docScannerImageResultFrame.deleteIcon;
            docScannerImageResultFrame.setCanScale(b);
            if (b) {
                final Animator angleAnimator = docScannerImageResultFrame.angleAnimator;
                if (angleAnimator == null || !angleAnimator.isRunning()) {
                    ViewUtils.fadeIn(deleteIcon);
                }
            }
            else {
                // 8 is View.GONE, so off-center pages hide the delete icon without reserving
                // space.
                deleteIcon.setVisibility(8);
            }
        }
        // Scale and alpha fall with distance from the center even while an item animation runs. At
        // n = 0.5, scaleY is 0.9 and alpha is 0.75. At n = 1 they are 0.8 and 0.5.
        final float n2 = 1.0f - Math.abs(n) * 0.2f;
        final float n3 = 1.0f - Math.abs(n) * 0.5f;
        docScannerImageResultFrame.setScaleY(n2);
        final ViewPropertyAnimator alphaAnimator = docScannerImageResultFrame.alphaAnimator;
        // Cancels a pending alpha animation so it cannot overwrite the alpha set next.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        docScannerImageResultFrame.setAlpha(n3);
    }
}
