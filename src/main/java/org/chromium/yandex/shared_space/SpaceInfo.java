/*
 * Carries the metadata of one shared space (its id, title, version, owning device and type, plus
 * optional home-space details) and renders it as one line for logging. Every field is public,
 * final and set once by the constructor.
 */
package org.chromium.yandex.shared_space;

import java.util.UUID;

public final class SpaceInfo {
    public final UUID guid;
    public final String title;
    public final long version;
    public final String deviceId;
    public final int deviceType;
    public final int type;
    public final HomeSpaceInfo homeSpaceInfo;

    /**
     * Stores each argument as given with no checks, so any reference field, including
     * homeSpaceInfo, may be null.
     */
    public SpaceInfo(UUID uuid, String title, long version, String deviceId, int deviceType, int type, HomeSpaceInfo homeSpaceInfo) {
        this.guid = uuid;
        this.title = title;
        this.version = version;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.type = type;
        this.homeSpaceInfo = homeSpaceInfo;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SpaceInfo{guid=");
        sb.append(this.guid);
        sb.append(", title='");
        sb.append(this.title);
        sb.append("', version=");
        sb.append(this.version);
        sb.append(", deviceId='");
        sb.append(this.deviceId);
        sb.append("', deviceType='");
        sb.append(this.deviceType);
        sb.append("', type=");
        sb.append(this.type);
        sb.append("', homeSpaceInfo=");
        // The nested value prints through its own toString, or as "null".
        sb.append(this.homeSpaceInfo);
        sb.append("}");
        return sb.toString();
    }
}
