package com.yandex.browser.omnibar.bars.address.view.protectedtitle.chain;

import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;

public abstract class ProtectTitleInterceptor {

    /**
     * This may be null, in which case state changes are not propagated.
     */
    public WebView$$ExternalSyntheticLambda5 mOnInterceptorStateChangedListener;

    public abstract boolean isIntercepted();

    public abstract int getProtectTitleState();
}
