/*
 * Builds ExoPlayer bandwidth meters for the player. Implementers must supply the single-argument
 * create. The default two-argument overload starts a DefaultBandwidthMeter builder and, when an
 * InitialBandwidthValueProvider is given, asks it for one initial bitrate estimate per
 * NetworkType. It then registers each estimate on the builder under an int network code before
 * building. Without a provider, the builder is built with its own defaults.
 */
package ru.yandex.video.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.yandex.video.player.lowlatency.InitialBandwidthValueProvider;
import ru.yandex.video.player.utils.network.NetworkType;


public interface BandwidthMeterFactory {

    /**
     * Left to each implementation; the builder-based default below is reached only through the
     * two-argument overload.
     */
    @NonNull
    BandwidthMeter create(@NonNull Context context);

    /**
     * A null provider skips every override, so the result equals a plain
     * DefaultBandwidthMeter.Builder(context).build().
     */
    @NonNull
    default BandwidthMeter create(@NonNull Context context, @Nullable InitialBandwidthValueProvider initialBandwidthValueProvider) {
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
        if (initialBandwidthValueProvider != null) {
            // The country code is looked up once and handed to the provider for every network
            // type, so all estimates share it.
            String countryCode = Util.getCountryCode(context);
            // A LinkedHashMap keeps NetworkType.values() order, so estimates are applied to the
            // builder in enum declaration order.
            LinkedHashMap<NetworkType, Long> estimates = new LinkedHashMap<>();
            for (NetworkType type : NetworkType.values()) {
                estimates.put(type, initialBandwidthValueProvider.getInitialBitrateEstimate(context, type, countryCode));
            }
            for (Map.Entry<NetworkType, Long> entry : estimates.entrySet()) {
                NetworkType type = entry.getKey();
                // Unboxing means a null estimate from the provider throws a NullPointerException
                // here, so the provider must return a value for every type.
                long estimate = ((Number) entry.getValue()).longValue();
                // Network type code understood by the builder
                int networkTypeCode;
                // Each enum constant maps to a fixed int code. Any constant not listed falls to
                // the default branch and gets code 8.
                switch (type) {
                    case NETWORK_TYPE_WIFI:
                        networkTypeCode = 2;
                        break;
                    case NETWORK_TYPE_2G:
                        networkTypeCode = 3;
                        break;
                    case NETWORK_TYPE_3G:
                        networkTypeCode = 4;
                        break;
                    case NETWORK_TYPE_4G:
                        networkTypeCode = 5;
                        break;
                    case NETWORK_TYPE_5G_SA:
                        networkTypeCode = 9;
                        break;
                    case NETWORK_TYPE_5G_NSA:
                        networkTypeCode = 10;
                        break;
                    case NETWORK_TYPE_CELLULAR_UNKNOWN:
                        networkTypeCode = 6;
                        break;
                    case NETWORK_TYPE_ETHERNET:
                        networkTypeCode = 7;
                        break;
                    case NETWORK_TYPE_OTHER:
                        networkTypeCode = 0;
                        break;
                    case NETWORK_TYPE_OFFLINE:
                        networkTypeCode = 1;
                        break;
                    default:
                        networkTypeCode = 8;
                        break;
                }
                // If two entries shared a code, the later call would replace the earlier estimate
                // for that code.
                builder.setInitialBitrateEstimate(networkTypeCode, estimate);
            }
        }
        return builder.build();
    }

}
