/*
 * Immutable pair of a candidate cache path and its primary flag.
 */
package com.yandex.browser.externalcache;

public final class PathVariant {
    public final String path;
    public final boolean primary;

    public PathVariant(String path, boolean primary) {
        super();
        this.path = path;
        this.primary = primary;
    }
}
