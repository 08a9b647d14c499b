/*
 * Configuration of three boolean flags that its only constructor fixes: debug cache-miss logging
 * on, embedded net performance logs on, fallback to upstream off. Equality and hashing cover just
 * these three flags. toString also prints two further properties as null. Because every instance
 * is built with identical values, any two instances are equal and share one hash.
 */
package ru.yandex.video.model.config.datasource;

/**
 * Конфиг для глобальной настройка CacheDataSourceFactory
 *
 * @param enableDebugCacheMiss           - включить отладочный лог при cache miss
 * @param enableEmbeddedNetPerfLogs      - включить логи производительности
 * @param enableFallbackToUpstream       - включение обработку ошибок связанных с кэшированием
 */
public final class CachedDataSourceConfig {

    public final boolean enableDebugCacheMiss;

    public final boolean enableEmbeddedNetPerfLogs;

    public final boolean enableFallbackToUpstream;

    public CachedDataSourceConfig() {
        this.enableDebugCacheMiss = true;
        this.enableEmbeddedNetPerfLogs = true;
        this.enableFallbackToUpstream = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is compared exactly through getClass rather than instanceof, and a null
        // argument gives a null class and so returns false.
        if (!CachedDataSourceConfig.class.equals(o != null ? o.getClass() : null)) return false;

        CachedDataSourceConfig that = (CachedDataSourceConfig) o;

        if (enableDebugCacheMiss != that.enableDebugCacheMiss) return false;
        if (enableEmbeddedNetPerfLogs != that.enableEmbeddedNetPerfLogs) return false;
        return enableFallbackToUpstream == that.enableFallbackToUpstream;
    }

    @Override
    public final int hashCode() {
        // With the fixed defaults, true hashes to 1231 and false to 1237, so the three flags give
        // 31*(31*1231+1231)+1237 = 1222389. Multiplied by 961 that is 1174715829, which still fits
        // in an int.
        int result = Boolean.hashCode(enableDebugCacheMiss);
        result = 31 * result + Boolean.hashCode(enableEmbeddedNetPerfLogs);
        result = 31 * result + Boolean.hashCode(enableFallbackToUpstream);
        // two further always-null properties each add a factor of 31 and contribute 0
        return result * 961;
    }

    @Override
    public final String toString() {
        return "CachedDataSourceConfig(" +
                "enableDebugCacheMiss=" + enableDebugCacheMiss +
                ", enableEmbeddedNetPerfLogs=" + enableEmbeddedNetPerfLogs +
                ", enableFallbackToUpstream=" + enableFallbackToUpstream +
                ", experimentalPreloadLiveDashConfig=" + null +
                ", enableCacheWriteWhileWatching=" + null +
                ')';
    }
}
