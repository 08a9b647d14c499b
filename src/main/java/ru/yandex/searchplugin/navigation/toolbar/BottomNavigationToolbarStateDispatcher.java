/*
 * Fans out toolbar state changes: it registers as a single state listener and relays every new
 * state to each listener held in observers.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.alicekit.core.base.ObserverList;

import java.util.Iterator;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$State;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$StateListener;

public final class BottomNavigationToolbarStateDispatcher implements BottomNavigationToolbar$StateListener {

    /**
     * Listeners to notify are added to and removed from this list by other code.
     */
    public final ObserverList observers = new ObserverList();

    @Override
    public final void onStateChanged(BottomNavigationToolbar$State state) {
        // Passes the same state object to each observer in turn. With no observers, the call does
        // nothing.
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            ((BottomNavigationToolbar$StateListener) iterator.next()).onStateChanged(state);
        }
    }
}
