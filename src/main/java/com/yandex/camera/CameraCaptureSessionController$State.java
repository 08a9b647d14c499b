package com.yandex.camera;

/**
 * ERROR only passes through: processError sets it and doClose resets it to NOT_INITED right away.
 */
public enum CameraCaptureSessionController$State {
    /**
     * Empty state, nothing happens
     */
    NOT_INITED,

    /**
     * Camera is in initialization process
     */
    OPENING_CAMERA,

    /**
     * Session is in initialization process
     */
    OPENING_SESSION,

    /**
     * Session is ready for new requests
     */
    SESSION_READY,

    /**
     * Some request is performing now
     */
    REQUEST_IS_PERFORMING,

    /**
     * Resources are waiting for freeing
     */
    CLOSE_PENDING,

    /**
     * If unexpected error happens
     */
    ERROR
}
