/*
 * Callback that a BaseViewProvider invokes with itself once its view exists.
 */
package com.yandex.browser.base.utils.viewprovider;

public interface BaseViewProvider$OnCreateListener {
    void onViewCreate(BaseViewProvider viewProvider);
}
