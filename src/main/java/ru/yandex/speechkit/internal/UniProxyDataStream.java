package ru.yandex.speechkit.internal;

/**
 * One data stream that the speech server opened within a {@link ru.yandex.speechkit.UniProxyClient}
 * session.
 */
public class UniProxyDataStream {
}
