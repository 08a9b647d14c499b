/*
 * Hosts the card-save popup and swaps its steps. A step controller is recorded as current, and its
 * view is attached to a container frame that exists only once the popup layout has inflated. A
 * later step replaces the current one either at once or with a slide or fade, chosen by the
 * incoming step's getSwitchAnimation. show locks portrait orientation; hide and onDismissed unlock
 * it, detach the current view and drop the container. mContainer, mCurrentPopupViewController and
 * mActiveAnimator are the shared state that these methods read and reset.
 */
package com.yandex.browser.passman.cardman.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.alicekit.core.views.FrameLayoutMaxWidth;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Features;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.browser.popup.SimpleDeferredShowPopup;
import com.yandex.browser.tabs.fab.EducationModeController1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yazeka.R;

public final class CardmanBasePopupControllerImpl extends SimpleDeferredShowPopup {

    public final OrientationController mOrientationController;
    public final BaseBrowserActivity mContext;
    /**
     * The frame that step views are added to; null before inflation and again after hide or
     * dismissal, and tryAddPopupView refuses to add while it is null.
     */
    public ViewGroup mContainer;
    /**
     * The step being shown, or waiting for the container; may be set by showPopup before the popup
     * has inflated.
     */
    public SaveCardViewController mCurrentPopupViewController;
    /**
     * The running switch animation, or null; replacePopup cancels it before doing anything else.
     */
    public AnimatorSet mActiveAnimator;

    public CardmanBasePopupControllerImpl(BaseBrowserActivity context,
                                          OrientationController orientationController,
                                          PopupViewControllerFactory popupViewControllerFactory,
                                          Activator activator) {
        super(popupViewControllerFactory, activator, new PopupViewParams(
                R.layout.bro_cardman_base_popup,
                -1,
                -1,
                -1,
                -1,
                R.style.CardmanSaveCardPopupAppearanceAnimation,
                0,
                false,
                true,
                null,
                null));
        mContext = context;
        mOrientationController = orientationController;
    }

    @Override
    public String getIdentifier() {
        return "cardman_popup";
    }

    @Override
    public void hide(String hideReason) {
        // Releases the portrait lock that show() took under the same key 10.
        mOrientationController.unlock(10);
        // The view is detached before the popup goes away, so the same step view can be added
        // again to a later container without already having a parent.
        removePopupView(mCurrentPopupViewController);
        super.hide(hideReason);
        // The container belonged to the old inflated view, so it is dropped until the next
        // inflation sets it again.
        mContainer = null;
    }

    @Override
    public void onDismissed(int reason, String message) {
        // Only reason 1 is passed on as a back press, so the current step reports abandonment
        // through its callback.
        if (mCurrentPopupViewController != null && reason == 1) {
            mCurrentPopupViewController.onBackPressed();
        }
        mOrientationController.unlock(10);
        // Passing null detaches the current view and clears the current step; tryAddPopupView
        // returns false for null, so onViewShown is not called.
        replacePopupWithoutAnimation(null);
        mContainer = null;
        super.onDismissed(reason, message);
    }

    @Override
    public void onViewControllerCreated(PopupViewController popupViewController) {
        // The container exists only after inflation, so a step recorded earlier by showPopup is
        // attached here and then told it is shown.
        popupViewController.mOnInflateListener = view -> {
            FrameLayout contentWrapper = view.findViewById(R.id.bro_cardman_save_card_container);
            mContainer = contentWrapper;
            tryAddPopupView(mCurrentPopupViewController);
            if (mCurrentPopupViewController != null) {
                mCurrentPopupViewController.onViewShown();
            }
        };
    }

    public void showPopup(SaveCardViewController popupViewController) {
        // replacePopup runs first: before inflation the container is null, so it only records the
        // step, and the inflate listener attaches it once show() has inflated the layout.
        replacePopup(popupViewController);
        show();
    }

    public void replacePopup(SaveCardViewController popupViewController) {
        // Any running switch animation is stopped and discarded before a new switch is set up.
        if (mActiveAnimator != null) {
            mActiveAnimator.cancel();
            mActiveAnimator.removeAllListeners();
            mActiveAnimator = null;
        }
        SaveCardViewController currentPopupViewController = mCurrentPopupViewController;
        // Without an old step, a new step or a container, or when the step is unchanged, there is
        // nothing to animate. Example: the first showPopup call has no current step, so it takes
        // this path.
        if (currentPopupViewController == null
                || popupViewController == null
                || mContainer == null
                || popupViewController == currentPopupViewController) {
            replacePopupWithoutAnimation(popupViewController);
            return;
        }
        // The container width is the slide distance for switch animation 1.
        int width = mContainer.getWidth();
        View oldView = currentPopupViewController.getView();
        View newView = popupViewController.getView();
        Animator inAnimator = null;
        Animator outAnimator = null;

        // This listener gets both this controller and the outgoing step, and is attached to the
        // animator set below.
        EducationModeController1 listener = new EducationModeController1(1, this, currentPopupViewController);

        switch (popupViewController.getSwitchAnimation()) {
            case 1:
                int duration = mContext.getResources()
                        .getInteger(R.integer.bro_cardman_save_card_slide_animation_duration);
                // Slide example: old view at left 16 in a 1080-wide container moves from x 16 to
                // -1064, while the new view moves from 1096 to 16, so both travel one container
                // width side by side.
                float fromOld = oldView.getLeft();
                float firstModification = (float) width;
                float toOld = fromOld - firstModification;
                Animator oldAnimator = ObjectAnimator.ofFloat(oldView, View.X, fromOld, toOld);
                outAnimator = oldAnimator;
                oldAnimator.setDuration(duration);
                float toNew = firstModification + fromOld;
                Animator newAnimator = ObjectAnimator.ofFloat(newView, View.X, toNew, fromOld);
                inAnimator = newAnimator;
                newAnimator.setDuration(duration);
                break;
            case 2:
                int duration2 = mContext.getResources()
                        .getInteger(R.integer.bro_cardman_save_card_fade_animation_duration);
                // Fade: the old view goes from alpha 1 to 0 while the new one goes from 0 to 1
                // over the same duration.
                Animator fadeOut = ObjectAnimator.ofFloat(oldView, View.ALPHA, 1.0f, 0.0f);
                outAnimator = fadeOut;
                fadeOut.setDuration(duration2);
                Animator fadeIn = ObjectAnimator.ofFloat(newView, View.ALPHA, 0.0f, 1.0f);
                inAnimator = fadeIn;
                fadeIn.setDuration(duration2);
                break;
        }
        // Any other switch animation leaves no animator, so the popup is replaced at once.
        if (outAnimator != null) {
            // Out and in animators run together, so the two views cross over.
            mActiveAnimator = new AnimatorSet();
            mActiveAnimator.playTogether(outAnimator, inAnimator);
            mActiveAnimator.addListener(listener);
        }
        // mActiveAnimator was cleared at the top, so it is still null here when no branch matched.
        if (mActiveAnimator == null) {
            replacePopupWithoutAnimation(popupViewController);
            return;
        }
        // The old view is not removed here; it stays in the container beside the new one while the
        // set runs. Unlike replacePopupWithoutAnimation, this path does not call onViewShown.
        mCurrentPopupViewController = popupViewController;
        tryAddPopupView(popupViewController);
        mActiveAnimator.start();
    }

    public void replacePopupWithoutAnimation(SaveCardViewController popupViewController) {
        // The current view is detached first, so adding the same view again later does not find it
        // still parented.
        removePopupView(mCurrentPopupViewController);
        mCurrentPopupViewController = popupViewController;
        // onViewShown runs only when the view was really attached; before inflation that call
        // waits for the inflate listener.
        if (tryAddPopupView(popupViewController) && mCurrentPopupViewController != null) {
            mCurrentPopupViewController.onViewShown();
        }
    }

    @Override
    public void show() {
        // Portrait lock under key 10, held until hide or onDismissed unlocks it.
        mOrientationController.lock(10, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.show();
    }

    /**
     * @return {@code true} if popup view was added successfully, {@code false} otherwise.
     */
    public boolean tryAddPopupView(SaveCardViewController templatePopupViewController) {
        // Returns false without attaching anything when the popup has not inflated yet or no step
        // is given.
        if (mContainer == null || templatePopupViewController == null) {
            return false;
        }
        View templatePopupView = templatePopupViewController.getView();
        // Resets the position and alpha left by an earlier slide or fade, so a reused view appears
        // in place and fully visible.
        templatePopupView.setX((float) templatePopupView.getLeft());
        templatePopupView.setAlpha(1.0f);
        Resources resources = mContext.getResources();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(-1, -2);
        int margin = resources.getDimensionPixelSize(R.dimen.bro_popup_margin);
        innerParams.setMargins(margin, margin, margin, margin);
        // 80 is Gravity.BOTTOM, so the step sits at the bottom of the container, inset by the
        // popup margin on all sides.
        innerParams.gravity = 80;
        // With the foldable layout feature on, the view goes inside a full-size wrapper that caps
        // its width and centres it at the bottom, so it does not stretch across wide screens.
        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
            FrameLayoutMaxWidth view = new FrameLayoutMaxWidth(mContext);
            FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setMaxWidth(resources.getDimensionPixelSize(R.dimen.bro_cardman_popup_max_width));
            outerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            view.addView(templatePopupView, innerParams);
            mContainer.addView(view, outerParams);
        } else {
            mContainer.addView(templatePopupView, innerParams);
        }
        return true;
    }

    public static void removePopupView(SaveCardViewController popupViewController) {
        // Static and null-tolerant; a view that has no parent is left as it is.
        if (popupViewController == null) {
            return;
        }
        View popupView = popupViewController.getView();
        ViewGroup parent = (ViewGroup) popupView.getParent();
        if (parent != null) {
            parent.removeView(popupView);
        }
    }
}
