/*
 * Adapts the portal account facade to MordaRequestParamsTokenProvider by returning the facade's
 * token on every call; nothing is cached here, so each caller sees the facade's current value.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

public final class PortalMordaRequestParamsTokenProviderImpl implements MordaRequestParamsTokenProvider {

    public final PortalAccountFacadeImpl portalAccountTokenProvider;

    public PortalMordaRequestParamsTokenProviderImpl(PortalAccountFacadeImpl portalAccountFacade) {
        this.portalAccountTokenProvider = portalAccountFacade;
    }

    @Override
    public final String getToken() {
        return this.portalAccountTokenProvider.getToken();
    }
}
