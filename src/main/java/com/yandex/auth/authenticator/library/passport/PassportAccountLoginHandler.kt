/*
 * Runs Passport sign-in flows and turns each outcome into the caller's result type. Every login
 * overload builds PassportLoginProperties through a matching loginProperties builder, hands them
 * to the supplied PassportLoginImplementation, and waits for one PassportAuthorizationResult from
 * the returned flow. A sign-in maps to a copied PassportAccount, a URL to OpenLink, and cancel,
 * forbidden or failure results to exceptions. All three overloads share the shouldSkipOldValue
 * flag, so only the first call on an instance, whichever overload it is, reads the flow's first
 * value.
 */
package com.yandex.auth.authenticator.library.passport


import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.library.di.GeneralPassportFilter
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.PicturesSupportedPassportFilter
import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.properties.LoginProperties

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

/**
 * Filter and source are picked per IPassportAccountLoginHandler.Type from the two injected
 * filters; environment is used only to convert Uid values into Passport uids.
 */
@KeyScoped
class PassportAccountLoginHandler(
    private val environment: KPassportEnvironment,
    @GeneralPassportFilter private val generalPassportFilter: PassportFilter,
    @PicturesSupportedPassportFilter private val passportFilterForPictures: PassportFilter,
) : IPassportAccountLoginHandler {

    /**
     * Starts false and is flipped once by compareAndSet in whichever login call comes first, so
     * exactly one call gets drop(0) and every later call, even a concurrent one, gets drop(1).
     * Example: the first call drops 0 and returns the flow's first emission; the second call drops
     * 1, skipping that first emission and returning the next.
     */
    private val shouldSkipOldValue = AtomicBoolean(false)

    override suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        account: Account.Yandex,
        type: IPassportAccountLoginHandler.Type,
        isDark: Boolean
    ): IPassportAccountLoginHandler.Result? {
        // The first login takes the first emitted value; every later one drops the value left from before.
        val result = passportLoginImplementation.login(
            loginProperties(account, type, isDark)
        ).drop(0.takeIf { shouldSkipOldValue.compareAndSet(false, true) } ?: 1).first()
        // Cancelled is thrown as CancellationException, which coroutine code treats as
        // cancellation rather than a failure; Forbidden and FailedWithException become the
        // handler's own exception types, the latter keeping the original throwable.
        return when (result) {
            is PassportAuthorizationResult.LoggedIn ->
                IPassportAccountLoginHandler.Result.PassportAccount(result.passportAccount.getPassportAccount())

            PassportAuthorizationResult.Cancelled ->
                throw CancellationException()

            PassportAuthorizationResult.Forbidden -> throw IPassportAccountLoginHandler.PassportAccountLoginHandlerException.Forbidden
            is PassportAuthorizationResult.FailedWithException ->
                throw IPassportAccountLoginHandler.PassportAccountLoginHandlerException.Internal(result.throwable)

            is PassportAuthorizationResult.OpenUrl ->
                Uri.from(result.url)?.let { IPassportAccountLoginHandler.Result.OpenLink(it) }
        }
    }

    /**
     * Same flow handling as the account overload, but only a uid is preselected and no login hint
     * is set.
     */
    override suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        uid: Uid?,
        type: IPassportAccountLoginHandler.Type,
        isDark: Boolean
    ): IPassportAccountLoginHandler.Result? {
        val result = passportLoginImplementation.login(
            properties = loginProperties(uid, type, isDark),
        ).drop(0.takeIf { shouldSkipOldValue.compareAndSet(false, true) } ?: 1).first()
        // Returns null only when an OpenUrl result's url makes Uri.from return null; every other
        // branch yields a PassportAccount or throws.
        return when (result) {
            is PassportAuthorizationResult.LoggedIn ->
                IPassportAccountLoginHandler.Result.PassportAccount(result.passportAccount.getPassportAccount())

            PassportAuthorizationResult.Cancelled ->
                throw CancellationException()

            PassportAuthorizationResult.Forbidden -> throw IPassportAccountLoginHandler.PassportAccountLoginHandlerException.Forbidden
            is PassportAuthorizationResult.FailedWithException ->
                throw IPassportAccountLoginHandler.PassportAccountLoginHandlerException.Internal(result.throwable)

            is PassportAuthorizationResult.OpenUrl ->
                Uri.from(result.url)?.let { IPassportAccountLoginHandler.Result.OpenLink(it) }
        }
    }

    /**
     * Always runs as Type.SETTINGS with the caller's theme instead of an isDark flag, and sets no
     * selectedUid.
     */
    override suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        login: Login,
        theme: PassportTheme,
    ): IPassportAccountLoginHandler.Result? {
        val result = passportLoginImplementation.login(
            loginProperties(login, theme),
        ).drop(0.takeIf { shouldSkipOldValue.compareAndSet(false, true) } ?: 1).first()
        return when (result) {
            is PassportAuthorizationResult.LoggedIn ->
                IPassportAccountLoginHandler.Result.PassportAccount(result.passportAccount.getPassportAccount())

            PassportAuthorizationResult.Cancelled ->
                throw CancellationException()

            PassportAuthorizationResult.Forbidden -> throw IPassportAccountLoginHandler.PassportAccountLoginHandlerException.Forbidden
            is PassportAuthorizationResult.FailedWithException ->
                throw IPassportAccountLoginHandler.PassportAccountLoginHandlerException.Internal(result.throwable)

            is PassportAuthorizationResult.OpenUrl ->
                Uri.from(result.url)?.let { IPassportAccountLoginHandler.Result.OpenLink(it) }
        }
    }

    /**
     * Properties for a known account: uid, filter, source and theme come from
     * attachLoginProperties.
     */
    private fun loginProperties(account: Account.Yandex, type: IPassportAccountLoginHandler.Type, isDark: Boolean): PassportLoginProperties {
        val builder = LoginProperties.Builder()
        builder.apply {
            replaceWith(loginProperties = null)
            attachLoginProperties(
                uid = account.uid,
                type = type,
                isDark = isDark,
            )

            // The login is offered as a hint only when isValid() accepts it; an invalid login
            // leaves loginHint null.
            loginHint = account.login.takeIf { it.isValid() }?.toString()
        }
        return builder.build()
    }

    private fun loginProperties(uid: Uid?, type: IPassportAccountLoginHandler.Type, isDark: Boolean) : PassportLoginProperties {
        val builder = LoginProperties.Builder()
        builder.apply {
            replaceWith(loginProperties = null)
            attachLoginProperties(
                uid = uid,
                type = type,
                isDark = isDark,
            )
        }
        return builder.build()
    }

    /**
     * Unlike the other two builders, this one copies the theme as given and passes the login as a
     * hint without an isValid check.
     */
    private fun loginProperties(login: Login, theme: PassportTheme): PassportLoginProperties {
        val builder = LoginProperties.Builder()
        builder.apply {
            replaceWith(loginProperties = null)
            val type = IPassportAccountLoginHandler.Type.SETTINGS
            filter = getFilter(type)
            source = getSource(type)
            isAdditionOnlyRequired = true
            this.theme = theme
            loginHint = login.toString()
        }
        return builder.build()
    }

    /**
     * Shared by the account and uid builders; like the settings builder it always sets
     * isAdditionOnlyRequired to true, and it maps isDark to DARK or LIGHT.
     */
    private fun PassportLoginProperties.Builder.attachLoginProperties(
        uid: Uid?,
        type: IPassportAccountLoginHandler.Type,
        isDark: Boolean,
    ) {
        filter = getFilter(type)
        source = getSource(type)
        isAdditionOnlyRequired = true
        // Converts the app Uid into a Passport uid for the injected environment; a null uid leaves
        // selectedUid null.
        selectedUid = uid?.passportUid(environment)
        theme = if (isDark) {
            PassportTheme.DARK
        } else {
            PassportTheme.LIGHT
        }
    }

    /**
     * Only GENERAL uses the general filter; SETTINGS and PICTURES both get the pictures-supported
     * filter.
     */
    private fun getFilter(type: IPassportAccountLoginHandler.Type): PassportFilter {
        return when (type) {
            IPassportAccountLoginHandler.Type.GENERAL -> generalPassportFilter
            IPassportAccountLoginHandler.Type.SETTINGS ->
                passportFilterForPictures

            IPassportAccountLoginHandler.Type.PICTURES -> passportFilterForPictures
        }
    }

    /**
     * GENERAL and PICTURES report the same source string; only SETTINGS reports its own.
     */
    private fun getSource(type: IPassportAccountLoginHandler.Type): String {
        return when (type) {
            IPassportAccountLoginHandler.Type.GENERAL -> "yandexkey"
            IPassportAccountLoginHandler.Type.SETTINGS -> "settings_add_button"
            IPassportAccountLoginHandler.Type.PICTURES -> "yandexkey"
        }
    }

    /**
     * Copies the Passport account into the app's PassportAccount; it casts to PassportAccountImpl,
     * so any other PassportAccount implementation throws ClassCastException here, and
     * androidAccountName is taken from the wrapped Android account's name.
     */
    private fun com.yandex.passport.api.PassportAccount.getPassportAccount(): com.yandex.auth.authenticator.library.passport.PassportAccount {
        return (this as PassportAccountImpl).let {
            com.yandex.auth.authenticator.library.passport.PassportAccount(
                uid = it.uid,
                accountType = it.accountType,
                machineReadableLogin = it.machineReadableLogin,
                displayName = it.primaryDisplayName,
                avatarUrl = it.avatarUrl,
                nativeDefaultEmail = it.nativeDefaultEmail,
                firstName = it.firstName,
                lastName = it.lastName,
                androidAccountName = it.androidAccount.name,
                is2faEnabled = it.is2faEnabled,
                isRfc2faEnabled = it.isRfc2faEnabled,
                isSms2faEnabled = it.isSms2faEnabled,
                isPicturesLoginSupported = it.isPictureLoginSupported,
                isAuthorized = it.isAuthorized,
            )
        }
    }
}
