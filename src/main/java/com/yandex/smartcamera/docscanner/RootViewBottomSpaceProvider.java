package com.yandex.smartcamera.docscanner;

/**
 * Single-method provider whose implementations report space measured from the root view bottom.
 */
public interface RootViewBottomSpaceProvider {

    /**
     * Get space from root view bottom
     */
    int getBottomSpace();
}
