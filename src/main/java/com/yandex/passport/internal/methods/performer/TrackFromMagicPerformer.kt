/*
 * Resolves a magic link into an AuthTrack. It first checks that PollingStorage holds a track id
 * for the link and reports the start. It then sends GetTrackFromMagicRequest with the mapped
 * environment data. Success is reported and wrapped with a timestamp and the reporter state, while
 * failure is reported and rethrown. Any failure leaving the block is replaced by the error
 * performerErrorMapper builds from it.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.data.network.GetTrackFromMagicRequest
import com.yandex.passport.internal.link_auth.PollingStorage
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.LinkAuthReporter

internal class TrackFromMagicPerformer(
    private val getTrackFromMagicRequest: GetTrackFromMagicRequest,
    private val performerErrorMapper: QrJsApiModule,
    private val pollingStorage: PollingStorage,
    private val reporter: LinkAuthReporter,
    private val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    /**
     * The cast runs before the catching block, so a Method of another type throws
     * ClassCastException instead of giving a failed Result.
     */
    fun performMethod(method: Method): Result<AuthTrack> = with(method as Method.GetTrackFromMagic) {
        BlockingCatching.runBlockingCatchingFlat {
            // This is a precondition only: the stored track id is discarded, but a missing one
            // throws before the start is reported or the request is sent.
            requireNotNull(pollingStorage.getTrackId(trackWrapper.link))
            reporter.reportTrackFromMagicRequestStarted(extraData)

            val response = getTrackFromMagicRequest.invoke(
                magicLinkUrl = trackWrapper.link,
                environmentData = environmentDataMapper.map(extraData.environmentData)
            ).fold(
                onSuccess = {
                    reporter.reportTrackFromMagicRequestFinished(extraData)
                    val reporterState = reporter.getReporterState()
                    AuthTrack(
                        trackId = it.trackId,
                        createTimestamp = System.currentTimeMillis(),
                        reporterState = reporterState,
                    )
                },
                onFailure = {
                    reporter.reportErrorTrackFromMagicRequest(extraData, it)
                    throw it
                }
            )
            Result.success(response)
        }
    }.recoverCatching { throw performerErrorMapper.invoke(it) }
}
