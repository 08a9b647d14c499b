package ru.yandex.searchplugin.lib.ntp.bottombar;

/**
 * The toolbar's offset accessor (moved out of the merged scarab UserId, kind 10): yandexUid holds
 * the toolbar; valid is the pinned-expanded flag that NtpBottomNavigationProxyImpl sets.
 */
public final class BottomNavigationToolbarOffsetAccessorImpl implements BottomNavigationToolbarOffsetAccessor {
    public boolean valid;
    public Object yandexUid;

    public BottomNavigationToolbarOffsetAccessorImpl(BottomNavigationToolbar type) {
        yandexUid = type;
        valid = false;
    }
}
