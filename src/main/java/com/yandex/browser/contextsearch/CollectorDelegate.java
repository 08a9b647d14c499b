/*
 * Contract for gathering selection context and passing the result to the given callback.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.gdpr.GdprPopupFactory$$ExternalSyntheticLambda0;

public interface CollectorDelegate {
    void collect(GdprPopupFactory$$ExternalSyntheticLambda0 callback);
}
