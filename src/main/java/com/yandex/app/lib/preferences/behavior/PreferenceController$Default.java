/*
 * Click handling depends on which constructor built the controller. The no-argument form sets
 * classId to 0 and routes clicks to onClickDefault, while the router form sets it to 1 and routes
 * them to onClickStartUrl.
 */
package com.yandex.app.lib.preferences.behavior;

public final class PreferenceController$Default implements PreferenceController {

    public final int classId;

    public PreferenceController$Default(Object settingsRouter) {
        // The router (a SearchAppSettingsRouter) is not stored; only the id changes.
        this.classId = 1;
    }

    public PreferenceController$Default() {
        this.classId = 0;
    }

    private final void onClickDefault() {
    }

    private final void onClickStartUrl() {
    }

    @Override
    public final void onClick() {
        switch (classId) {
            case 0:
                onClickDefault();
                break;
            // Any classId other than 0 takes this branch.
            default:
                onClickStartUrl();
                break;
        }
    }
}
