package ru.yandex.speechkit;

import androidx.annotation.NonNull;

import ru.yandex.speechkit.internal.UniProxyDataStream;

/**
 * Hears a {@link UniProxyClient}: its connection state, the protocol's directives and errors, and
 * the data streams the server opens.
 */
public interface UniProxyClientListener {
    void onConnectionStateChanged(@NonNull UniProxyClient client, boolean isConnected);

    void onUniProxyProtocolDirective(@NonNull UniProxyClient client, String jsonDirective);

    void onUniProxyProtocolError(@NonNull UniProxyClient client, @NonNull Error error);

    void onUniProxyProtocolStreamBegin(@NonNull UniProxyClient client, @NonNull UniProxyDataStream stream);

    void onUniProxyProtocolStreamData(@NonNull UniProxyClient client, @NonNull UniProxyDataStream stream, @NonNull byte[] data);

    void onUniProxyProtocolStreamEnd(@NonNull UniProxyClient client, @NonNull UniProxyDataStream stream);
}
