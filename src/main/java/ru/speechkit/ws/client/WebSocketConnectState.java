/*
 * Lists eight connection-stage constants whose ordinals follow declaration, START first and FINISH
 * last.
 */
package ru.speechkit.ws.client;

public enum WebSocketConnectState {
    START,
    DNS_RESOLVE,
    OPEN_SOCKET,
    SSL_HANDSHAKE,
    SSL_VERIFY_HOSTNAME,
    PROXY_HANDSHAKE,
    WEBSOCKET_HANDSHAKE,
    FINISH
}
