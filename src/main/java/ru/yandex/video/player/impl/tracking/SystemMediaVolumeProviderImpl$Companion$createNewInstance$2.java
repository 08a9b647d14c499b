package ru.yandex.video.player.impl.tracking;

/**
 * The volume provider used when the context has no audio service: the system volume is unknown,
 * so it reports full volume and never counts as muted.
 */
public final class SystemMediaVolumeProviderImpl$Companion$createNewInstance$2 implements SystemMediaVolumeProvider {
    @Override
    public float getVolume() {
        return 1f;
    }
}
