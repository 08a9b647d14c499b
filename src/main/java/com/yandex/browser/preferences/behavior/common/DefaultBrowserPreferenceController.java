/*
 * Click handler for a preference row that asks the DefaultSetter to make the browser the default.
 * Every classId value runs the same makeDefault call, so classId does not change behaviour.
 */
package com.yandex.browser.preferences.behavior.common;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;

public final class DefaultBrowserPreferenceController implements PreferenceController {
    public final int classId;
    public final DefaultSetter mDefaultSetter;

    public DefaultBrowserPreferenceController(DefaultSetter defaultSetterImpl, int i) {
        this.classId = i;
        this.mDefaultSetter = defaultSetterImpl;
    }

    @Override
    public final void onClick() {
        switch (this.classId) {
            case 0:
                // The controller keeps no state, so each click issues a new makeDefault request.
                this.mDefaultSetter.makeDefault();
                return;
            default:
                this.mDefaultSetter.makeDefault();
                return;
        }
    }
}
