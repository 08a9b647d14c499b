/*
 * Mutable holder for a weakly held fallback document. Both the field and get() on it can yield
 * null.
 */
package com.yandex.browser.flexntp;

import java.lang.ref.WeakReference;

public final class FlexFallbackDocumentInfoProvider {
    public WeakReference fallbackDocument;
}
