/*
 * Shows or hides the keyboard accessory container based on the password generator, the keyboard
 * and, when present, the accessory sheet. The constructor builds three listeners: a keyboard
 * listener, a password generator observer and a sheet listener. The last two call the static
 * onStateChanged, which recomputes visibility from scratch each time.
 */
package com.yandex.browser.autofill;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.yatagan.Optional;

public final class AutofillKeyboardAccessoryPresenter {

    public final ViewGroup mContainer;
    public final AutofillPasswordGeneratorBottomSheetController mPasswordGeneratorController;
    public final KeyboardController mKeyboardController;
    public final Optional<AutofillAccessorySheetController> mAccessorySheetController;
    /**
     * Set on every hide. Only while it is set does a show state make the container VISIBLE and
     * clear the flag, so a show is applied once per hide.
     */
    public boolean mPendingShowRequest;
    public final BrowserKeyboardController$2 mKeyboardListener;
    public boolean mIsSubscribed;
    public final AutofillKeyboardAccessoryPresenter$2 mPasswordGeneratorObserver;
    public final AutofillKeyboardAccessoryPresenter$3 mAccessorySheetListener;

    public AutofillKeyboardAccessoryPresenter(ViewGroup container, KeyboardController keyboardController, AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController, Optional<AutofillAccessorySheetController> optional) {
        mContainer = container;
        mKeyboardController = keyboardController;
        mPasswordGeneratorController = autofillPasswordGeneratorBottomSheetController;
        mAccessorySheetController = optional;
        mKeyboardListener = new BrowserKeyboardController$2(this, 3);
        mPasswordGeneratorObserver = new AutofillKeyboardAccessoryPresenter$2(this);
        mAccessorySheetListener = new AutofillKeyboardAccessoryPresenter$3(this, 0);
    }

    /**
     * Shows the container once the keyboard (or accessory sheet) is visible again,
     * hides it while the password generator is shown or the keyboard is closed.
     */
    public static void onStateChanged(AutofillKeyboardAccessoryPresenter presenter) {
        ViewGroup container = presenter.mContainer;
        Optional<AutofillAccessorySheetController> accessorySheetController = presenter.mAccessorySheetController;
        boolean shouldShow;
        // A showing password generator always hides the container. Otherwise, without a sheet
        // controller, the container is shown exactly when the keyboard is open. With a sheet
        // controller: keyboard closed means shown only if the sheet is showing; keyboard open
        // means shown unless a sheet show request is in progress.
        if (!presenter.mPasswordGeneratorController.isShowing) {
            if (!accessorySheetController.isPresent()) {
                shouldShow = ((BrowserKeyboardController) presenter.mKeyboardController).isKeyboardOpened();
            } else {
                AutofillAccessorySheetController sheetController = accessorySheetController.get();
                // This reads the keyboard controller held by the sheet controller, not
                // mKeyboardController.
                if (!((BrowserKeyboardController) sheetController.keyboardController).isKeyboardOpened()) {
                    shouldShow = sheetController.isShowing();
                } else {
                    shouldShow = !sheetController.isShowRequestInProgress;
                }
            }
        } else {
            shouldShow = false;
        }
        if (!shouldShow) {
            presenter.mPendingShowRequest = true;
            container.setVisibility(View.GONE);
            return;
        }
        // No earlier hide means no change. The flag starts false, so a first call that wants the
        // container shown leaves its visibility untouched. After a hide sets the flag, the next
        // show call makes it VISIBLE.
        if (!presenter.mPendingShowRequest) {
            return;
        }
        presenter.mPendingShowRequest = false;
        container.setVisibility(View.VISIBLE);
    }
}
