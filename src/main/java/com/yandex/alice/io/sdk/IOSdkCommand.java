package com.yandex.alice.io.sdk;

/**
 * Commands of one family share a fixed key from getCommandKey.
 */
public interface IOSdkCommand {
    String getCommandKey();
}
