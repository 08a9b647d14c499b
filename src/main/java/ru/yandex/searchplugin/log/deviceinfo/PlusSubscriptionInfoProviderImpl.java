/*
 * Stores the portal account facade given to its constructor in a final field and does nothing
 * else.
 */
package ru.yandex.searchplugin.log.deviceinfo;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final class PlusSubscriptionInfoProviderImpl {

    public final PortalAccountFacadeImpl accountProvider;

    public PlusSubscriptionInfoProviderImpl(PortalAccountFacadeImpl accountProvider) {
        this.accountProvider = accountProvider;
    }
}
