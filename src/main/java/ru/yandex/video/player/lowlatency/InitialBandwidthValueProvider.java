package ru.yandex.video.player.lowlatency;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.video.player.utils.network.NetworkType;

/**
 * Supplies the bandwidth estimate a new meter starts from, per network type and country.
 */
public interface InitialBandwidthValueProvider {
    @Nullable
    Long getInitialBitrateEstimate(@NonNull Context context, @NonNull NetworkType networkType, @NonNull String countryCode);
}
