/*
 * Animates summarization list items as they are added: every item except the header row slides
 * down into place while fading in, and the header, null and disabled cases fall back to
 * DefaultItemAnimator. The slide distance comes from a lazily computed padding value and the
 * duration from the summarization feature config, both set up when the animator is built.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view;

import com.yandex.browser.stories.StoriesViewControllerLambda;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;

import androidx.pdf.widget.ZoomView$2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeaderHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SummarizationItemAnimator extends DefaultItemAnimator {

    public final Resources resources;

    public final long animationDuration;

    public final Object thesisPadding;
    /**
     * When false, every add goes to the default animation.
     */
    public boolean isEnabled;

    public SummarizationItemAnimator(Resources resources) {
        this.resources = resources;
        TabletFeature feature = Features.SUMMARIZATION;
        this.animationDuration = ConfigCore.getParam_kN8jCws(feature, "thesis_animation_duration_millis", 0);
        // Computed on the first read in animateAdd, without synchronization, and cached after
        // that.
        this.thesisPadding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoriesViewControllerLambda(this, 20));
        this.isEnabled = true;
    }

    @Override
    public final boolean animateAdd(final RecyclerView.ViewHolder holder) {
        RecyclerView.ViewHolder viewHolder = null;
        if (holder != null) {
            if (isEnabled && (!(holder instanceof HeaderHolder))) {
                viewHolder = holder;
            }
            if (viewHolder != null) {
                final View itemView = viewHolder.itemView;
                // Items slide in from above while fading in
                float dimen = -((Number) ((Lazy) this.thesisPadding).getValue()).intValue() * 2.0f;
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, dimen, 0.0f);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(itemView, View.ALPHA, 0.0f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ofFloat2, ofFloat);
                animatorSet.addListener(new ZoomView$2(animatorSet, 18));
                animatorSet.setDuration(this.animationDuration);
                animatorSet.start();
                // The add is reported finished right away, and returning false tells RecyclerView
                // that no runPendingAnimations call is needed for it, while the set keeps running
                // on the view.
                dispatchAddFinished(viewHolder);
                return false;
            }
        }
        super.animateAdd(holder);
        return true;
    }
}
