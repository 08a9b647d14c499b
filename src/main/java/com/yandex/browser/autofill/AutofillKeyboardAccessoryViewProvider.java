/*
 * Supplies the layout resource and ViewStub id that InflateViewProvider uses for an Activity, both
 * chosen by mVariant.
 */
package com.yandex.browser.autofill;

import android.app.Activity;

import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.yazeka.R;

public final class AutofillKeyboardAccessoryViewProvider extends InflateViewProvider {
    public final int mVariant;
    public AutofillKeyboardAccessoryViewProvider(Activity activity, int i) {
        super(activity, 1);
        this.mVariant = i;
    }

    /**
     * Variant 0 yields the keyboard accessory layout. Every other value, including negatives,
     * falls through to the link library container.
     */
    @Override
    public final int getLayoutResource() {
        int i;
        switch (this.mVariant) {
            case 0:
                i = R.layout.bro_autofill_keyboard_accessory_layout;
                return i;
            default:
                i = R.layout.bro_linklibrary_container;
                return i;
        }
    }

    /**
     * Uses the same split as getLayoutResource, so each layout stays paired with its own stub.
     */
    @Override
    public final int getViewStubResource() {
        int i;
        switch (this.mVariant) {
            case 0:
                i = R.id.bro_autofill_keyboard_accesory_stub;
                return i;
            default:
                i = R.id.bro_linklibrary_container_stub;
                return i;
        }
    }
}
