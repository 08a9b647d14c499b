/*
 * Forwards account status changes to the login/logout appearance: each onStatusChanged call runs
 * every Runnable currently in that appearance's observerList.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

public final class LoginStatusListener implements SettingsAccountManager$Listener {
    public final LoginLogoutPreferenceAppearance appearance;

    public LoginStatusListener(LoginLogoutPreferenceAppearance loginLogoutPreferenceAppearance) {
        this.appearance = loginLogoutPreferenceAppearance;
    }

    @Override
    public final void onStatusChanged() {
        for (Runnable runnable : (Iterable<Runnable>) this.appearance.observerList) {
            runnable.run();
        }
    }
}
