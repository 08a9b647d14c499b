/*
 * Looks up the network client for a given Environment, keeping one map of backend clients and one
 * of frontend clients, both keyed by Environment and filled by whoever constructs the chooser.
 * Both getters do the same lookup, and an environment with no entry sends a fixed message to
 * throwRuntime instead of yielding a client.
 */
package com.yandex.passport.internal.network.client;

import androidx.collection.ArrayMap;

import com.yandex.passport.common.core.Environment;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

public final class ClientChooser {

    public final ArrayMap backendClients;

    public final ArrayMap frontendClients;

    public ClientChooser(ArrayMap backendClients, ArrayMap frontendClients) {
        this.backendClients = backendClients;
        this.frontendClients = frontendClients;
    }

    /**
     * A null from the map covers both an absent key and a null value, and null is returned only if
     * throwRuntime returns normally.
     */
    public final BackendClient getBackendClient(Environment environment) {
        BackendClient backendClient = (BackendClient) this.backendClients.get(environment);
        if (backendClient != null) {
            return backendClient;
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.throwRuntime("You must specify one of the possible passport environments");
        return null;
    }

    public final FrontendClient getFrontendClient(Environment environment) {
        FrontendClient frontendClient = (FrontendClient) this.frontendClients.get(environment);
        if (frontendClient != null) {
            return frontendClient;
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.throwRuntime("You must specify one of the possible passport environments");
        return null;
    }
}
