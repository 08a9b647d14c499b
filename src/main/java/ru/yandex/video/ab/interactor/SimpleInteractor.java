/*
 * Serves an A/B config per vsid, caching on the first request either the stored config or the
 * default one. Storage is read only when the cache misses, so a vsid keeps the config it first
 * received even if storage changes later.
 */
package ru.yandex.video.ab.interactor;

import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.video.ab.config.AbConfigWithMeta;
import ru.yandex.video.ab.config.internal.InternalAbConfig;
import ru.yandex.video.ab.database.AbConfigDatabase;
import ru.yandex.video.ab.util.VsidToAbConfigHolder;

public final class SimpleInteractor extends AbConfigInteractor {
    public final DivNtp readOnlyAbConfigRepository;
    public final VsidToAbConfigHolder vsidToConfigHolder;

    public SimpleInteractor(DivNtp readOnlyAbConfigRepository, VsidToAbConfigHolder vsidToConfigHolder) {
        this.readOnlyAbConfigRepository = readOnlyAbConfigRepository;
        this.vsidToConfigHolder = vsidToConfigHolder;
    }

    @Override
    public final synchronized InternalAbConfig getConfig(String vsid) {
        InternalAbConfig internalAbConfig;
        synchronized (vsidToConfigHolder.lock) {
            internalAbConfig = (InternalAbConfig) vsidToConfigHolder.map.get(vsid);
        }
        if (internalAbConfig == null) {
            AbConfigDatabase abConfigProvider = (AbConfigDatabase) readOnlyAbConfigRepository.layout;
            AbConfigWithMeta storedConfig = abConfigProvider.getConfig();
            // A stored config is used only if it was fetched within the last 48 hours
            if (System.currentTimeMillis() - storedConfig.fetchTimestamp < 172800000L) {
                internalAbConfig = storedConfig.internalAbConfig;
            } else {
                internalAbConfig = InternalAbConfig.DEFAULT;
            }
            synchronized (vsidToConfigHolder.lock) {
                vsidToConfigHolder.map.put(vsid, internalAbConfig);
            }
        }
        return internalAbConfig;
    }

    /**
     * Does nothing, since configs come only from storage and are read on demand in getConfig.
     */
    @Override
    public final void startUpdates() {
    }

    @Override
    public final void stopUpdates() {
    }
}
