/*
 * Interface factory: each createImpl call returns a new ShareServiceImpl built around a new d that
 * receives this injector, so all the implementations share the same injector and its mWebContents
 * field.
 */
package com.yandex.browser.tabs.turboapps;

import org.chromium.components.browser_ui.webshare.ShareServiceImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

import ru.rustore.sdk.pushclient.app.d;

public final class DelayedJavaScriptInjector implements InterfaceFactory {

    public WebContents mWebContents;

    @Override
    public Interface createImpl() {
        return new ShareServiceImpl(new d(this));
    }
}
