/*
 * Describes each remote call as a subclass of a sealed hierarchy. A subclass takes typed values or
 * an incoming Bundle and wraps each input as a HandlerArgument. It exposes those wrappers in a
 * fixed order through arguments and names the handler that decodes its reply. parseResult turns a
 * reply Bundle into a Result and fails when the Bundle carries a Throwable under "exception". The
 * companion object keeps factory functions that build Method instances, some of which first parse
 * a typed value from a Bundle.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.data.network.GetTrackFromMagicRequest
import com.yandex.passport.internal.credentials.CredentialProvider
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.util.TokenUtil

/**
 * Each subclass passes its own fixed MethodRef to this constructor and overrides arguments and
 * resultHandler.
 */
sealed class Method(val ref: MethodRef) {
    /**
     * Methods with no inputs keep this empty default. Each subclass replaces it with a listOf of
     * its own argument fields.
     */
    open val arguments: List<HandlerArgument> = emptyList()

    /**
     * parseResult calls this to decode a reply that carries no exception.
     */
    abstract val resultHandler: ArgumentHandler

    /**
     * Unlike most subclasses here, this one receives already-typed values instead of reading them
     * from a Bundle.
     */
    class AuthByQrLink(
        environment: PassportEnvironmentImpl,
        track: String,
        state: GetTrackFromMagicRequest.State
    ) : Method(MethodRef.AuthByQrLink) {
        val environmentArgument = CodeArgument(environment)

        val trackIdArgument = TokenArgument(track, 7)

        val trackFromMagicStateArgument = TokenArgument(UriHandler.GetTrackFromMagicResponse_State, state)

        override val arguments: List<HandlerArgument> = listOf(environmentArgument, trackIdArgument, trackFromMagicStateArgument)

        override val resultHandler = UriHandler.MasterToken

    }

    /**
     * Throws IllegalStateException through error() when "track_id" is missing. It throws
     * ClassCastException when the stored parcelable is not a TrackId.
     */
    class AuthorizeByTrackId(arguments: Bundle) : Method(MethodRef.AuthorizeByTrackId) {
        val trackIdArgument = TokenArgument(
            arguments.run {
                // The class loader has to be set before getParcelable so the Bundle can find
                // app-defined Parcelable classes while unmarshalling. Without it, reading a custom
                // parcelable can fail.
                classLoader = TokenUtil::class.java.classLoader
                getParcelable<Parcelable>("track_id") ?: error("can't get required parcelable track_id")
            } as TrackId
        )

        override val arguments: List<HandlerArgument> = listOf(trackIdArgument)

        override val resultHandler = UriHandler.MasterToken
    }

    class AuthorizeByUserCredentials(credentials: UserCredentials) : Method(MethodRef.AuthorizeByUserCredentials) {
        val userCredentialsArgument = TokenArgument(UriHandler.UserCredentials, credentials)

        override val arguments: List<HandlerArgument> = listOf(userCredentialsArgument)

        override val resultHandler = UriHandler.MasterToken

    }

    /**
     * The code and the credential provider both come from the same Bundle. A missing
     * "client-credential-provider" throws, just as a missing track id does above.
     */
    class AuthorizeByCode(arguments: Bundle) : Method(MethodRef.AuthorizeByCode) {
        val codeArgument = CodeArgument(UriHandler.Code, UriHandler.Code.parse(arguments))

        val credentialProviderArgument = CodeArgument(
            arguments.run {
                // Set for the same reason as in AuthorizeByTrackId, before the parcelable is read.
                classLoader = TokenUtil::class.java.classLoader
                getParcelable<Parcelable>("client-credential-provider")
                    ?: error("can't get required parcelable client-credential-provider")
            } as CredentialProvider
        )

        override val arguments: List<HandlerArgument> = listOf(codeArgument, credentialProviderArgument)

        override val resultHandler = UriHandler.MasterToken
    }

    /**
     * The environment and the device code are parsed from the Bundle by their handlers rather than
     * read by key here.
     */
    class AuthorizeByDeviceCode(arguments: Bundle) : Method(MethodRef.AuthorizeByDeviceCode) {
        val environmentArgument = CodeArgument(UriHandler.ENVIRONMENT.parse(arguments))

        val deviceCodeStringArgument = CodeArgument(HostHandler.DEVICE_CODE, HostHandler.DEVICE_CODE.parse(arguments))

        override val arguments: List<HandlerArgument> = listOf(
            environmentArgument,
            deviceCodeStringArgument
        )

        override val resultHandler = UriHandler.MasterToken
    }

    class AuthorizeByRawJson(arguments: Bundle) : Method(MethodRef.AuthorizeByRawJson) {
        val environmentArgument = CodeArgument(UriHandler.ENVIRONMENT.parse(arguments))

        val rawJsonArgument = TokenArgument(HostHandler.RawJson, HostHandler.RawJson.parse(arguments))

        override val arguments: List<HandlerArgument> = listOf(environmentArgument, rawJsonArgument)

        override val resultHandler = UriHandler.MasterToken
    }

    /**
     * Takes three inputs, with the alias types read as a list through parseList.
     */
    class AddAccount(arguments: Bundle) : Method(MethodRef.AddAccount) {
        val environmentArgument = CodeArgument(UriHandler.ENVIRONMENT.parse(arguments))

        val masterTokenArgument = CodeArgument(
            HostHandler.MASTER_TOKEN,
            HostHandler.MASTER_TOKEN.parse(arguments)
        )

        val allowedAliasTypesArgument = CodeArgument(
            UidListHandler.ALIAS_TYPES,
            UidListHandler.ALIAS_TYPES.parseList(arguments)
        )

        override val arguments: List<HandlerArgument> = listOf(
            environmentArgument,
            masterTokenArgument,
            allowedAliasTypesArgument
        )

        override val resultHandler = UriHandler.MasterToken
    }

    /**
     * Builds the uid from two primitive keys. Bundle.getInt and getLong return 0 for absent keys,
     * so missing keys do not throw here and yield a uid made from zero values.
     */
    class AcceptDeviceAuthorization(arguments: Bundle) : Method(MethodRef.AcceptDeviceAuthorization) {
        val uidArgument = PassportUidArgument(
            PassportUidImpl(
                PassportEnvironmentImpl.from(arguments.getInt("environment")),
                arguments.getLong("passport-uid")
            )
        )

        val userCodeArgument = TokenArgument(HostHandler.USER_CODE, HostHandler.USER_CODE.parse(arguments))

        /**
         * The explicit null default means a Bundle without "client_id" produces an argument
         * holding null.
         */
        val clientIdArgument = CodeArgument(ClientIdHandler.INSTANCE, arguments.getString("client_id", null))

        override val arguments: List<HandlerArgument> = listOf(uidArgument, userCodeArgument, clientIdArgument)

        override val resultHandler = IntHandler.DeviceAuthorizationResult
    }

    /**
     * Builds the uid the same way as AcceptDeviceAuthorization, so the same zero defaults apply.
     */
    class AcceptAuthInTrack(arguments: Bundle) : Method(MethodRef.AcceptAuthInTrack) {
        val uidArgument = PassportUidArgument(
            PassportUidImpl(
                PassportEnvironmentImpl.from(arguments.getInt("environment")),
                arguments.getLong("passport-uid")
            )
        )

        val urlArgument = UrlArgument(UriHandler.Url, UriHandler.Url.parse(arguments))

        override val arguments: List<HandlerArgument> = listOf(uidArgument, urlArgument)

        override val resultHandler = IsClientBoundHandler.AuthInTrackResult
    }

    class AuthorizeByCookie(cookie: Cookie) : Method(MethodRef.AuthorizeByCookie) {
        val cookieArgument = CodeArgument(cookie)

        override val arguments: List<HandlerArgument> = listOf(cookieArgument)

        override val resultHandler = UriHandler.MasterToken

    }

    /**
     * For example, a Bundle holding an IOException under "exception" gives Result.failure of that
     * IOException. A Bundle without that key gives Result.success of whatever resultHandler.parse
     * returns. A non-Throwable value under the key becomes null through as? and is treated as
     * success.
     */
    fun parseResult(result: Bundle): Result<Any?> {
        // Set before getSerializable so exception classes and app-defined result types in the
        // Bundle can be resolved.
        result.classLoader = TokenUtil::class.java.classLoader

        val exception = result.getSerializable("exception") as? Throwable
        if (exception != null) {
            return Result.failure(exception)
        }
        return Result.success(resultHandler.parse(result))
    }

    /**
     * Constructor references reuse a subclass constructor directly. The lambdas parse a typed
     * value from the Bundle first because their target constructors do not take a Bundle.
     */
    companion object {
        val StashValueBatchFactory = ::StashValueBatch

        val DropTokenFactory: (arguments: Bundle) -> DropToken = {
            DropToken(UriHandler.ClientToken.parse(it))
        }

        val StashValueFactory = ::StashValue

        val DropAllTokensByUidFactory = ::DropAllTokensByUid

        val AuthorizeByCodeFactory = ::AuthorizeByCode

        /**
         * AuthorizeByCookie needs a Cookie, so this lambda parses it with UriHandler.Cookie before
         * constructing.
         */
        val AuthorizeByCookieFactory: (arguments: Bundle) -> AuthorizeByCookie = { arguments ->
            AuthorizeByCookie(UriHandler.Cookie.parse(arguments))
        }

        val EchoFactory = ::Echo

        val GetAuthorizationUrlFactory: (arguments: Bundle) -> GetAuthorizationUrl = {
            GetAuthorizationUrl(UriHandler.AuthorizationProperties.parse(it))
        }

        val GetCodeByCookieFactory = ::GetCodeByCookie
    }
}
