/*
 * Holds the UUID that the device info provider passes to MediaDrm for its Widevine check.
 */
package ru.yandex.video.player.impl.tracking.device;

import java.util.UUID;

public abstract class DrmInfoProvider {

        public static final UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);

}
