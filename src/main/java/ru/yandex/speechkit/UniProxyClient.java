package ru.yandex.speechkit;

/**
 * A client of the speech server's protocol; its events reach a {@link UniProxyClientListener}.
 */
public class UniProxyClient {
}
