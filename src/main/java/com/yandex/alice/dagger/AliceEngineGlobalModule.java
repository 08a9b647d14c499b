/*
 * Supplies a Moshi instance configured with two custom JSON adapters, followed by a Wire adapter
 * factory.
 */
package com.yandex.alice.dagger;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.wire.WireJsonAdapterFactory;
import com.yandex.alice.vins.dto.JsonObjectAdapter;
import com.yandex.alice.vins.dto.RequestDeviceStateJsonAdapter;

public abstract class AliceEngineGlobalModule {

    public static Moshi provideMoshi() {
        // Moshi tries adapters in the order they were added, so these two take precedence over the
        // Wire factory for any type that both can handle.
        final Moshi.Builder builder =
                new Moshi.Builder().add(new JsonObjectAdapter()).add(new RequestDeviceStateJsonAdapter());
        final JsonAdapter.Factory factory = new WireJsonAdapterFactory();

        return builder.add(factory).build();
    }
}
