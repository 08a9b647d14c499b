/*
 * Supplies an activity's root ViewGroup and receives its native-creation lifecycle callback.
 */
package com.yandex.browser.ui.rootlayout;

import android.view.ViewGroup;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;

public interface RootLayoutHolder extends ActivityCreateWithNative {
    ViewGroup getViewGroup();
}
