/*
 * Loads the track payload for the account named by the method's uid and process tag. The account's
 * master token and location id are read from the accounts retriever. They are sent through
 * getTrackPayloadRequest on the blocking path. A missing account is a failure. Invalid or
 * not-found tracks become a successful null. Too many tracks gives a dedicated exception, and
 * every other error goes through performerErrorMapper.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportTooManyTracksException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.data.exceptions.BackendErrorException
import com.yandex.passport.data.exceptions.InvalidTrackException
import com.yandex.passport.data.network.GetTrackPayloadRequest
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.TrackPayload
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

class GetTrackPayloadPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val getTrackPayloadRequest: GetTrackPayloadRequest,
    private val performerErrorMapper: QrJsApiModule,
    private val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as Method.GetTrackPayload)

    fun performMethod(method: Method.GetTrackPayload): Result<TrackPayload?> {
        // The block yields a Result<TrackPayload?>, so the outer runCatching produces a nested
        // Result. The fold unwraps it: the inner result is returned as is, while a failure here,
        // such as a bad cast or a missing account, becomes the failure.
        return runCatching {
            val uid = Uid.from(method.uidArgument.value as PassportUidImpl)
            // The environment comes from the uid, not from a separate method argument.
            val environment = uid.environment
            val processTag = method.processTagArgument.value

            val account = accountsRetriever.retrieve().getModernAccount(uid)
            // A null account and an account with a null master token both end in
            // PassportAccountNotFoundException.
            val masterToken = account?.masterToken ?: throw PassportAccountNotFoundException(uid)
            // The location id is sent to the request as its contentId.
            val locationId = account.locationId

            BlockingCatching.runBlockingCatchingFlat {
                getTrackPayloadRequest(
                    environment = environmentDataMapper.map(environment),
                    contentId = locationId,
                    processTag = processTag,
                    masterToken = masterToken
                )
            }.map {
                TrackPayload(it.payload)
            }.recoverCatching {
                // An invalid or missing track yields no payload instead of an error
                when (it) {
                    is InvalidTrackException -> null
                    is BackendErrorException -> when (it.backendError) {
                        // The message names the uid, which is converted back to PassportUidImpl
                        // for printing.
                        BackendError.TOO_MANY_TRACKS -> throw PassportTooManyTracksException("Too many tracks for account with uid ${PassportUidImpl.from(uid)}")
                        BackendError.TRACKS_NOT_FOUND -> null
                        else -> throw performerErrorMapper(it)
                    }
                    else -> throw performerErrorMapper(it)
                }
            }
        }.fold(
            onSuccess = { it },
            onFailure = { Result.failure(it) }
        )
    }
}
