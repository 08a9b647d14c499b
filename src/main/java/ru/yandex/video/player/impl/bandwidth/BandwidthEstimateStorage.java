package ru.yandex.video.player.impl.bandwidth;

import android.content.SharedPreferences;

/**
 * The process-wide store of the player's bandwidth estimates, kept in preferences so they outlive
 * the process. ZhdunImpl creates the one instance.
 */
public final class BandwidthEstimateStorage {
    public static volatile BandwidthEstimateStorage INSTANCE;

    public final SharedPreferences preferences;

    public BandwidthEstimateStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
