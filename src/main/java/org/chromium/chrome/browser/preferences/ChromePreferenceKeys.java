/*
 * Holds the sync promo show-count preference key, whose pattern ends in ".*", as a StrVertex.
 */
package org.chromium.chrome.browser.preferences;

import com.yandex.xplat.xflags.StrVertex;

public abstract class ChromePreferenceKeys {
    public static final StrVertex SYNC_PROMO_SHOW_COUNT =
            new StrVertex("Chrome.SyncPromo.ShowCount.*");
}
