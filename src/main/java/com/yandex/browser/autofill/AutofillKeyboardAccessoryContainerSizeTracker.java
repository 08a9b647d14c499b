/*
 * Keeps the keyboard controller's accessory height equal to the visible height of the accessory
 * view attached to one window. The initializer registers mListener as a global layout listener on
 * that view and calls updateLastKnownHeight once when it creates the tracker.
 */
package com.yandex.browser.autofill;

import android.view.View;

import com.google.android.material.slider.BaseSlider$$ExternalSyntheticLambda3;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.yatagan.Lazy;

import org.chromium.ui.base.WindowAndroid;

public final class AutofillKeyboardAccessoryContainerSizeTracker {
    public final KeyboardController mKeyboardController;
    public final BaseSlider$$ExternalSyntheticLambda3 mListener;
    public final Lazy mRenderView;
    public final WindowAndroid mWindowAndroid;

    public AutofillKeyboardAccessoryContainerSizeTracker(KeyboardController keyboardController, WindowAndroid windowAndroid, Lazy renderView) {
        this.mKeyboardController = keyboardController;
        this.mWindowAndroid = windowAndroid;
        this.mRenderView = renderView;
        this.mListener = new BaseSlider$$ExternalSyntheticLambda3(this, 5);
    }

    public final void updateLastKnownHeight() {
        int height = 0;
        View accessoryView = this.mWindowAndroid.mKeyboardAccessoryView;
        if (accessoryView != null) {
            // 0 is View.VISIBLE, so a missing, invisible or gone view counts as height 0, and
            // hiding the view clears the height reserved for it.
            if (accessoryView.getVisibility() == 0) {
                height = accessoryView.getHeight();
            }
        }
        BrowserKeyboardController keyboardController = (BrowserKeyboardController) this.mKeyboardController;
        // An unchanged height skips both the setter and the layout request, so repeated layout
        // passes cost nothing. For example, a change from 0 to 120 stores 120, and the render view
        // is laid out again only if the keyboard is open.
        if (keyboardController.mKeyboardAccessoryHeight != height) {
            keyboardController.setKeyboardAccessoryHeight(height);
            View renderView = ((AutofillRenderViewImpl) this.mRenderView.get()).mRenderView;
            if (renderView != null) {
                if (keyboardController.isKeyboardOpened()) {
                    renderView.requestLayout();
                }
            }
        }
    }
}
