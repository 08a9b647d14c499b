package com.yandex.browser.nightmode;

/**
 * The light level callback that the light level tracker's web contents observer hands to a
 * LightSensor.SensorState. The tracker and this callback's body are in no file of the tree; its
 * callers only answer it with a level (-1.0f when no reading can be had).
 */
public interface LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0 {
    void onReady(float lightLevel);
}
