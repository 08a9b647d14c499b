/*
 * Bundles three references supplied by the caller into final public fields; it does no work
 * itself, and the constructor stores each argument as is, null included.
 */
package com.yandex.xplat.payment.sdk;

import com.airbnb.lottie.model.MutablePair;

import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.rustore.sdk.pushclient.n.e;

public final class FileSystemFeatureFlagConfigurationsStore {
    public final PushClientAdapter fs;
    public final MutablePair paths;
    public final e serializer;

    public FileSystemFeatureFlagConfigurationsStore(PushClientAdapter fs, MutablePair paths, e serializer) {
        this.fs = fs;
        this.paths = paths;
        this.serializer = serializer;
    }
}
