/*
 * Holds a list of focus observers and a flag recording current focus.
 */
package ru.yandex.searchplugin.browser.ntp;

import org.chromium.base.ObserverList;

public final class MobileYandexInputField {
    public final ObserverList mFocusObservers = new ObserverList();
    public boolean mHasFocus;
}
