package io.ktor.resources;

import ru.rustore.sdk.pushclient.handler.k;
import ru.rustore.sdk.pushclient.n.e;

import yads.AudioFocusListener;

public final class Resources {
    public final e resourcesFormat;

    /**
     * resourcesFormat is built once, from field c of the configured object.
     */
    public Resources(k pushClientAdapter) {
        AudioFocusListener delegate = (AudioFocusListener) pushClientAdapter.c;
        this.resourcesFormat = new e(delegate);
    }
}
