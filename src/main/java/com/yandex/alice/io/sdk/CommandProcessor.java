package com.yandex.alice.io.sdk;

public interface CommandProcessor {
    /**
     * Performs one command; DeviceStateCommandProcessor returns Unit on success.
     */
    Object perform(IOSdkCommand command, CompositeCommandProcessor$performWithLogging$1 continuation);
}
