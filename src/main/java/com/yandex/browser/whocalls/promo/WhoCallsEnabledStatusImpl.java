/*
 * Holds a single WhoCallsManager reference passed at construction and defines no behavior of its
 * own.
 */
package com.yandex.browser.whocalls.promo;

import ru.yandex.searchplugin.whocalls.WhoCallsManager;

public final class WhoCallsEnabledStatusImpl {
    public final WhoCallsManager whoCallsManager;

    public WhoCallsEnabledStatusImpl(WhoCallsManager whoCallsManager) {
        this.whoCallsManager = whoCallsManager;
    }

}
