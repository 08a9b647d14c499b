/*
 * Supplies a user agent string through its single method, getUserAgent.
 */
package com.yandex.smartcam.network;

public interface UserAgentProvider {
    String getUserAgent();
}
