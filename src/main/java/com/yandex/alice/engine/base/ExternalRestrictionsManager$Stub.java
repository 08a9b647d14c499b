/*
 * Provides one shared restrictions manager that always reports recognition as allowed, so the
 * restriction check never blocks.
 */
package com.yandex.alice.engine.base;

public final class ExternalRestrictionsManager$Stub implements ExternalRestrictionsManager {

    public static final ExternalRestrictionsManager$Stub INSTANCE = new ExternalRestrictionsManager$Stub();

    @Override
    public final boolean getRecognitionAllowed() {
        return true;
    }
}
