package com.yandex.quark.alice.iosdkContext;

/**
 * Container for a native shared_ptr that holds the IOSDK context.
 */
public interface IOSDKContextPointer {
}
