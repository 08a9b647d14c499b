/*
 * An observer list that also holds a public isShown flag.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.alicekit.core.base.ObserverList;

public final class ShowImageSearchObservable extends ObserverList {
    public boolean isShown;
}
