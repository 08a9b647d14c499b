/*
 * Holds a fixed lookup from remote script and font addresses to relative paths inside a bundled
 * copy, next to the SlothParams it was created with.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The cacheBundle field is typed Object, so callers must cast it to a Map. Lookups match only
 * exact, full https keys.
 */
public final class SlothBundleCache {
    // Maps remote resource URLs to their paths in the bundled cache.
    public static final Object cacheBundle = MapsKt.mapOf(new Pair("https://yastatic.net/react/17.0.2/react-with-dom-and-polyfills.min.js", "yastatic.net/react/17.0.2/react-with-dom-and-polyfills.min.js"), new Pair("https://yastatic.net/s3/passport-static/pwl/_/fonts/yango-headline-multi.woff", "yastatic.net/s3/passport-static/pwl/fonts/yango-headline-multi.woff"), new Pair("https://yastatic.net/s3/home/fonts/ys/1/text-regular.woff2", "yastatic.net/s3/home/fonts/ys/1/text-regular.woff2"), new Pair("https://yastatic.net/s3/home/fonts/ys/1/text-medium.woff2", "yastatic.net/s3/home/fonts/ys/1/text-medium.woff2"));
    public final SlothParams params;

    public SlothBundleCache(SlothParams params2) {
        this.params = params2;
    }
}
