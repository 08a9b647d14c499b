/*
 * Drives the translator floating button's success state. It cross-fades the logo into success
 * layers and expands the button with a localized success message; collapseFab later shrinks it
 * back. ExpandHelper builds the expand and collapse animations, and mAnimator holds the one
 * started here, acting as a busy flag that blocks overlapping requests. mFabType records which
 * layer set should be visible, and updateDrawablesState applies it by setting alphas on layers of
 * the button image and the background LayerDrawables. reset cancels pending work and returns to
 * the regular logo, while updateTheme reloads theme resources.
 */
package com.yandex.browser.tabs.fab.translator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.omnibar.TabUiBarsController$1;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.fab.EducationModeController1;
import com.yandex.browser.tabs.fab.ExpandHelper;
import com.yandex.browser.theme.strategies.fab.FabStrategy;
import com.yandex.bubbles.PopupBubbleRunnable;
import com.yandex.yazeka.R;

public final class SuccessModeController {
    /**
     * Assigned when an expand or collapse animation is started and cleared by reset. While it is
     * non-null, showSuccess and collapseFab start nothing new.
     */
    public AnimatorSet mAnimator;
    public final Activity mActivity;
    public final ExpandHelper mExpandHelper;
    public final FabTranslatorViewProvider mFabTranslatorViewProvider;
    /**
     * A value of 1 means the regular logo is shown, and any other value means the success layers
     * are shown. Both the constructor and reset set it to 1.
     */
    public int mFabType;
    /**
     * Bound to the looper of the thread that builds this controller. reset removes every callback
     * and message still queued on it.
     */
    public final Handler mHandler = new Handler();
    /**
     * collapseFab only animates while this is true, and reset sets it back to false.
     */
    public boolean mExpanded;
    public final Resources mResources;
    public final SwitchThemeController mThemeController;

    public SuccessModeController(FabTranslatorViewProvider fabTranslatorViewProvider, YandexBrowserMainActivity activity, Resources resources, SwitchThemeController switchThemeController) {
        this.mActivity = activity;
        this.mResources = resources;
        this.mThemeController = switchThemeController;
        this.mFabTranslatorViewProvider = fabTranslatorViewProvider;
        this.mExpandHelper = new ExpandHelper(resources, fabTranslatorViewProvider);
        fabTranslatorViewProvider.addListener(new TabUiBarsController$1(this, 4));
        switchThemeController.addOnThemeUpdateListener(new SuccessModeController$1(this, 0));
        this.mFabType = 1;
    }

    /**
     * With (drawable, 0, 255), the drawable's alpha rises from transparent to opaque over 500 ms,
     * easing in and out. The animator reaches the drawable through its "alpha" int property.
     */
    public static ObjectAnimator createAnimator(Drawable target, int startAlpha, int endAlpha) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofInt("alpha", new int[]{startAlpha, endAlpha}));
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public final void collapseFab(TabLoadHandlerRunnable finish) {
        // When nothing is expanded or another animation is still held, no collapse runs, but a
        // non-null finish is still called at once. Callers can therefore rely on their callback
        // firing either way.
        if (!this.mExpanded || this.mAnimator != null) {
            if (finish != null) {
                finish.run();
                return;
            }
            return;
        }
        // The collapse set is stored before it starts, so further calls are refused until
        // mAnimator is cleared. The end listener is given onCollapsed, which wraps finish.
        this.mAnimator = this.mExpandHelper.collapse();
        PopupBubbleRunnable onCollapsed = new PopupBubbleRunnable(2, this, finish);
        this.mAnimator.addListener(new EducationModeController1(2, this, onCollapsed));
        this.mAnimator.start();
    }

    public final void reset() {
        // The expand helper is only reset when something is expanded or animating.
        if (this.mExpanded || this.mAnimator != null) {
            this.mExpandHelper.reset();
            this.mExpanded = false;
        }
        this.mHandler.removeCallbacksAndMessages(null);
        if (this.mAnimator != null) {
            // Listeners are removed before cancel because AnimatorSet.cancel notifies them with
            // cancel and end events, which would run the end callbacks during a reset.
            this.mAnimator.removeAllListeners();
            this.mAnimator.cancel();
            this.mAnimator = null;
        }
        this.mFabType = 1;
        // Sets the alphas again so the logo layer becomes fully visible and the success layers
        // hidden.
        updateDrawablesState();
    }

    public final void showSuccess(String targetLang, boolean animate) {
        if (animate) {
            // While another animation is held, an animated request is dropped completely and
            // mFabType is left unchanged.
            if (this.mAnimator == null) {
                TextView statusText = this.mFabTranslatorViewProvider.getTextView();
                Resources resources = this.mResources;
                statusText.setTextColor(this.mThemeController.mCurrentTheme.mStrategy.getFabStrategy().getTranslatorTextSuccessColor(resources));
                // targetLang is formatted into the localized success string, which ExpandHelper
                // then shows while it expands.
                String successText = resources.getString(R.string.bro_fab_translate_success, new Object[]{targetLang});
                this.mAnimator = this.mExpandHelper.expandWithText(successText);
                // Background layer 1 fades from 0 to 255 within the same set as the expansion.
                ObjectAnimator fabBackgroundAnimator = SuccessModeController.createAnimator(((LayerDrawable) this.mFabTranslatorViewProvider.getView().getBackground()).getDrawable(1), 0, 255);
                this.mAnimator.playTogether(new Animator[]{fabBackgroundAnimator});
                // Inside the button image, layer 0 fades out from 255 to 0 while layer 1 fades in.
                // This is the animated form of what updateDrawablesState sets instantly for the
                // success type.
                ObjectAnimator fabLogoAnimator = SuccessModeController.createAnimator(((LayerDrawable) ((ImageView) ViewUtils.findViewById(R.id.translator_tab_fab_button, this.mFabTranslatorViewProvider.getView())).getDrawable()).getDrawable(0), 255, 0);
                ObjectAnimator fabTextAnimator = SuccessModeController.createAnimator(((LayerDrawable) ((ImageView) ViewUtils.findViewById(R.id.translator_tab_fab_button, this.mFabTranslatorViewProvider.getView())).getDrawable()).getDrawable(1), 0, 255);
                this.mAnimator.playTogether(new Animator[]{fabTextAnimator, fabLogoAnimator});
                SuccessModeController$$ExternalSyntheticLambda1 animationEnd = new SuccessModeController$$ExternalSyntheticLambda1(this, 0);
                if (this.mAnimator != null) {
                    this.mAnimator.addListener(new EducationModeController1(2, this, animationEnd));
                }
                this.mAnimator.start();
                return;
            }
            return;
        }
        // Without animation, the button jumps straight to the success layers and does not expand
        // or show any text.
        this.mFabType = 2;
        updateDrawablesState();
    }

    // Type 1 shows the regular logo layer; any other type shows the success layers.
    public final void updateDrawablesState() {
        // For mFabType 2, logoAlpha becomes 0 and successAlpha 255. Both are applied to image
        // layer 0, image layer 1 and background layer 1.
        int logoAlpha = 255;
        int successAlpha;
        if (this.mFabType == 1) {
            successAlpha = 0;
        } else {
            successAlpha = 255;
            logoAlpha = 0;
        }
        ((LayerDrawable) ((ImageView) ViewUtils.findViewById(R.id.translator_tab_fab_button, this.mFabTranslatorViewProvider.getView())).getDrawable()).getDrawable(0).setAlpha(logoAlpha);
        ((LayerDrawable) ((ImageView) ViewUtils.findViewById(R.id.translator_tab_fab_button, this.mFabTranslatorViewProvider.getView())).getDrawable()).getDrawable(1).setAlpha(successAlpha);
        ((LayerDrawable) this.mFabTranslatorViewProvider.getView().getBackground()).getDrawable(1).setAlpha(successAlpha);
    }

    /**
     * Replaces the button icon, text colour, progress spinner drawable and background with the
     * resources supplied by the given FabStrategy.
     */
    public final void updateTheme(FabStrategy strategy) {
        ((ImageView) ViewUtils.findViewById(R.id.translator_tab_fab_button, this.mFabTranslatorViewProvider.getView())).setImageResource(strategy.getTranslatorLogoIconResId());
        this.mFabTranslatorViewProvider.getTextView().setTextColor(strategy.getTranslatorTextRegularColor(this.mResources));
        ((ProgressBar) ViewUtils.findViewById(R.id.translator_tab_fab_progress, this.mFabTranslatorViewProvider.getView())).setIndeterminateDrawable(strategy.getTranslatorProgressBarDrawable(this.mActivity));
        this.mFabTranslatorViewProvider.getView().setBackgroundResource(strategy.getTranslatorFabBackgroundResId());
    }
}
