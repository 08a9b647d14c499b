/*
 * Hands out the activity's root view group by resolving a lazy provider on each request, and does
 * nothing when the activity is created with native code loaded.
 */
package com.yandex.browser.ui.rootlayout;

import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;

public final class RootLayoutForActivityWithPopupHolder implements RootLayoutHolder, ActivityCreateWithNative {
    public final Lazy mRootLayoutForActivityWithPopup;

    public RootLayoutForActivityWithPopupHolder(Lazy provider) {
        this.mRootLayoutForActivityWithPopup = provider;
    }

    @Override
    public final ViewGroup getViewGroup() {
        // The provider is resolved here on request, and the cast assumes it yields a ViewGroup.
        return (ViewGroup) this.mRootLayoutForActivityWithPopup.get();
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }
}
