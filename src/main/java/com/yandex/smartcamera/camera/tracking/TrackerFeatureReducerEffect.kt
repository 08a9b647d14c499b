/*
 * Carries out TrackerFeature's session effects on its shared TrackingSessionWrapper: a load stores
 * the new session in sessionRef and starts it, a finish takes it out and finishes it, and clearing
 * sets an empty result callback.
 */
package com.yandex.smartcamera.camera.tracking

class TrackerFeatureReducerEffect(private val feature: TrackerFeature) {
    suspend fun loadSession() {
        feature.trackerSessionWrapper.run {
            nativeLibLoader.loadLibSync()
            val session = if (!creationFailed) {
                try {
                    trackingSession.get()
                } catch (e: LinkageError) {
                    creationFailed = true
                    logsProvider.logError("TRACKER_SESSION_CREATE_FAIL", e)
                    logsProvider.reportRtmError("TRACKER_SESSION_CREATE_FAIL", e)
                    null
                }
            } else {
                null
            }
            sessionRef.set(session)
            sessionRef.get()?.start()
        }
    }

    suspend fun finishSession() {
        // getAndSet(null) takes the session out, so a second finish finds null and does nothing.
        feature.trackerSessionWrapper.sessionRef
            .getAndSet(null)
            ?.finish()
    }

    suspend fun clearPendingResultCallback() {
        feature.trackerSessionWrapper.run {
            sessionRef.get()?.pendingResultCallback = { }
        }
    }
}
