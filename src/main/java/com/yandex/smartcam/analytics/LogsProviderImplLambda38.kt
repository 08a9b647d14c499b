/*
 * Records three frame timestamps into an Analytics.ParamsBuilder under the keys timestamp,
 * currentFrame and anchorFrame when invoked with that builder.
 */
package com.yandex.smartcam.analytics

import androidx.room.util.DBUtilApp

import com.yandex.smartcamera.multiplatform.analytics.Analytics

class `LogsProviderImpl$$ExternalSyntheticLambda38`(
    private val frameTimestamp: Long,
    private val frameTs: Long,
    private val anchorFrameTimestamp: Long,
    util: DBUtilApp?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val params = p1 as Analytics.ParamsBuilder
        params.param(frameTimestamp, "timestamp")
        params.param(frameTs, "currentFrame")
        params.param(anchorFrameTimestamp, "anchorFrame")
        return Unit
    }
}
