/*
 * Handles taps and long presses on autofill suggestion views. It reads each view's Integer tag as
 * a suggestion id and passes that id, with the bridge's native pointer, to a native call. Both
 * handlers cast the delegate to AutofillKeyboardAccessoryViewBridge and skip the native call when
 * that pointer is zero. A tap also hides the soft keyboard first.
 */
package com.yandex.browser.autofill;

import J.N;

import android.view.View;

import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.report.PassmanReportManager;

import org.chromium.ui.base.WindowAndroid;

import ru.yandex.common.util.Views;

public final class CommonSuggestionsContainer implements View.OnClickListener, View.OnLongClickListener {
    public final AutofillKeyboardAccessory mView;
    public final AutofillDelegate mAutofillDelegate;
    public final FillFromYandexIdController mFillFromYandexIdController;
    public final AutofillPasswordGeneratorBottomSheetController mPasswordGeneratorBottomSheetController;
    public final PassmanReportManager mPassmanReportManager;
    /**
     * CommonSuggestionsContainerAction reads this field to get the window in which it shows the
     * keyboard.
     */
    public final WindowAndroid mWindowAndroid;

    public CommonSuggestionsContainer(AutofillKeyboardAccessory view, AutofillDelegate delegate,
                                      FillFromYandexIdController fillFromYandexIdController,
                                      AutofillPasswordGeneratorBottomSheetController bottomSheetController,
                                      PassmanReportManager passmanReportManager,
                                      WindowAndroid windowAndroid) {
        mView = view;
        mAutofillDelegate = delegate;
        mFillFromYandexIdController = fillFromYandexIdController;
        mPasswordGeneratorBottomSheetController = bottomSheetController;
        mPassmanReportManager = passmanReportManager;
        mWindowAndroid = windowAndroid;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a non-null Integer; any other tag makes the cast or the unboxing throw.
        int suggestionId = ((Integer) view.getTag()).intValue();
        AutofillDelegate delegate = mAutofillDelegate;
        // Dereferencing the delegate here makes a null delegate fail before the keyboard is
        // hidden.
        delegate.getClass();
        // The keyboard is hidden even when the native pointer below turns out to be zero.
        Views.hideAndroidSoftKeyboard(mView);
        AutofillKeyboardAccessoryViewBridge keyboardAccessoryViewBridge =
                (AutofillKeyboardAccessoryViewBridge) delegate;
        long ptr = keyboardAccessoryViewBridge.mNativeAutofillKeyboardAccessoryView;
        // A zero pointer is treated as having no native peer, so the tap is dropped without a
        // native call.
        if (ptr == 0) {
            return;
        }
        N.MfIbX1XL(ptr, keyboardAccessoryViewBridge, suggestionId);
    }

    @Override
    public boolean onLongClick(View view) {
        int suggestionId = ((Integer) view.getTag()).intValue();
        AutofillKeyboardAccessoryViewBridge keyboardAccessoryViewBridge =
                (AutofillKeyboardAccessoryViewBridge) mAutofillDelegate;
        long ptr = keyboardAccessoryViewBridge.mNativeAutofillKeyboardAccessoryView;
        if (ptr != 0) {
            N.M$q8zmMD(ptr, keyboardAccessoryViewBridge, suggestionId);
        }
        // Returning true marks the long press as consumed, so no click follows it, even when the
        // pointer was zero and nothing was forwarded.
        return true;
    }
}
