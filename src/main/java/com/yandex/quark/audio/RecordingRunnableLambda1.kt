/*
 * A function object keyed by classId that holds a throwable and applies it to the argument. Branch
 * 0 reports it to a RecordErrorListener as an Undefined error, as RecordingRunnable.run does for
 * thrown errors. Branch 1 fails a response future with it. Every other id adds it as network
 * exception parameters to an analytics params builder.
 */
package com.yandex.quark.audio

import com.yandex.quark.errors.`AudioRecordError$Undefined`
import com.yandex.browser.flexntp.network.FlexNtpResponseFuture
import com.yandex.quark.errors.AudioRecordError
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import io.ktor.http.makeNetworkExceptionParams

class RecordingRunnableLambda1(private val throwable: Throwable, private val classId: Int) :
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                // A null message becomes an empty string, so the reported error always carries
                // text.
                val errorMessage = throwable.message
                (p0 as RecordErrorListener).onRecordError(
                    `AudioRecordError$Undefined`(
                        errorMessage ?: ""
                    )
                )
                return Unit
            }
            1 -> {
                (p0 as FlexNtpResponseFuture).setException(throwable)
                return Unit
            }
            2 -> {
                // Branches 2, 3 and 4 and any other id all make this same call with the captured
                // throwable.
                throwable.makeNetworkExceptionParams(p0 as Analytics.ParamsBuilder)
                return Unit
            }
            3 -> {
                throwable.makeNetworkExceptionParams(p0 as Analytics.ParamsBuilder)
                return Unit
            }
            4 -> {
                throwable.makeNetworkExceptionParams(p0 as Analytics.ParamsBuilder)
                return Unit
            }
            else -> {
                throwable.makeNetworkExceptionParams(p0 as Analytics.ParamsBuilder)
                return Unit
            }
        }
    }
}
