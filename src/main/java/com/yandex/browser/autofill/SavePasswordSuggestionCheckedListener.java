/*
 * Reacts to a save-password toggle by flipping a flag on shared state and marking that state
 * changed. It then sends the stored suggestion id to native code through the accessory bridge.
 */
package com.yandex.browser.autofill;

import J.N;

import android.widget.CompoundButton;

import androidx.media3.extractor.mp4.BoxParser;

import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;

public final class SavePasswordSuggestionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UpdatedTabFactory f$0;
    public final int f$1;

    public SavePasswordSuggestionCheckedListener(UpdatedTabFactory updatedTabFactory, int i) {
        this.f$0 = updatedTabFactory;
        this.f$1 = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UpdatedTabFactory updatedTabFactory = this.f$0;
        int i = this.f$1;
        BoxParser.StriData tabStatesFactory = (BoxParser.StriData) updatedTabFactory.tabStatesFactory;
        // isChecked is never read, so the flag is inverted on every change event whatever the new
        // checked state is.
        tabStatesFactory.hasRightEyeView = !tabStatesFactory.hasRightEyeView;
        tabStatesFactory.eyeViewsReversed = true;
        AutofillKeyboardAccessoryViewBridge autofillDelegate = (AutofillKeyboardAccessoryViewBridge) ((AutofillDelegate) updatedTabFactory.turboAppDataProvider);
        long j = autofillDelegate.mNativeAutofillKeyboardAccessoryView;
        // With a zero native pointer the flag has already been flipped, but no native call is
        // made.
        if (j == 0) {
            return;
        }
        N.MfIbX1XL(j, autofillDelegate, i);
    }
}
