/*
 * Counter that CacheSizeRequest creates for each measurement; the result arrives through the
 * inherited dispatchCounter.
 */
package com.yandex.browser.cache;

import com.yandex.browser.browsingdata.BrowsingDataCounter;
import com.yandex.browser.datausage.DataUsageStorage;

public final class CacheSizeRequest$CacheCounter extends BrowsingDataCounter {
    public CacheSizeRequest$CacheCounter(DataUsageStorage metrica) {
        super(metrica);
    }
}
