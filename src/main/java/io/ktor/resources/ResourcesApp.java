package io.ktor.resources;

import ru.rustore.sdk.pushclient.handler.k;
import ru.rustore.sdk.pushclient.n.e;

import yads.AudioFocusListener;

public final class ResourcesApp {
    public final e resourcesFormat;

    /**
     * resourcesFormat is built once, from field c of the configured object.
     */
    public ResourcesApp(k pushClientAdapter) {
        AudioFocusListener delegate = (AudioFocusListener) pushClientAdapter.c;
        this.resourcesFormat = new e(delegate);
    }
}
