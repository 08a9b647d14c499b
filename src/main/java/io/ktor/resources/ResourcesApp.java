package io.ktor.resources;

import io.ktor.resources.serialization.ResourcesFormat;

public final class ResourcesApp {
    public final ResourcesFormat resourcesFormat;

    /**
     * resourcesFormat is built once, from the configured serializers module.
     */
    public ResourcesApp(Resources.Configuration configuration) {
        this.resourcesFormat = new ResourcesFormat(configuration.getSerializersModule());
    }
}
