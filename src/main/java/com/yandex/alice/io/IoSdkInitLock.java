/*
 * A stateless singleton whose monitor serializes IoKitLauncher.init across instances.
 */
package com.yandex.alice.io;

public final class IoSdkInitLock {
    public static final IoSdkInitLock INSTANCE = new IoSdkInitLock();
}
