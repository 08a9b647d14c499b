package com.yandex.alice.engine.base;

/**
 * Tells whether external restrictions allow recognition.
 */
public interface ExternalRestrictionsManager {
    /**
     * When false, startRecognitionWithPermissionRequest returns without requesting any permission.
     */
    boolean getRecognitionAllowed();
}
