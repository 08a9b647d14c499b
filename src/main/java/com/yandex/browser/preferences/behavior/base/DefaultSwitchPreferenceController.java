/*
 * Base class for boolean switch controllers. It adds nothing to DefaultTypedPreferenceController
 * and only forwards the lifecycle and holder.
 */
package com.yandex.browser.preferences.behavior.base;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.preferences.PreferenceHolder;

public abstract class DefaultSwitchPreferenceController extends DefaultTypedPreferenceController {
    public DefaultSwitchPreferenceController(Lifecycle lifecycle, PreferenceHolder holder) {
        super(lifecycle, holder);
    }
}
