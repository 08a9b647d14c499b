// Stand-in for the Facebook SDK's user settings (an analytics service): automatic event logging follows FacebookSdk.setAutoLogAppEventsEnabled().
package com.facebook;

public final class UserSettingsManager {
    private UserSettingsManager() {
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
