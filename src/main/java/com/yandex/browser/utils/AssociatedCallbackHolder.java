package com.yandex.browser.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the callback bundles of pending requests per owner (a WebContents), so that all of an
 * owner's callbacks can be cancelled at once when the owner goes away.
 */
public final class AssociatedCallbackHolder {
    public final HashMap values = new HashMap();

    /**
     * The owner's list of bundles, created empty on first use.
     */
    public final List forKey(Object key) {
        List bundles = (List) values.get(key);
        if (bundles == null) {
            bundles = new ArrayList();
            values.put(key, bundles);
        }
        return bundles;
    }

    /**
     * Cancels every callback of the owner's bundles and empties its list. The key itself stays,
     * so callers may reset while iterating over the keys.
     */
    public final void reset(Object key) {
        List bundles = (List) values.get(key);
        if (bundles == null) {
            return;
        }
        for (Object bundle : bundles) {
            for (Object callback : ((AssociatedCallbackHolder$CallbackBundle) bundle).mCallbacks) {
                AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl._$$Nest$mcancelSilent(
                        (AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl) callback);
            }
        }
        bundles.clear();
    }
}
