/*
 * Stores the lazily provided dependencies that BroWebViewPageApi reads field by field when it
 * builds the delegate for its web contents. Its constructor stores what it is given, with no other
 * logic.
 */
package com.yandex.browser.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yatagan.Lazy;

public final class BroSearchTexturedWebContentsDelegateFactory
{
    /**
     * Handed on inside an Optional only when the web view config has a context menu config.
     */
    @NonNull
    public final Lazy mMenuControllerFactory;
    @NonNull
    public final Lazy mTabPageFacade;
    @NonNull
    public final Lazy mFullscreenController;
    @NonNull
    public final Lazy
        mWebTabControllerFactory;
    @NonNull
    public final BroWebViewJsApiAccessibility mJsApiAccessibility;

    public BroSearchTexturedWebContentsDelegateFactory(@NonNull final Lazy tabPageFacade,
            @Nullable final Lazy fullscreenController,
            @Nullable final BroWebViewJsApiAccessibility jsApiAccessibility,
            @NonNull final Lazy menuControllerFactory,
            @NonNull final Lazy webTabControllerFactory)
    {
        mTabPageFacade = tabPageFacade;
        // The fullscreen controller and the JS API accessibility may be passed as null, and they
        // are stored exactly as given.
        mFullscreenController = fullscreenController;
        mJsApiAccessibility = jsApiAccessibility;
        mMenuControllerFactory = menuControllerFactory;
        mWebTabControllerFactory = webTabControllerFactory;
    }
}
