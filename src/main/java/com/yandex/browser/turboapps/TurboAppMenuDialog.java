package com.yandex.browser.turboapps;

import android.app.Activity;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.browser.base.ui.view.BottomSheetDialog;
import com.yandex.browser.base.utils.InsetsAnimationCallback;

import ru.yandex.common.util.Views;

public final class TurboAppMenuDialog extends BottomSheetDialog {
    // Selects the dialog behaviour; variant 1 skips the collapsed state and follows the keyboard insets
    public final int variant;

    /**
     * cornerRadius and peekHeight are the compiled default-argument slots of the base constructor
     * (60 marks every argument after the style as default), so the base gets the style alone.
     */
    public TurboAppMenuDialog(Activity context, int style, int cornerRadius, int peekHeight, int variant) {
        super(context, style);
        this.variant = variant;
    }

    /** The turbo app action menu: the plain variant, with the base dialog's defaults. */
    public TurboAppMenuDialog(Activity context, int style) {
        this(context, style, 0, 60, 0);
    }

    @Override
    public void dismiss() {
        // Variant 1 hides the soft keyboard before dismissing, because that variant tracks
        // keyboard insets.
        switch (variant) {
            case 1:
                Views.hideAndroidSoftKeyboard(getContainer());
                super.dismiss();
                return;
            default:
                super.dismiss();
                return;
        }
    }

    @Override
    public void onBottomSheetCreated() {
        switch (variant) {
            // Fitting system windows is turned off so that only the callback moves the layout. One
            // callback handles both animated and applied insets.
            case 1:
                BottomSheetBehavior behavior = this.getBehavior();
                if (behavior != null) {
                    behavior.setSkipCollapsed(true);
                }
                setFitsSystemWindows(false);
                InsetsAnimationCallback insetsAnimationCallback = new InsetsAnimationCallback(getDialogLayout());
                ViewCompat.setWindowInsetsAnimationCallback(getCoordinator(), insetsAnimationCallback);
                ViewCompat.setOnApplyWindowInsetsListener(getCoordinator(), insetsAnimationCallback);
                return;
            default:
                return;
        }
    }
}
