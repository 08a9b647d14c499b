/*
 * Implements the network service on top of Ktor, using three HTTP clients that share one setup and
 * differ only in base host. Most calls post a form, read the body as text and pass it to
 * processPossibleError. That check throws NetworkException when the body parses as an error with a
 * status other than "ok". connectionChecked turns I/O failures into NoConnectionException, and
 * several methods catch NetworkException to map known error codes to plain results. Date headers
 * are parsed to provide server time and the backup timestamp.
 */
package com.yandex.auth.authenticator.network

import com.yandex.auth.authenticator.models.Backup
import com.yandex.auth.authenticator.models.BackupInfo
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.network.resources.DateRequest
import com.yandex.auth.authenticator.network.resources.RemoteAppSettingsRequest
import com.yandex.auth.authenticator.network.resources.RemoteAppSettingsResponse
import com.yandex.auth.authenticator.network.resources.ServicesRequest
import com.yandex.auth.authenticator.network.resources.ServicesResponseItem
import com.yandex.auth.authenticator.network.resources.Tags
import com.yandex.auth.authenticator.network.resources.UidsWithTracksResponse
import com.yandex.auth.authenticator.network.resources.backup.BackupDetails
import com.yandex.auth.authenticator.network.resources.backup.BackupDownloadResponse
import com.yandex.auth.authenticator.network.resources.backup.BackupInfoResponse
import com.yandex.auth.authenticator.network.resources.backup.BackupSendCodeResponse
import com.yandex.auth.authenticator.network.resources.backup.GetCountryCodeRequest
import com.yandex.auth.authenticator.network.resources.backup.GetCountryCodeResponse
import com.yandex.auth.authenticator.network.resources.backup.PasswordHashValidationResponse
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResponse
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult
import com.yandex.auth.authenticator.network.resources.experiments.ExperimentsRequest
import com.yandex.auth.authenticator.network.resources.experiments.ExperimentsResponse
import com.yandex.auth.authenticator.otp.OneTimePassword
import com.yandex.auth.authenticator.platform.PlatformType
import com.yandex.auth.authenticator.polling.PollingType
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.head
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.date.GMTDateParser
import java.io.IOException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Each instance owns three clients built from the same engine; the environment supplies the uuid
 * and device id for track scans and is also handed to the experiments request.
 */
open class NetworkClient<Engine : HttpClientEngine>(
    logLevel: LogLevel,
    hostProvider: IHostProvider,
    engine : Engine,
    private val environment: NetworkService.Environment,
) : NetworkService {
    /**
     * Declared before the clients because their setup reads it while they are built. Unknown keys
     * are skipped so that extra response fields do not break decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }
    private val passportClient = HttpClient(engine) {
        defaultConfig(logLevel, hostProvider.passportApi)
    }

    private val mobileProxyClient: HttpClient = HttpClient(engine) {
        defaultConfig(logLevel, hostProvider.mobileProxy)
    }

    private val registratorClient = HttpClient(engine) {
        defaultConfig(logLevel, hostProvider.registrator)
    }
    /**
     * Must follow mobileProxyClient, since it captures that client at construction.
     */
    private val experimentsRequest = ExperimentsRequest(mobileProxyClient, environment)

    /**
     * Created on first use by obtainNetworkTime only.
     */
    private val dateTimeParser: GMTDateParser by lazy {
        GMTDateParser(DATE_VALUE_FORMAT)
    }

    /**
     * Shared by all three clients; the only difference between them is the base uri.
     */
    private fun HttpClientConfig<*>.defaultConfig(
        logLevel: LogLevel,
        uri: String,
    ) {
        install(Logging) {
            // Our log level is matched to Ktor's by enum name, so a name with no Ktor counterpart
            // makes valueOf throw while the client is being built.
            level = io.ktor.client.plugins.logging.LogLevel.valueOf(logLevel.name)
        }

        install(Resources)

        install(HttpCache)

        // Relative paths given to submitForm and to resources are resolved against this base.
        defaultRequest {
            url(uri)
        }

        install(ContentNegotiation) {
            json(json)
        }

        // Server errors are retried up to MAX_RETRY_COUNT times, so a failing call can make up to
        // 11 attempts before the response reaches the caller.
        install(HttpRequestRetry) {
            retryOnServerErrors(maxRetries = MAX_RETRY_COUNT)
        }
    }

    override suspend fun loadExperiments(): ExperimentsResponse {
        return experimentsRequest.loadExperiments()
    }

    override suspend fun getCountryCode(): String? {
        // Not wrapped in connectionChecked, so I/O errors reach the caller unchanged; an error
        // body throws NetworkException before decoding.
        val response = execute(GetCountryCodeRequest()) { registratorClient.get(it) }

        // An empty country list yields null.
        return json.decodeFromString<GetCountryCodeResponse>(response)
            .country
            .firstOrNull()
    }

    override suspend fun magicAuthorize(
        trackId: TrackId,
        login: Login,
        password: OneTimePassword
    ): NetworkService.MagicAuthorizationResult {
        return connectionChecked {
            authorize(trackId, login, password)
        }
    }

    override suspend fun notMe(
        trackId: TrackId,
        uid: Uid
    ) {
        connectionChecked {
            // The response has no payload; only an error status matters.
            mobileProxyClient.postBodyOrThrowNoResponse("/1/bundle/auth/yakey/pictures/not_me") {
                append("track_id", trackId.value)
                append("uid", uid.value)
            }
        }
    }

    override suspend fun loadServices(): List<ServicesResponseItem> {
        // The body is decoded through ContentNegotiation directly, with no error-status check and
        // no connection mapping.
        return mobileProxyClient.getOrThrow<ServicesRequest, List<ServicesResponseItem>>(ServicesRequest())
    }

    override suspend fun loadSettings(platformType: PlatformType): RemoteAppSettingsResponse {
        return mobileProxyClient.getOrThrow<RemoteAppSettingsRequest, RemoteAppSettingsResponse>(
            RemoteAppSettingsRequest(platformType.name)
        )
    }

    override suspend fun backupCheckCode(code: String, trackId: TrackId) {
        connectionChecked {
            registratorClient.postBodyOrThrowNoResponse("/1/bundle/yakey_backup/check_code/") {
                append("code", code)
                append("track_id", trackId.value)
            }
        }
    }

    override suspend fun backupDownload(phone: String, trackId: TrackId): Backup {
        return connectionChecked {
            // submitForm is called directly instead of postBodyOrThrow because the response
            // headers are needed for the timestamp.
            val response = registratorClient.submitForm(
                url = "/1/bundle/yakey_backup/download/",
                formParameters = Parameters.build {
                    append("number", phone)
                    append("track_id", trackId.value)
                }
            )
            processPossibleError(response.bodyAsText())
            val body = response.body<BackupDownloadResponse>()
            // A missing or unparsable Date header gives a timestamp of 0.
            val timestamp = response.headers["date"].toHttpDateTimestamp()
            Backup(body.backup, timestamp)
        }
    }

    override suspend fun backupInfo(
        phone: String,
        trackId: TrackId,
        country: String?
    ): BackupInfo? {
        return try {
            val response = connectionChecked {
                registratorClient.postBodyOrThrow<BackupInfoResponse>(
                    path = "/1/bundle/yakey_backup/info/",
                    params = {
                        append("number", phone)
                        append("track_id", trackId.value)
                        if (!country.isNullOrEmpty()) {
                            // Country is sent only when it is neither null nor empty.
                            append("country", country)
                        }
                    }
                )
            }
            response.info
        } catch (exception: NetworkException) {
            // A not-found code means no backup exists, so null is returned; every other server
            // error is rethrown.
            if (exception.error.errors.contains("yakey_backup.not_found")) {
                return null
            }
            throw exception
        }
    }

    override suspend fun backupSendCode(phone: String, language: String, country: String?): BackupDetails {
        return connectionChecked {
            registratorClient.postBodyOrThrow<BackupSendCodeResponse>(
                path = "/1/bundle/yakey_backup/send_code/",
                params = {
                    append("number", phone)
                    append("display_language", language)
                    if (!country.isNullOrEmpty()) {
                        append("country", country)
                    }
                }
            ).toDetails()
        }
    }

    override suspend fun backupUpload(
        backupValue: String,
        phone: String,
        trackId: TrackId,
        forced: Boolean,
        deviceName: String
    ) {
        connectionChecked {
            registratorClient.postBodyOrThrowNoResponse("/1/bundle/yakey_backup/upload/") {
                append("backup", backupValue)
                append("number", phone)
                append("track_id", trackId.value)
                // Sent as the text "true" or "false".
                append("force_update", forced.toString())
                append("device_name", deviceName)
            }
        }
    }

    override suspend fun obtainNetworkTime(): Time? {
        // A HEAD request fetches only headers. With no Date header the result is null, while a
        // malformed header makes the parser throw.
        return passportClient.head(DateRequest()).headers[HttpHeaders.Date]?.let {
            Time(dateTimeParser.parse(it).timestamp.milliseconds)
        }
    }

    override suspend fun uidsWithTracks(
        uids: Set<Uid>,
        types: List<PollingType>
    ): Map<Uid, Tags> {
        return connectionChecked {
            mobileProxyClient.postBodyOrThrow<UidsWithTracksResponse>(
                path = "/2/track/scan/",
                params = {
                    append("process_tags", types.joinToString(separator = ",", transform = { it.name.lowercase() }))
                    append("uids", uids.joinToString(separator = ",", transform = { it.value }))
                    append("uuid", environment.getUuid().value)
                    append("device_id", environment.deviceId.value)
                }
            ).uidsWithTrack.associate {
                // The uid from the response is turned back into a Uid via toString; if it repeats,
                // the later entry wins in associate.
                Uid(it.uid.toString()) to it.tags
            }
        }
    }

    override suspend fun sendPictureSelection(
        trackId: TrackId,
        login: Login,
        password: OneTimePassword,
        pictureId: PictureId
    ): NetworkService.MagicAuthorizationResult {
        return connectionChecked {
            authorize(trackId, login, password, pictureId)
        }
    }

    override suspend fun validatePasswordHash(hashPrefix: String): PasswordHashValidationResponse {
        return connectionChecked {
            registratorClient.postBodyOrThrow<PasswordHashValidationResponse>(
                path = "/1/bundle/validate/password/by_shakur",
                params = {
                    append("password_sha1_prefix", hashPrefix)
                }
            )
        }
    }

    override suspend fun validatePhoneNumber(
        phone: String,
        country: String?
    ): PhoneNumberValidationResult {
        return try {
            val response = connectionChecked {
                registratorClient.postBodyOrThrow<PhoneNumberValidationResponse>(
                    path = "/1/bundle/validate/phone_number/",
                    params = {
                        append("phone_number", phone)
                        if (!country.isNullOrEmpty()) {
                            append("country", country)
                        }
                    }
                )
            }

            PhoneNumberValidationResult.Correct(response.phoneNumber)
        } catch (exception: NetworkException) {
            // Invalid or empty phone codes give InvalidPhone, and any other server error gives
            // Unknown. Exceptions that are not NetworkException, such as NoConnectionException,
            // still propagate.
            if (exception.error.errors.any { it == "phone_number.invalid" || it == "phone_number.empty" }) {
                return PhoneNumberValidationResult.InvalidPhone
            }
            return PhoneNumberValidationResult.Unknown
        }
    }

    /**
     * Shared by magicAuthorize and sendPictureSelection; the picture field is added only when
     * pictureId is given.
     */
    private suspend fun authorize(
        trackId: TrackId,
        login: Login,
        password: OneTimePassword,
        pictureId: PictureId? = null
    ): NetworkService.MagicAuthorizationResult {
        return try {
            val body = connectionChecked {
                passportClient.submitForm(
                    url = "/auth/otp/magic",
                    formParameters = Parameters.build {
                        append("track_id", trackId.value)
                        append("login", login.value)
                        append("otp", password.value)
                        pictureId?.let { append("selected_2fa_picture", it.value.toString()) }
                    }
                ).bodyAsText()
            }

            // Runs outside connectionChecked, so a server error surfaces as NetworkException here
            // and is caught below.
            processPossibleError(body)
            NetworkService.MagicAuthorizationResult.SUCCESS
        } catch (exception: NetworkException) {
            // The first error code that MagicAuthorizationResult.from maps to a value decides the
            // result; if no code maps, the original exception is rethrown.
            exception.error.errors.firstNotNullOfOrNull {
                NetworkService.MagicAuthorizationResult.from(it)
            } ?: throw exception
        }
    }

    // I/O failures are reported as a missing connection.
    private inline fun <T> connectionChecked(block: () -> T): T {
        // Inline, so the block may call suspend functions; any exception other than IOException
        // passes through unchanged.
        return try {
            block()
        } catch (_: IOException) {
            throw NetworkService.NoConnectionException
        } catch (exception: Exception) {
            throw exception
        }
    }

    private fun BackupSendCodeResponse.toDetails(): BackupDetails = BackupDetails(
        trackId = TrackId(trackId),
        phone = phone,
    )

    /**
     * Decodes the body through ContentNegotiation and does not inspect the status field.
     */
    private suspend inline fun <reified T : Any, reified R> HttpClient.getOrThrow(request: T): R {
        val response = get(request)
        return response.body()
    }

    private suspend inline fun <T> execute(
        request: T,
        block: (T) -> HttpResponse
    ): String {
        // Returns the raw body text after the error check, leaving decoding to the caller.
        return block(request).bodyAsText().also(::processPossibleError)
    }

    private suspend inline fun <reified T : Any, reified R> HttpClient.postOrThrow(request: T): R {
        return post(request).body()
    }

    /**
     * Builds a form from the params lambda, checks for an error status, then decodes the same text
     * with the shared json into R.
     */
    private suspend inline fun <reified R> HttpClient.postBodyOrThrow(
        path: String,
        params: ParametersBuilder.() -> Unit,
    ): R {
        val result = submitForm(
            url = path,
            formParameters = Parameters.build {
                params()
            }
        )

        val body = result.bodyAsText()
        processPossibleError(body)
        return json.decodeFromString<R>(body)
    }

    /**
     * The same as postBodyOrThrow, except that the body is only checked and never decoded.
     */
    private suspend inline fun HttpClient.postBodyOrThrowNoResponse(
        path: String,
        params: ParametersBuilder.() -> Unit,
    ) {
        val result = submitForm(
            url = path,
            formParameters = Parameters.build {
                params()
            }
        )

        processPossibleError(result.bodyAsText())
    }

    private suspend inline fun <reified T : Any> HttpClient.postOrThrowNoResponse(request: T) {
        post(request)
    }

    /**
     * A body that cannot be decoded as Error is treated as success. For example, a body whose
     * status is "error" throws NetworkException carrying the decoded value, while a status of "ok"
     * returns normally.
     */
    private fun processPossibleError(body: String) {
        runCatching { json.decodeFromString<Error>(body) }
            .getOrNull()
            ?.takeIf { it.status != "ok" }
            ?.let { throw NetworkException(it) }
    }

    // Converts e.g. "Tue, 3 Jun 2008 11:05:30 GMT" to "2008-06-03T11:05:30Z".
    private fun rfc1123ToIso8601(rfc1123: String): String {
        // Splitting on spaces and commas, then dropping blanks, turns the example into six tokens:
        // Tue, 3, Jun, 2008, 11:05:30, GMT.
        val clean = rfc1123.split(" ", ",", ignoreCase = true)
            .filter { it.isNotBlank() }
        // Shorter inputs give an empty result, which toHttpDateTimestamp fails to parse and so
        // maps to 0.
        if (clean.size < 6) {
            return ""
        }
        val day = clean[1]
        val yearRaw = clean[3]

        // Month abbreviations must match case exactly; anything else ends the conversion with an
        // empty result.
        val month = when (clean[2]) {
            "Jan" -> "01"
            "Feb" -> "02"
            "Mar" -> "03"
            "Apr" -> "04"
            "May" -> "05"
            "Jun" -> "06"
            "Jul" -> "07"
            "Aug" -> "08"
            "Sep" -> "09"
            "Oct" -> "10"
            "Nov" -> "11"
            "Dec" -> "12"
            else -> return ""
        }

        // A one-digit day such as "3" becomes "03", as the ISO form requires.
        val paddedDay = day.padStart(2, '0')

        // The time token is copied as is, and the zone token is ignored; Z is always appended.
        val time = clean[4]
        return "$yearRaw-${month}-${paddedDay}T${time}Z"
    }

    /**
     * Null and any parse failure both yield 0, so callers receive a number rather than an error.
     */
    private fun String?.toHttpDateTimestamp(): Long {
        if (this == null) {
            return 0
        }
        return try {
            kotlinx.datetime.Instant.parse(rfc1123ToIso8601(this))
                .toEpochMilliseconds()
        } catch (_: Exception) {
            0
        }
    }

    companion object {
        /**
         * Used only by the lazily created parser in obtainNetworkTime.
         */
        private const val DATE_VALUE_FORMAT = "***, dd MMM YYYY hh:mm:ss zzz"
        /**
         * Public constant that sets the retry limit for server errors on all three clients.
         */
        const val MAX_RETRY_COUNT = 10
    }
}
