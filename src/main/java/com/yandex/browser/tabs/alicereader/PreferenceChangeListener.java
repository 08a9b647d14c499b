/*
 * Forwards a change to either reader preference to the controller, which recomputes availability.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;

public final class PreferenceChangeListener implements PreferenceHolder$ChangeListener {

    // 0 listens to the active voice assistant, any other value to the reader toggle.
    public final int kind;

    public final AliceReaderPreferenceController controller;

    public PreferenceChangeListener(AliceReaderPreferenceController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // The cast checks the new value's type, but the value is otherwise unused. The
                // controller rereads both preferences, so both branches behave the same apart from
                // the cast.
                Integer num = (Integer) obj;
                this.controller.invalidateAvailability();
                break;
            default:
                Boolean bool = (Boolean) obj;
                this.controller.invalidateAvailability();
                break;
        }
    }
}
