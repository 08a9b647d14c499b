/*
 * One incognito-state observer class serves three different reactions, chosen by the classId given
 * at construction. The types of first and second depend on that classId, and each case casts them
 * to what it expects.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.incognito.IncognitoStateHelper$StateObserver;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.push.inapp.InAppPushActiveScreenProviderImpl;

import kotlinx.coroutines.channels.ProducerScope;

import kotlinx.coroutines.channels.ChannelsKt;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;

public final class SearchappBntInitializer$$ExternalSyntheticLambda2 implements IncognitoStateHelper$StateObserver {
    public final int classId;
    public final Object first;
    public final Object second;

    public SearchappBntInitializer$$ExternalSyntheticLambda2(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onIncognitoStateChanged() {
        // Any classId other than 0 or 1 takes the default branch.
        switch (this.classId) {
            case 0: {
                // Refreshes the bottom toolbar theme.
                SearchappBntInitializer initializer = (SearchappBntInitializer) this.first;
                BottomNavigationToolbar toolbar = (BottomNavigationToolbar) this.second;
                initializer.updateTheme(toolbar);
                // The button id is passed as a fixed number.
                toolbar.notifyDataChanged(7);
                return;
            }
            case 1: {
                // Emits the new incognito state into a flow.
                ChannelsKt.trySendBlocking((ProducerScope) this.first, ((IncognitoStateHelperImpl) this.second).isIncognito());
                return;
            }
            default: {
                // Emits the in-app push provider's incognito state into a flow.
                ProducerScope scope = (ProducerScope) this.first;
                // The helper is fetched from the push provider on every change, not held by this
                // object.
                Boolean incognito = ((IncognitoStateHelperImpl) ((InAppPushActiveScreenProviderImpl) this.second).incognitoStateHelper
                        .get()).isIncognito();
                ChannelsKt.trySendBlocking(scope, incognito);
                return;
            }
        }
    }
}
