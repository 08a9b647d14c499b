/*
 * Provides a variant of the ad-blocking setting row that reports priority 1 and can flash its
 * background once. After the parent binds the row, if mShouldHighlightOnShown is set, the
 * background becomes a yellow ColorAnimationDrawable that fades to transparent after a one-second
 * delay. The flag is then cleared, so later binds show no highlight. The flag has to be set before
 * the row is bound for the flash to appear.
 */
package com.yandex.browser.protect.items.settingitems;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.managers.AntiAdResourceManager;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.ui.drawables.ColorAnimationDrawable;
import com.yandex.browser.ui.drawables.ColorAnimator;
import com.yandex.yazeka.R;

public final class AntiAdPromoSettingItem extends AntiAdSettingItem {
    public AntiAdPromoSettingItem(
        Context context,
        ActiveWebContents activeWebContents,
        BlockedAdCountHolder blockedAdCountHolder,
        AntiAdResourceManager resourceManager) {
        super(context, activeWebContents, blockedAdCountHolder, resourceManager);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void bindHolder(InflateHolder holder) {
        // Casts and forwards to the typed overload, so the override below runs whether the caller
        // holds an InflateHolder or a ContextSettingHolder.
        bindHolder((ContextSettingHolder) holder);
    }

    @Override
    public void bindHolder(ContextSettingHolder holder) {
        // The parent fills the title, description, icon and switch first; only the background is
        // added here.
        super.bindHolder(holder);

        final View item = holder.itemView;

        if (mShouldHighlightOnShown) {
            final int backgroundColor = item.getResources().getColor(R.color.yandex_color_yellow, null);

            final ColorAnimationDrawable backgroundDrawable =
                new ColorAnimationDrawable(backgroundColor);
            // Fade the highlight out to the same color with zero alpha.
            final int transparentColor = backgroundColor & 0xffffff;
            // Cancels and detaches any animator the drawable already holds before installing the
            // new one, so two animations never drive the same drawable.
            final ColorAnimator currentAnimator = backgroundDrawable.mAnimator;
            if (currentAnimator != null) {
                currentAnimator.mValueAnimator.cancel();
                backgroundDrawable.mAnimator = null;
            }
            // Animates from the drawable's current color down to the same RGB with alpha zero.
            final ColorAnimator animator =
                new ColorAnimator(backgroundDrawable, backgroundDrawable.getColor(), transparentColor);
            backgroundDrawable.mAnimator = animator;
            final ValueAnimator valueAnimator = animator.mValueAnimator;
            valueAnimator.isStarted();
            // The 1000 ms start delay keeps the full highlight visible for a second before the
            // fade begins.
            valueAnimator.setStartDelay(1000);
            valueAnimator.start();
            item.setBackground(backgroundDrawable);

            // Cleared so the highlight plays only on the first bind after it was requested.
            mShouldHighlightOnShown = false;
        }
    }

    /**
     * Set to true to make the next bind flash the row; bindHolder resets it to false.
     */
    public boolean mShouldHighlightOnShown;
}
