/*
 * Holds the activity passed at construction and has no other state or behavior.
 */
package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.app.Activity;

public final class FakeBottomControlStubInitializer {

    public final Activity activity;

    public FakeBottomControlStubInitializer(Activity activity) {
        this.activity = activity;
    }
}
