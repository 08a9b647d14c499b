/*
 * Caches one SystemMediaVolumeProvider per stream type in a shared map. On the first request for a
 * type it builds the provider under a lock, so concurrent callers asking for the same type get the
 * same instance.
 */
package ru.yandex.video.player.impl.tracking;

import android.content.Context;
import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.LinkedHashMap;

public abstract class StalledStateProviderImplKt {
    public static final Long[] STALE_DELAYS = {(long) 0, (long) 1, (long) 5, (long) 10};

    public static final SystemMediaVolumeProvider buildFromContext(Context context, Integer streamType) {
        SystemMediaVolumeProvider provider;
        // Lookup and insert share one lock, so two threads cannot both create a provider for one
        // stream type.
        synchronized (SystemMediaVolumeProviderImpl.lock) {
            LinkedHashMap providers = SystemMediaVolumeProviderImpl.providers;
            // A null streamType is also a usable key, because LinkedHashMap accepts null keys.
            provider = (SystemMediaVolumeProvider) providers.get(streamType);
            if (provider == null) {
                // If getSystemService returns null or something other than an AudioManager, the
                // fallback branch is taken.
                Object systemService = context.getSystemService("audio");
                AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
                if (audioManager != null) {
                    provider = new SystemMediaVolumeProviderImpl(audioManager, context, new HandlerThread("YP:HtVlmPrvdr"), streamType);
                } else {
                    // No audio service available: use the fallback provider
                    provider = new SystemMediaVolumeProviderImpl$Companion$createNewInstance$2();
                }
                // Either kind of provider is cached, so later calls never retry creation for this
                // stream type.
                providers.put(streamType, provider);
            }
        }
        return provider;
    }
}
