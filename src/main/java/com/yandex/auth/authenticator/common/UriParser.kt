/*
 * Reads account fields out of an otpauth-style Uri. Most getters look up one query key and wrap
 * its value in a model type, falling back to null, false or a default when the key is missing or
 * does not parse. AccountAdditionHostType.from(uri) chooses the branch for host-dependent fields.
 * TOTP and HOTP take the issuer and login from a path label of the form issuer:login, while YAOTP
 * uses Issuer.Yandex and the whole path as the login. Secrets pass through SecretValidator, so a
 * secret that fails Base32 decoding or is too short yields null rather than an exception.
 */
package com.yandex.auth.authenticator.common

import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Counter
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import io.ktor.http.decodeURLPart
import io.ktor.http.decodeURLQueryComponent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object UriParser {
    private const val PathSeparator = '/'
    private const val IssuerLoginDelimiter = ":"
    
    const val kOtpauth = "otpauth"
    
    const val kIssuer = "issuer"
    fun getIssuer(map: Map<String, String>): Issuer? = map[kIssuer]?.let { Issuer(it) }
    
    const val kTrackId = "track_id"
    fun getTrackId(map: Map<String, String>): TrackId? = map[kTrackId]?.let { TrackId(it) }
    
    const val kAlgorithm = "algorithm"
    private fun getSecretKeyAlgorithm(map: Map<String, String>): SecretKeyAlgorithm {
        val type = map[kAlgorithm]?.uppercase()
        // The value is uppercased before lookup, so sha256 and SHA256 match; a missing key and a
        // name that SecretKeyAlgorithm.from maps to null both fall back to SHA1.
        return type?.let { SecretKeyAlgorithm.from(it) } ?: SecretKeyAlgorithm.SHA1
    }
    
    const val kCounter = "counter"
    /**
     * Returns null for hosts other than TOTP and HOTP, which is what makes getRfcSecret reject
     * such URIs.
     */
    private fun getOtpAlgorithm(uri: Uri): OtpAlgorithm? {
        val type = AccountAdditionHostType.from(uri)
        return when (type) {
            AccountAdditionHostType.TOTP -> {
                // A missing or non-integer period gives the default update period; for example,
                // period=30 becomes a 30-second Time.
                val periodSec = uri.query[kPeriod]?.toIntOrNull()
                val updatePeriod = periodSec?.toDuration(DurationUnit.SECONDS)?.let { Time(it) }
                OtpAlgorithm.Totp(updatePeriod ?: OtpAlgorithm.DEFAULT_COUNTER_UPDATE_PERIOD)
            }
            AccountAdditionHostType.HOTP -> {
                // A missing or non-numeric counter starts at Counter.ZERO.
                val counter = uri.query[kCounter]?.toLongOrNull()?.let { Counter(it) } ?: Counter.ZERO
                OtpAlgorithm.Hotp(counter)
            }
            else -> null
        }
    }
    
    const val kPeriod = "period"
    
    const val kDigits = "digits"
    const val kOtpLength = "length"
    
    const val kSecret = "secret"
    /**
     * The result is null unless the secret decodes as Base32 in strict mode, has at least
     * MIN_LENGTH alphabet characters and sits under a TOTP or HOTP host; the stored text is
     * whitespace-free and uppercase.
     */
    fun getRfcSecret(uri: Uri): Secret.Rfc? {
        return uri.query[kSecret]
            ?.let { SecretValidator.transformToValid(it, true) }
            ?.takeIf { SecretValidator.isOfProperLength(it) }
            ?.let { s ->
                getOtpAlgorithm(uri)?.let { otpAlgorithm ->
                    val algorithmType = getSecretKeyAlgorithm(uri.query)
                    Secret.Rfc(s, algorithmType, otpAlgorithm)
                }
            }
    }
    
    /**
     * An issuer query parameter takes precedence over the issuer part of the path label.
     */
    private fun parseIssuer(uri: Uri): Issuer? = getIssuer(uri.query)
        ?: parseIssuerFromPath(uri)
    
    private fun parseIssuerFromPath(uri: Uri): Issuer? = splitLabelIntoIssuerAndLogin(uri).first
    
    private fun parseAccountNameFromPath(uri: Uri): Login = splitLabelIntoIssuerAndLogin(uri).second
    
    /**
     * For example, path /Acme%20Co:alice gives issuer Acme Co and login alice, while /alice has no
     * colon, so the issuer is null and the login is alice.
     */
    private fun splitLabelIntoIssuerAndLogin(uri: Uri): Pair<Issuer?, Login> {
        var issuer: Issuer? = null
        // The limit of 2 splits only at the first colon, so /a:b:c gives issuer a and login b:c.
        val split = uri.path.split(IssuerLoginDelimiter, limit = 2)
        if (split.size == 2) {
            val encodedLabelStringIssuer = split.first()
                .dropWhile { it == PathSeparator }
                .decodeURLPart()
            issuer = Issuer(encodedLabelStringIssuer)
        }
        val encodedLabelStringLogin = split.lastOrNull()
            ?.dropWhile { it == PathSeparator }
            ?: ""
        
        val login = Login(encodedLabelStringLogin.decodeURLPart())
        
        return issuer to login
    }
    
    const val kImage = "image"
    const val kImageOrig = "imageorig"
    
    const val kIs2FaEnabled = "is_2fa"
    
    const val kMachineReadableLogin = "machine_readable_login"
    /**
     * Blank values are treated as absent.
     */
    fun getMachineReadableLogin(map: Map<String, String>): Login? =
        map[kMachineReadableLogin]
            ?.takeIf { !it.isBlank() }
            ?.let { Login(it) }
    
    const val kCreatedAt = "created_at"
    const val kCreationType = "creation_type"
    
    const val kName = "name"
    
    const val kUid = "uid"
    fun getUid(map: Map<String, String>): Uid? = map[kUid]?.let { Uid(it) }
    
    const val kChars = "chars"
    
    /**
     * Matching ignores case, and any other value or a missing key gives null.
     */
    fun getChars(map: Map<String, String>): OtpChars? = when (map[kChars]?.lowercase()) {
        "alpha" -> OtpChars.alpha
        "digits" -> OtpChars.digits
        else -> null
    }
    
    const val kYaotp = "yaotp"
    /**
     * Applies the same secret checks as getRfcSecret but no host check; when a pin query value
     * exists, it is attached through withPin.
     */
    fun getYandexSecret(map: Map<String, String>): Secret.Yandex? {
        return map[kSecret]
            ?.let { SecretValidator.transformToValid(it, true) }
            ?.takeIf { SecretValidator.isOfProperLength(it) }
            ?.let { Secret.Yandex(it) }
            ?.let { secret -> map[kPin]?.let { pin -> secret.withPin(Pin(pin)) } ?: secret }
    }
    
    const val kPin = "pin"
    const val kIsPinSavedByUser = "is_pin_saved_by_user"
    const val kPinLength = "pin_length"
    /**
     * Null when the key is missing or its value is not an integer.
     */
    fun getPinLength(map: Map<String, String>): Int? =
        map[kPinLength]?.toIntOrNull()
    
    const val kIsTeam = "is_team"
    
    const val kAccountId = "account_id"
    fun getAccountId(map: Map<String, String>): Id? = map[kAccountId]?.let { Id(it) }
    
    
    // Parsing
    fun isValid(uri: Uri) = uri.scheme.equals(kOtpauth, ignoreCase = true)
    
    /**
     * Hosts other than TOTP, HOTP and YAOTP give no issuer.
     */
    fun getIssuer(uri: Uri): Issuer? {
        return when (AccountAdditionHostType.from(uri)) {
            AccountAdditionHostType.TOTP, AccountAdditionHostType.HOTP -> {
                parseIssuer(uri)
            }
            AccountAdditionHostType.YAOTP -> {
                Issuer.Yandex
            }
            else -> null
        }
    }
    
    /**
     * Unlike getIssuer, this never returns null; unknown hosts give an empty Login.
     */
    fun getLogin(uri: Uri): Login {
        return when (AccountAdditionHostType.from(uri)) {
            AccountAdditionHostType.TOTP, AccountAdditionHostType.HOTP -> {
                parseAccountNameFromPath(uri)
            }
            
            // For yaotp the whole path is the login, with no issuer split, because the issuer is
            // always Issuer.Yandex.
            AccountAdditionHostType.YAOTP -> Login(
                uri.path
                    .dropWhile { it == PathSeparator }
                    .decodeURLPart()
            )
            
            else -> Login("")
        }
    }
    
    fun getDisplayName(map: Map<String, String>): String? = map[kName]
    
    fun getOtpLength(uri: Uri): OtpLength? {
        // digits wins over length when both exist; a missing or non-integer value returns null
        // before the host is checked.
        val rawLength = uri.query[kDigits] ?: uri.query[kOtpLength] ?: return null
        val len = rawLength.toIntOrNull() ?: return null
        
        return when (AccountAdditionHostType.from(uri)) {
            AccountAdditionHostType.TOTP, AccountAdditionHostType.HOTP -> {
                val default = OtpLength.Default
                // A value equal to the default's value maps to that shared default object, and any
                // other value maps to Custom.
                if (len == default.value) default else OtpLength.Custom(len)
            }
            AccountAdditionHostType.YAOTP -> {
                val default = OtpLength.Yandex
                if (len == default.value) default else OtpLength.Custom(len)
            }
            else -> null
        }
    }
    
    
    /**
     * image wins over imageorig; the value is query-decoded and must parse with an absolute path,
     * otherwise the result is null.
     */
    fun getImage(map: Map<String, String>): Uri? =
        (map[kImage] ?: map[kImageOrig])
            ?.decodeURLQueryComponent()
            ?.let { Uri.from(it) }
    
    /**
     * toBoolean accepts only "true" ignoring case, so any other text or a missing key means false.
     */
    fun is2FaEnabled(map: Map<String, String>): Boolean = map[kIs2FaEnabled]?.toBoolean() ?: false
    
    /**
     * The value is read as whole seconds, and non-numeric text gives null.
     */
    fun getCreatedAt(map: Map<String, String>): Time? =
        map[kCreatedAt]?.toLongOrNull()?.toDuration(DurationUnit.SECONDS)?.let { Time(it) }
    
    fun isTeam(map: Map<String, String>): Boolean = map[kIsTeam]?.toBoolean() ?: false
    
    fun isPinSavedByUser(map: Map<String, String>): Boolean =
        map[kIsPinSavedByUser]?.toBoolean() ?: false
    
    /**
     * A missing value, or one that AccountCreationType.from maps to null, falls back to UNKNOWN.
     */
    fun getCreationType(map: Map<String, String>): AccountCreationType =
        map[kCreationType]?.let { AccountCreationType.from(it) } ?: AccountCreationType.UNKNOWN
}
