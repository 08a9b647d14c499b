/*
 * Single-method callback, onActivityCreateWithNative, taking one Bundle argument.
 */
package com.yandex.browser.base.lifecycle;

import android.os.Bundle;

public interface ActivityCreateWithNative {
    void onActivityCreateWithNative(Bundle bundle);
}
