/*
 * Contract for a lazily built view; the listener methods default to no-ops, so only
 * implementations that override them report creation.
 */
package com.yandex.browser.base.utils.viewprovider;

import android.view.View;

public interface ViewProvider {
    boolean isViewPrepared();
    View getView();
    <T extends View> T findViewById(int id);

    default void addListener(BaseViewProvider$OnCreateListener listener) {}
    default void removeListener(BaseViewProvider$OnCreateListener listener) {}
}
