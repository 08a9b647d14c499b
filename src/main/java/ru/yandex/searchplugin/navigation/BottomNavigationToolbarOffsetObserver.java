/*
 * Lets a listener follow toolbar offset changes until its returned Subscription ends.
 */
package ru.yandex.searchplugin.navigation;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;
import ru.yandex.searchplugin.utils.Subscription;

public interface BottomNavigationToolbarOffsetObserver {
    Subscription subscribe(ForwardingCallbacks listener);
}
