/*
 * Forwards events to a UniProxyClientListener on the thread of the Handler created with the
 * adapter, passing along the client held through a weak reference. Each method posts a Runnable
 * and returns at once. When the Runnable runs, the event is dropped if the client has been
 * collected. Because one Handler serves every method, events reach the listener in the order they
 * were posted.
 */
package ru.yandex.speechkit.internal;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ru.yandex.speechkit.UniProxyClient;
import ru.yandex.speechkit.UniProxyClientListener;

public class UniProxyClientListenerAdapter {
    @NonNull
    private final UniProxyClientListener listener;
    @NonNull
    private final Handler handler = new Handler();
    @NonNull
    private final WeakReference<UniProxyClient> uniProxyClientRef;

    public UniProxyClientListenerAdapter(@NonNull UniProxyClientListener listener, @NonNull WeakReference<UniProxyClient> uniProxyClientRef) {
        this.listener = listener;
        this.uniProxyClientRef = uniProxyClientRef;
    }

    public void onConnectionStateChangedInternal(final boolean isConnected) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniProxyClient uniProxyClient = uniProxyClientRef.get();
                if (uniProxyClient != null) {
                    listener.onConnectionStateChanged(uniProxyClient, isConnected);
                }
            }
        });
    }

    public void onUniProxyProtocolDirectiveInternal(final String jsonDirective) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniProxyClient uniProxyClient = uniProxyClientRef.get();
                if (uniProxyClient != null) {
                    listener.onUniProxyProtocolDirective(uniProxyClient, jsonDirective);
                }
            }
        });
    }

    public void onUniProxyProtocolErrorInternal(@NonNull final ru.yandex.speechkit.Error error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniProxyClient uniProxyClient = uniProxyClientRef.get();
                if (uniProxyClient != null) {
                    listener.onUniProxyProtocolError(uniProxyClient, error);
                }
            }
        });
    }

    public void onUniProxyProtocolStreamBegin(@NonNull final UniProxyDataStream uniProxyDataStream) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniProxyClient uniProxyClient = uniProxyClientRef.get();
                if (uniProxyClient != null) {
                    listener.onUniProxyProtocolStreamBegin(uniProxyClient, uniProxyDataStream);
                }
            }
        });
    }

    /**
     * The array reference itself is posted, so any change the caller makes before the Runnable
     * runs is seen by the listener.
     */
    public void onUniProxyProtocolStreamData(@NonNull final UniProxyDataStream uniProxyDataStream, @NonNull final byte[] data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniProxyClient uniProxyClient = uniProxyClientRef.get();
                if (uniProxyClient != null) {
                    listener.onUniProxyProtocolStreamData(uniProxyClient, uniProxyDataStream, data);
                }
            }
        });
    }

    public void onUniProxyProtocolStreamEnd(@NonNull final UniProxyDataStream uniProxyDataStream) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniProxyClient uniProxyClient = uniProxyClientRef.get();
                if (uniProxyClient != null) {
                    listener.onUniProxyProtocolStreamEnd(uniProxyClient, uniProxyDataStream);
                }
            }
        });
    }
}
