/*
 * Base for one link in the protect title chain. It reports whether it currently decides the state
 * and which state, and holds the listener to call when its own state changes.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle.chain;

import com.yandex.browser.newfavorites.WebViewLambda5;

public abstract class ProtectTitleInterceptor {

    public WebViewLambda5 mOnInterceptorStateChangedListener;

    public abstract boolean isIntercepted();

    public abstract int getProtectTitleState();
}
