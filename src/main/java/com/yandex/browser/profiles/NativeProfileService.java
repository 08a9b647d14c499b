/*
 * Sets a public flag when the activity's native-backed creation callback runs. Nothing in this
 * code clears it.
 */
package com.yandex.browser.profiles;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;

public final class NativeProfileService implements ActivityCreateWithNative {

    public boolean mNativeCreated;

    @Override
    public void onActivityCreateWithNative(final Bundle savedInstanceState) {
        mNativeCreated = true;
    }
}
