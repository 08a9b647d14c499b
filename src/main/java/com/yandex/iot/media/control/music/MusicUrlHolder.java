package com.yandex.iot.media.control.music;

/**
 * Stateless holder of a fixed API base URL. Every instance equals every other and has the same
 * constant hash code, which keeps equals and hashCode consistent.
 */
public final class MusicUrlHolder {

    public final String getMusicApiUrl() {
        return "https://api.music.yandex.net";
    }

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MusicUrlHolder;
    }

    public final int hashCode() {
        return 586819628;
    }

    public final String toString() {
        return "MusicUrlHolder(musicApiUrl=https://api.music.yandex.net)";
    }
}
