/*
 * While mIntercepted is set, this interceptor claims the protect title with the fixed state 1.
 * Otherwise it lets later interceptors in the chain decide.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle.chain;

public final class SearchRequestInterceptor extends ProtectTitleInterceptor {
    public boolean mIntercepted;

    @Override
    public final boolean isIntercepted() {
        return mIntercepted;
    }

    @Override
    public final int getProtectTitleState() {
        return 1;
    }

}
