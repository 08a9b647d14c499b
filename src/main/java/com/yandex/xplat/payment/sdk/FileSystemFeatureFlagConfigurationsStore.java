/*
 * Holds three collaborators fixed at construction: a file system object, a MutablePair of paths
 * and a serializer. The shown code reads none of them.
 */
package com.yandex.xplat.payment.sdk;

import com.airbnb.lottie.model.MutablePair;

import ru.rustore.sdk.pushclient.handler.k;
import ru.rustore.sdk.pushclient.n.e;

public final class FileSystemFeatureFlagConfigurationsStore {
    public final k fs;
    public final MutablePair paths;
    public final e serializer;

    public FileSystemFeatureFlagConfigurationsStore(k fs, MutablePair paths, e serializer) {
        this.fs = fs;
        this.paths = paths;
        this.serializer = serializer;
    }
}
