/*
 * No-op visibility controller: it always says the toolbar cannot show, ignores every update and
 * keeps no listeners, so an added observer is never notified.
 */
package ru.yandex.searchplugin.navigation.toolbar;

public final class NtpBottomNavigationToolbarVisibilityController$Stub implements NtpBottomNavigationToolbarVisibilityController {

    @Override
    public final boolean canShowToolbar() {
        return false;
    }

    @Override
    public final void addObserver(Object obj) {
        // The cast still runs, so an argument that is not a VisibilityListener throws
        // ClassCastException even though it is then discarded.
        NtpBottomNavigationToolbarVisibilityController$VisibilityListener visibilityListener = (NtpBottomNavigationToolbarVisibilityController$VisibilityListener) obj;
    }

    @Override
    public final void removeObserver(Object obj) {
        NtpBottomNavigationToolbarVisibilityController$VisibilityListener visibilityListener = (NtpBottomNavigationToolbarVisibilityController$VisibilityListener) obj;
    }

    @Override
    public final void updateNtpClosed(boolean z) {}

    @Override
    public final void updateStandaloneSuggest(boolean z) {}

    @Override
    public final void updateWelcomeScreen(boolean z) {}
}
