package org.chromium.chrome.browser;

import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendDelegate;
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendImpl;
import com.yandex.browser.yazeka.chat.js_api.YazekaChatBackendFactoryDelegate;
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

/**
 * The two web-contents backends AppHooksImpl registers under one factory type: id 21 builds the
 * portal auth backend from (delegate, web contents), id 24 the Yazeka chat bridge from (web
 * contents, lazy factory delegate). Each connection gets a new backend.
 */
public final class AppBackendInterfaceFactory implements InterfaceFactory {
    public final int mKind;
    public final Object mFirst;
    public final Object mSecond;

    public AppBackendInterfaceFactory(int kind, Object first, Object second) {
        mKind = kind;
        mFirst = first;
        mSecond = second;
    }

    @Override
    public Interface createImpl() {
        if (mKind == 21) {
            return new PortalAuthBackendImpl((PortalAuthBackendDelegate) mFirst, (WebContents) mSecond);
        }
        // The factory delegate is resolved on each connection; the bridge registers itself.
        YazekaChatBackendFactoryDelegate delegate = (YazekaChatBackendFactoryDelegate) ((Lazy) mSecond).get();
        return new YazekaChatJsApiBridge((WebContents) mFirst, (Provider) delegate.uiScope, (Provider) delegate.yazekaChatJsApiBridgeRegistry);
    }
}
