/*
 * Wraps four music backend calls (like, unlike, likes library and track info) in one class, with
 * the call chosen by the constructor used. Each constructor sets kind and requestFactory and gives
 * the superclass a response transformer with the success and error serializers for that call. The
 * execute overloads wrap their arguments in a params object and pass it to a single-argument
 * execute, so callers should use the overload that matches how the instance was built.
 */
package com.yandex.iot.media.control.music.requests

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.clid.ClidIntentReporter
import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.divpro.di.NetworkModule
import com.yandex.divpro.di.ViewModule
import com.yandex.images.EmptyImageCache
import com.yandex.iot.media.control.music.MusicHeaders
import com.yandex.iot.media.control.music.data.MusicError
import com.yandex.iot.media.control.music.data.MusicResponse
import com.yandex.iot.media.control.music.data.MusicRevision
import com.yandex.iot.media.control.music.data.MusicTrackInfo
import com.yandex.iot.media.control.music.data.MusicUserLibraryResponse
import com.yandex.iot.network.AbstractBackendRequest
import com.yandex.iot.network.BackendRequestFactory
import com.yandex.iot.network.BackendResponseTransformer
import com.yandex.iot.network.RetryingOkHttpUseCase
import kotlinx.serialization.builtins.ListSerializer

internal class LikeRequest : AbstractBackendRequest {

    /**
     * Request kind: 0 like, 1 likes library, 2 tracks info, 3 unlike.
     */
    private val kind: Int

    /**
     * Set exactly once in each constructor; the star projection lets each constructor supply a
     * different factory type.
     */
    override val requestFactory: BackendRequestFactory<*>

    /**
     * Revision is nullable and is passed into the params unchanged.
     */
    suspend fun execute(
        headers: MusicHeaders,
        userId: String,
        direction: Int,
        revision: Int?
    ): Result<Any?> = execute(`GetLikesLibraryRequest$Params`(headers, userId, direction, revision))

    suspend fun execute(headers: MusicHeaders, trackIds: List<String>): Result<Any?> =
        execute(`TracksInfoRequest$Params`(headers, trackIds))

    /**
     * Serves both like and unlike. Kind 0 builds the plain Params, and any other kind builds the
     * unlike params from the same four values.
     */
    suspend fun execute(
        headers: MusicHeaders,
        userId: String,
        direction: Int,
        trackId: String
    ): Result<Any?> = when (kind) {
        0 -> execute(Params(headers, userId, direction, trackId))
        else -> execute(`UnlikeRequest$Params`(headers, userId, direction, trackId))
    }

    data class Params(val headers: MusicHeaders, val userId: String, val direction: Int, val trackId: String) {
        /**
         * Shows direction through directionName rather than as the raw Int, so logged params read
         * as a name.
         */
        override fun toString(): String =
            "Params(headers=$headers, userId=$userId, direction=" +
                "${`ZoomState$EnumUnboxingLocalUtility`.directionName(direction)}, trackId=$trackId)"
    }

    /**
     * Unlike request
     */
    constructor(
        dispatchers: IotSdkCoroutineDispatchers,
        impl: RetryingOkHttpUseCase,
        tokenProvider: ClidIntentReporter,
        requestFactory: UnlikeRequestFactory
    ) : super(
        dispatchers,
        impl,
        BackendResponseTransformer(MusicResponse.serializer(MusicRevision.Companion.serializer()), MusicError.serializer()),
        tokenProvider
    ) {
        // Unlike shares like's transformer: MusicRevision inside MusicResponse on success, and a
        // bare MusicError on failure.
        kind = 3
        this.requestFactory = requestFactory
    }

    /**
     * Like request
     */
    constructor(
        dispatchers: IotSdkCoroutineDispatchers,
        impl: RetryingOkHttpUseCase,
        imageCache: EmptyImageCache,
        requestFactory: LikeRequestFactory
    ) : super(
        dispatchers,
        impl,
        BackendResponseTransformer(MusicResponse.serializer(MusicRevision.Companion.serializer()), MusicError.serializer()),
        imageCache
    ) {
        // Kind 0 is the only value that makes the four-argument execute build the plain Params.
        kind = 0
        this.requestFactory = requestFactory
    }

    /**
     * Likes library request
     */
    constructor(
        dispatchers: IotSdkCoroutineDispatchers,
        impl: RetryingOkHttpUseCase,
        networkModule: NetworkModule,
        requestFactory: GetLikesLibraryRequestFactory
    ) : super(
        dispatchers,
        impl,
        BackendResponseTransformer(MusicResponse.serializer(MusicUserLibraryResponse.Companion.serializer()), MusicResponse.serializer(MusicError.serializer())),
        networkModule
    ) {
        // Success decodes a MusicUserLibraryResponse inside MusicResponse. The error is also
        // wrapped in MusicResponse, unlike the bare MusicError that like and unlike use.
        kind = 1
        this.requestFactory = requestFactory
    }

    /**
     * Tracks info request
     */
    constructor(
        dispatchers: IotSdkCoroutineDispatchers,
        impl: RetryingOkHttpUseCase,
        viewModule: ViewModule,
        requestFactory: TracksInfoRequestFactory
    ) : super(
        dispatchers,
        impl,
        BackendResponseTransformer(MusicResponse.serializer(ListSerializer(MusicTrackInfo.serializer())), MusicResponse.serializer(MusicError.serializer())),
        viewModule
    ) {
        // Success decodes to a list of MusicTrackInfo inside MusicResponse; the error is
        // wrapped as for the library.
        kind = 2
        // Kind 2 is reached only through the two-argument execute, which takes a list of track
        // ids.
        this.requestFactory = requestFactory
    }
}
