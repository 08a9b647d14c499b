package com.yandex.browser.autofill;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

/**
 * Takes the accessory out of the deck view and hides its presenter. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzfApp (kind 16).
 */
final class AutofillKeyboardAccessory$DismissRunnable implements Runnable {
    private final AutofillKeyboardAccessory accessory;
    private final ViewGroup deckView;

    AutofillKeyboardAccessory$DismissRunnable(AutofillKeyboardAccessory accessory, ViewGroup deckView) {
        this.accessory = accessory;
        this.deckView = deckView;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = this.deckView;
        ViewGroup findViewById = (ViewGroup) viewGroup.findViewById(R.id.autofill_keyboard_accessory);
        AutofillKeyboardAccessory view2 = this.accessory;
        findViewById.removeView(view2);
        KeyboardController keyboardController = view2.mKeyboardController;
        AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController = view2.mPasswordGeneratorBottomSheetController;
        Optional optional = view2.mAutofillAccessorySheetController;
        // The presenter is cached as a tag on the ViewGroup, so repeated runs reuse one
        // presenter per container.
        AutofillKeyboardAccessoryPresenter autofillKeyboardAccessoryPresenterr = (AutofillKeyboardAccessoryPresenter) viewGroup.getTag(R.id.bro_autofill_keyboard_accesory_presenter);
        if (autofillKeyboardAccessoryPresenterr == null) {
            autofillKeyboardAccessoryPresenterr = new AutofillKeyboardAccessoryPresenter(viewGroup, keyboardController, autofillPasswordGeneratorBottomSheetController, optional);
            viewGroup.setTag(R.id.bro_autofill_keyboard_accesory_presenter, autofillKeyboardAccessoryPresenterr);
        }
        View view3 = autofillKeyboardAccessoryPresenterr.mContainer;
        view3.findViewById(R.id.autofill_keyboard_accessory_container).setVisibility(8);
        autofillKeyboardAccessoryPresenterr.mPendingShowRequest = false;
        // Listeners are removed only while subscribed, and the flag is cleared first, so a
        // repeated hide does not remove them twice.
        if (autofillKeyboardAccessoryPresenterr.mIsSubscribed) {
            autofillKeyboardAccessoryPresenterr.mIsSubscribed = false;
            ((BrowserKeyboardController) autofillKeyboardAccessoryPresenterr.mKeyboardController).removeListener(autofillKeyboardAccessoryPresenterr.mKeyboardListener);
            autofillKeyboardAccessoryPresenterr.mPasswordGeneratorController.observers.removeObserver(autofillKeyboardAccessoryPresenterr.mPasswordGeneratorObserver);
            Object obj = autofillKeyboardAccessoryPresenterr.mAccessorySheetController.value;
            if (obj != null) {
                ((AutofillAccessorySheetController) obj).observers.removeObserver(autofillKeyboardAccessoryPresenterr.mAccessorySheetListener);
            }
        }
        view3.setVisibility(8);
        Object obj2 = optional.value;
        if (obj2 != null) {
            ((AutofillAccessorySheetController) obj2).dismiss();
        }
        ((View) viewGroup.getParent()).requestLayout();
    }
}
