/*
 * Carries a start bitrate tagged with a uuid string, with equality, hash and string form derived
 * from both fields.
 */
package ru.yandex.video.ui.debug;

public final class StartBitrateDataHolder {

    public final int bitrate;

    public final String uuid;

    public StartBitrateDataHolder(String uuid, int bitrate) {
        this.uuid = uuid;
        this.bitrate = bitrate;
    }

    @Override
    public final boolean equals(Object other) {
        return (this == other) || (other instanceof StartBitrateDataHolder && this.uuid.equals(((StartBitrateDataHolder) other).uuid) && bitrate == ((StartBitrateDataHolder) other).bitrate);
    }

    @Override
    public final int hashCode() {
        // Computed as uuid hash times 31 plus bitrate, so a uuid hash of 10 and a bitrate of 800
        // give 1110; uuid must be non-null.
        return bitrate + uuid.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "StartBitrateDataHolder(uuid=" + uuid + ", bitrate=" + bitrate + ")";
    }
}
