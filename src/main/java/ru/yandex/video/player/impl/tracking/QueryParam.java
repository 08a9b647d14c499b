/*
 * Immutable pair of a query parameter name and a boolean flag, isEssentialForCacheKey, both fixed
 * at construction.
 */
package ru.yandex.video.player.impl.tracking;

public final class QueryParam {
    public final String name;
    public final boolean isEssentialForCacheKey;

    public QueryParam(String name, boolean isEssentialForCacheKey) {
        this.name = name;
        this.isEssentialForCacheKey = isEssentialForCacheKey;
    }
}
