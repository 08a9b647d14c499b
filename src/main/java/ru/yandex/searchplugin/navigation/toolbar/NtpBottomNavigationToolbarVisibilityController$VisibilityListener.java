/*
 * Told when toolbar visibility flips, with the new state and an animate flag.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public interface NtpBottomNavigationToolbarVisibilityController$VisibilityListener {
    void onVisibilityChanged(boolean z, boolean z2);
}
