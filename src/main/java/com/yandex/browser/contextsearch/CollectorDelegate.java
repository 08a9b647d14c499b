/*
 * Contract for gathering selection context and passing the result to the given callback.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;

public interface CollectorDelegate {
    void collect(GdprPopupFactoryLambda0 callback);
}
