/*
 * Contract for one look of the translator FAB, swapped by the state helper. A state is attached
 * with a mode and delegate and detached on reset, or prepared for replacement and then initialized
 * after it; isAttached reports which of these applies.
 */
package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;

public interface FabViewState {
    void initAfterReplacement(PushTokenHistograms delegate);

    boolean isAttached();

    void onAttached(int attachMode, PushTokenHistograms delegate);

    void onClick(TabLoadHandlerRunnable fabOnClickCallback);

    void onDetached();

    default void setSwitcher(FabStateSwitcher switcher) {
    }

    void prepareToBeReplaced();
}
