package com.yandex.smartcamera.search.view.balloon;

/**
 * Declares no members; it serves only as a type.
 */
public interface BalloonViewHolderProvider {
}
