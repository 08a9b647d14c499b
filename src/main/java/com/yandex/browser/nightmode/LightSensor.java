package com.yandex.browser.nightmode;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import org.chromium.base.ObserverList;

import java.util.concurrent.Future;

/**
 * Ambient light sensor reader. Its behaviour lives in its states: mSensorState is the current one
 * and mDataCached the state that answers from mCachedLevel after a reading. A reading comes in
 * through mLightSensorListener and is passed to mSensorState.onSensorDataReady; observers waiting
 * in mObservers are answered by the state. The code that builds a sensor and its states is in no
 * file of the tree, so the fields are set by whoever does.
 */
public final class LightSensor {
    /** One state of the sensor; each state decides how a request and a reading are handled. */
    public interface SensorState {
        void cacheTimeIsOut();

        void onSensorDataReady(float level);

        void requestLevel(LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0 observer);

        /** A state that holds no listener or pending observers has nothing to release. */
        default void onActivityDestroy() {
        }
    }

    public SensorState mSensorState;

    public SensorState mDataCached;

    public float mCachedLevel;

    public SensorManager mSensorManager;

    public SensorEventListener mLightSensorListener;

    public final ObserverList<LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0> mObservers =
            new ObserverList<>();

    public Future<?> mBackgroundTask;

    public Handler mHandler;
}
