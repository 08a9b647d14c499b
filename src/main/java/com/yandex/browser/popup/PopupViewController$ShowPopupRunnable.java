package com.yandex.browser.popup;

import android.app.Activity;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.onboarding.PopupVisibility;

import kotlin.jvm.functions.Function0;

/**
 * The controller's pending popup show. Moved, body unchanged, out of ResetTaskRunnable (kind 0).
 */
public final class PopupViewController$ShowPopupRunnable implements Runnable {
    public final PopupViewController target;

    public PopupViewController$ShowPopupRunnable(PopupViewController target) {
        this.target = target;
    }

    // If the decor view is not attached or the state is not 3, this does nothing and the
    // show stays pending. It is retried by the attach listener or on resume.
    @Override
    public void run() {
        PopupViewController controller = this.target;
        Activity activity = controller.mActivity;
        if (activity.getWindow().getDecorView().isAttachedToWindow()
                && controller.mActivityCallbackDispatcher.mActivityStateWithNative == 3) {
            PopupViewParams params = controller.mParams;
            // Paused before the window exists. dismissPopupImpl resumes it.
            controller.mNotificationsSuspender.pause(YandexEnvironmentOptions.POPUP);
            PopupWindow popupWindow = controller.mPopupWindowFactory.create();
            controller.mPopupWindow = popupWindow;
            popupWindow.mOnInflaterListener = new PopupViewControllerCallbacks(controller, 0);
            PopupWindow.RunnableCallback onDrawListener = controller.mOnDrawListener;
            if (onDrawListener != null) {
                popupWindow.mFirstFrameListeners.addObserver(onDrawListener);
            }
            popupWindow.mOnShowListener = controller.mOnShowListener;
            int animationStyle = params.animationStyle;
            // -1 keeps the window's own animation style.
            if (animationStyle != -1) {
                popupWindow.mAnimationStyle = animationStyle;
            }
            popupWindow.mReinflateOnHeightChanges = true;
            // Id 2 routes the window's dismiss to dismissAndNotify(1).
            popupWindow.mOnDismissListener = new PopupViewControllerCallbacks(controller, 2);
            popupWindow.mContentLayout = params.layout;
            Integer elevationRes = params.elevationRes;
            if (elevationRes != null) {
                // A custom elevation turns off clipping to children.
                popupWindow.mElevationRes = elevationRes;
                popupWindow.mClipToChildren = false;
            }
            boolean touchModal = controller.mTouchModal;
            boolean customDimBackground = params.customDimBackground;
            // mTouchModal is fixed to true by the controller's constructor. The dim is 0.5
            // unless the params ask for a custom dim background.
            if (touchModal) {
                if (!customDimBackground) {
                    popupWindow.mDimBackground = true;
                    popupWindow.mDimAmount = 0.5F;
                }
                popupWindow.mWidth = -1;
                popupWindow.mHeight = -1;
                popupWindow.mContentLayoutGravity = params.layoutGravity;
            } else {
                if (!customDimBackground) {
                    popupWindow.mDimBackground = false;
                    popupWindow.mDimAmount = 0.0F;
                }
                popupWindow.mWidth = -1;
                popupWindow.mHeight = -2;
                popupWindow.mOnTouchOutsideListener = null;
                popupWindow.mTouchModal = false;
            }
            // Everything is configured before this call, so the window is shown with its
            // final settings.
            popupWindow.showAtLocation(80, 0, 0);
            PopupVisibility popupVisibility = controller.mOnboardingPopupVisibility;
            popupVisibility.isPopupVisible = true;
            for (Function0 function : (Iterable<Function0>) popupVisibility.observers) {
                function.invoke();
            }
            // Records the show time in milliseconds since the epoch.
            CommonPreferences.setLong(System.currentTimeMillis(), "info_bar_display_time");
            controller.mDialogFragmentTracker.addObserver(controller.mDialogObserver);
            activity.getWindow().getDecorView()
                    .removeOnAttachStateChangeListener(controller.mWindowAttachListener);
            // Removes a copy posted by onActivityResumeWithNative. Once the field is null,
            // a queued copy would otherwise show a second window.
            controller.mHandler.removeCallbacks(controller.mShowPopupRunnable);
            controller.mShowPopupRunnable = null;
        }
    }
}
