/*
 * Extends ViewProvider with height prediction: a listener to notify, a layout-listening flag and a
 * predicted height.
 */
package com.yandex.browser.tabs.controls;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.lib.net.RequestBuilderImpl;

public interface PredictableViewProvider extends ViewProvider {
    void setPredictionListener(RequestBuilderImpl requestBuilderImpl);

    boolean getShouldListenToLayout();

    int predictHeight();
}
