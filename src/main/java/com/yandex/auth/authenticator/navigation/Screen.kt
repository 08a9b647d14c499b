/*
 * Defines navigation destinations as Screens, each with a path, a mask and a route. Parameterless
 * screens are objects whose mask and route fall back to the path. Screens with arguments are
 * classes: their mask holds {name} placeholders named by their Args constants, and their route
 * fills those placeholders from constructor values. Each class has a setuppable instance built
 * from placeholder arguments. BackupFailedScreen passes its list through
 * ScreenTransitionDataHolder and puts only a generated key in its route.
 */
package com.yandex.auth.authenticator.navigation

import com.yandex.auth.authenticator.security.MasterPassword
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.UuidGenerator
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl
import com.yandex.auth.authenticator.models.Id as AccountId
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import io.ktor.http.encodeURLQueryComponent

/**
 * Placeholder password made of four 'A' characters via from(), used below to build
 * ConfirmMasterPasswordScreen's setuppable instance.
 */
internal val MasterPassword.Companion.dummy get() = from(List(4) { 'A' }.joinToString(""))

sealed interface Screen {

    // Base of every route for the screen; the objects override only this.
    val path: String
    // Navigation pattern; it defaults to path and is overridden with {placeholder} segments by
    // screens that take arguments.
    val mask: String get() = path
    // Concrete destination string; it defaults to mask, which equals path for the parameterless
    // objects.
    val route: String get() = mask

    /**
     * While building routes with queryParams, use ".encodeURLQueryComponent()" function.
     */
    object CheckMasterPasswordScreen : Screen {
        override val path: String = "/checkMasterPassword"
    }

    object SetMasterPasswordScreen : Screen {
        override val path: String = "/setMasterPassword"
    }

    object ProtectionTypeSelectionScreen : Screen {
        override val path: String = "/selectProtectionType"
    }

    object ManageAccountsScreen : Screen {
        override val path: String = "/manageAccounts"
    }

    object QrReaderAddAccount : Screen {
        override val path: String = "/qrReader/add"
    }

    object QrReaderLogin : Screen {
        override val path = "/qrReader/login"
    }

    object Onboarding : Screen {
        override val path: String = "/onboarding"
    }

    object Landing : Screen {
        override val path: String = "/"
    }

    object Id : Screen {
        override val path: String = "/id"
    }

    object Experiments : Screen {
        override val path: String = "/experiments"
    }

    object Settings : Screen {
        override val path: String = "/settings"
    }

    object About : Screen {
        override val path: String = "/about"
    }

    // The url goes into the route exactly as passed, so encoding it is left to the caller.
    class Browser(url: String) : Screen {
        /**
         * Private no-arg constructor with an empty url, called only to build setuppable.
         */
        private constructor() : this("")

        override val path: String = "/browser"

        object Args {
            const val URL = "url"
        }

        /**
         * For a url value X the route is /browser?url=X, while the mask stays /browser?url={url}.
         */
        override val mask: String = "$path?${Args.URL}={${Args.URL}}"

        override val route: String = "$path?${Args.URL}=$url"

        companion object {
            /**
             * The mask uses only path and Args, so this instance has the same mask as any Browser;
             * only its route carries the empty url.
             */
            val setuppable = Browser()
        }
    }

    object MigrationScreen : Screen {
        override val path: String = "/migration/start"
    }

    class PasswordCheck(fromSettings: Boolean) : Screen {
        private constructor() : this(true)

        override val path: String = "/checkPassword"

        object Args {
            const val FROM_SETTINGS = "fromSettings"
        }

        override val mask: String = "$path?${Args.FROM_SETTINGS}={${Args.FROM_SETTINGS}}"

        override val route: String = "$path?${Args.FROM_SETTINGS}=$fromSettings"

        companion object {
            val setuppable = PasswordCheck()
        }
    }

    class PasswordCreation(fromSettings: Boolean) : Screen {
        private constructor() : this(true)

        override val path: String = "/setPassword"

        object Args {
            const val FROM_SETTINGS = "fromSettings"
        }

        override val mask: String = "$path?${Args.FROM_SETTINGS}={${Args.FROM_SETTINGS}}"

        override val route: String = "$path?${Args.FROM_SETTINGS}=$fromSettings"

        companion object {
            val setuppable = PasswordCreation()
        }
    }

    class EnterPhoneNumber(
        creation: Boolean,
        fromSettings: Boolean
    ) : Screen {
        private constructor() : this(true, true)

        override val path: String = "/phoneNumber"

        object Args {
            const val CREATION = "creation"
            const val FROM_SETTINGS = "fromSettings"
        }

        override val mask: String =
            "$path?${Args.CREATION}={${Args.CREATION}}&${Args.FROM_SETTINGS}={${Args.FROM_SETTINGS}}"

        /**
         * For example, EnterPhoneNumber(false, true) gives
         * /phoneNumber?creation=false&fromSettings=true.
         */
        override val route: String = "$path?${Args.CREATION}=$creation&${Args.FROM_SETTINGS}=$fromSettings"

        companion object {
            val setuppable = EnterPhoneNumber()
        }
    }

    class CheckCode(
        phoneNumber: String,
        creation: Boolean,
        fromSettings: Boolean
    ) : Screen {
        private constructor() : this("", true, true)

        override val path: String = "/checkCode"

        object Args {
            const val PHONE = "phone"
            const val CREATION = "creation"
            const val FROM_SETTINGS = "fromSettings"
        }

        override val mask: String =
            "$path?${Args.PHONE}={${Args.PHONE}}&${Args.CREATION}={${Args.CREATION}}&${Args.FROM_SETTINGS}={${Args.FROM_SETTINGS}}"

        /**
         * encodeFull = true also percent-encodes reserved characters such as a leading plus, so
         * the number is not read back with a space in its place.
         */
        override val route: String =
            "$path?${Args.PHONE}=${phoneNumber.encodeURLQueryComponent(encodeFull = true)}" +
                "&${Args.CREATION}=$creation&${Args.FROM_SETTINGS}=$fromSettings"

        companion object {
            val setuppable = CheckCode()
        }
    }

    object ManualAddAccount : Screen {
        override val path: String = "/account/rfc/new"
    }

    class EditRfcOtpAccount(id: AccountId) : Screen {
        /**
         * AccountId.next() only supplies a value for the setuppable instance; the mask does not
         * depend on it.
         */
        private constructor() : this(AccountId.next())

        override val path: String = "/account/rfc"

        object Args {
            const val ID = "id"
        }

        /**
         * The id travels as a path segment rather than a query parameter: the route is
         * /account/rfc/ followed by the id's string form.
         */
        override val mask: String = "$path/{${Args.ID}}"

        override val route: String = "$path/$id"

        companion object {
            val setuppable = EditRfcOtpAccount()
        }
    }

    class QrAccountLogin(id: AccountId, pin: String) : Screen {
        private constructor() : this(AccountId.next(), "")

        override val path: String = "/qrReader/directLogin"

        object Args {
            const val ID = "id"
            const val PIN = "pin"
        }

        override val mask: String = "$path?${Args.ID}={${Args.ID}}&${Args.PIN}={${Args.PIN}}"

        override val route: String = "$path?${Args.ID}=$id&${Args.PIN}=$pin"

        companion object {
            val setuppable = QrAccountLogin()
        }
    }

    class MagicLogin(
        id: AccountId,
        trackId: TrackId,
        pin: String = "",
    ) : Screen {
        private constructor() : this(AccountId.next(), TrackId(""))

        override val path: String = "/magicLogin"

        object Args {
            const val ID = "id"
            const val TRACK_ID = "trackId"
            const val PIN = "pin"
        }

        override val mask: String =
            "$path/{${Args.ID}}?${Args.TRACK_ID}={${Args.TRACK_ID}}&${Args.PIN}={${Args.PIN}}"

        /**
         * Combines a path segment with a query, as in
         * /magicLogin/<id>?trackId=<encoded>&pin=<pin>; the track id uses the default encoding.
         */
        override val route: String =
            "$path/$id?${Args.TRACK_ID}=${trackId.value.encodeURLQueryComponent()}&${Args.PIN}=$pin"

        companion object {
            val setuppable = MagicLogin()
        }
    }

    object MigrationPrompt : Screen {
        override val path: String = "/migration/prompt"
    }

    class ConfirmMasterPasswordScreen(password: MasterPassword) : Screen {
        /**
         * The !! asserts that dummy produced a password, because the primary constructor needs a
         * non-null MasterPassword.
         */
        private constructor() : this(MasterPassword.dummy!!)

        override val path: String = "/confirmMasterPassword"

        object Args {
            const val PASSWORD = "password"
        }

        override val mask: String = "$path?${Args.PASSWORD}={${Args.PASSWORD}}"

        /**
         * The destination receives whatever the password's toString() returns, URL-encoded.
         */
        override val route: String =
            "$path?${Args.PASSWORD}=${password.toString().encodeURLQueryComponent()}"

        companion object {
            val setuppable = ConfirmMasterPasswordScreen()
        }
    }

    object AccountCreationPathSelection : Screen {
        override val path: String = "/accountCreationPathSelection"
    }

    class AccountSelection(
        trackId: TrackId?,
        login: Login?,
    ): Screen {
        /**
         * Public, unlike the other no-arg constructors here; with both values null, the route is
         * /selectAccount?trackId=&login=.
         */
        constructor() : this(null, null)

        override val path: String = "/selectAccount"

        object Args {
            const val TRACK_ID = "trackId"
            const val LOGIN = "machine_readable_login"
        }

        /**
         * The query key is the literal word login, while its placeholder is named by Args.LOGIN.
         * The route must use the same literal key for the pattern to match.
         */
        override val mask: String = "$path?${Args.TRACK_ID}={${Args.TRACK_ID}}&login={${Args.LOGIN}}"

        /**
         * A null trackId or login becomes an empty value; non-null values are encoded with the
         * default settings.
         */
        override val route: String = "${path}?${Args.TRACK_ID}=${trackId?.value?.encodeURLQueryComponent().orEmpty()}&login=${login?.value?.encodeURLQueryComponent().orEmpty()}"


        companion object {
            val setuppable = AccountSelection()
        }
    }

    class BackupPrompt(type: Type) : Screen {
        private constructor() : this(Type.APP_LAUNCH)

        override val path: String = "/backupPrompt"

        object Args {
            const val TYPE = "type"
        }

        override val mask: String = "$path?${Args.TYPE}={${Args.TYPE}}"

        /**
         * The enum name goes in verbatim, for example /backupPrompt?type=MIGRATION_COMPLETE.
         */
        override val route: String = "$path?${Args.TYPE}=${type.name}"

        companion object {
            val setuppable = BackupPrompt()
        }

        /**
         * The constant names are route values, so renaming one changes every route built from it.
         */
        enum class Type {
            APP_LAUNCH,
            MIGRATION_COMPLETE,
            ACCOUNT_ADDED
        }
    }

    class IdentityConfirmation(
        id: AccountId,
        isNew: Boolean,
        restricted: Boolean,
        fromPush: Boolean,
        notificationPictureData: NotificationPictureData?,
    ) : Screen {
        private constructor() : this(AccountId.next(), false, false, false, null)

        override val path: String = "/identityConfirm"

        object Args {
            const val ID = "id"
            const val NEW = "new"
            const val RESTRICTED = "restricted"
            const val FROM_PUSH = "from_push"
            const val NOTIFICATION_PICTURE_DATA = "notification_picture_data"
        }

        override val mask: String = "$path?" +
            "${Args.ID}={${Args.ID}}&" +
            "${Args.NEW}={${Args.NEW}}&" +
            "${Args.RESTRICTED}={${Args.RESTRICTED}}&" +
            "${Args.FROM_PUSH}={${Args.FROM_PUSH}}&" +
            "${Args.NOTIFICATION_PICTURE_DATA}={${Args.NOTIFICATION_PICTURE_DATA}}"

        /**
         * Values are interpolated through toString; a null notificationPictureData appears as the
         * text null.
         */
        override val route: String = "$path?" +
            "${Args.ID}=$id&" +
            "${Args.NEW}=$isNew&" +
            "${Args.RESTRICTED}=$restricted&" +
            "${Args.FROM_PUSH}=$fromPush&" +
            "${Args.NOTIFICATION_PICTURE_DATA}=$notificationPictureData"

        companion object {
            val setuppable = IdentityConfirmation()
        }
    }

    class PassportIdentityConfirmation(
        id: AccountId,
        fromPush: Boolean,
        notificationPictureData: NotificationPictureData?,
    ) : Screen {
        private constructor() : this(AccountId.next(), false, null)

        override val path: String = "/passportIdentityConfirm"

        object Args {
            const val UID = "uid"
            const val FROM_PUSH = "from_push"
            const val NOTIFICATION_PICTURE_DATA = "notification_picture_data"
        }

        override val mask: String = "$path?" +
            "${Args.UID}={${Args.UID}}&" +
            "${Args.FROM_PUSH}={${Args.FROM_PUSH}}&" +
            "${Args.NOTIFICATION_PICTURE_DATA}={${Args.NOTIFICATION_PICTURE_DATA}}"

        /**
         * The account id is placed under the uid key, giving
         * /passportIdentityConfirm?uid=<id>&from_push=...&notification_picture_data=....
         */
        override val route: String = "$path?" +
            "${Args.UID}=$id&" +
            "${Args.FROM_PUSH}=$fromPush&" +
            "${Args.NOTIFICATION_PICTURE_DATA}=$notificationPictureData"

        companion object {
            val setuppable = PassportIdentityConfirmation()
        }
    }

    class AddAccountByLinkScreen(
        link: Uri?,
    ) : Screen {
        private constructor() : this(null)

        override val path: String = "/addAccountByLink"

        object Args {
            const val LINK = "link"
        }

        override val mask: String = "$path?${Args.LINK}={${Args.LINK}}"
        /**
         * A null link gives an empty link= value. A non-null link's string is fully encoded, so
         * its own ?, & and = do not split the outer query.
         */
        override val route: String = "$path?${Args.LINK}=${link?.string?.encodeURLQueryComponent(encodeFull = true).orEmpty()}"

        companion object {
            val setuppable = AddAccountByLinkScreen()
        }
    }

    // The primary constructor is private, so a usable instance comes from create(), which stores
    // the data first.
    class BackupFailedScreen private constructor(
        key: String,
        fromSettings: Boolean,
    ) : Screen {
        private constructor() : this("", true)

        override val path: String = "/failedBackupRestore"

        companion object {
            val setuppable = BackupFailedScreen()

            fun create(
                data: List<BotchedAccountWithUrl>,
                fromSettings: Boolean,
            ): BackupFailedScreen {
                // A random key ties this route to the stored list; the list itself never enters
                // the route.
                val key = UuidGenerator.generate()
                // The entry stays in the holder until it is removed, either directly or through a
                // closeable from closeableForKey.
                ScreenTransitionDataHolder.set(key, data)
                return BackupFailedScreen(
                    key = key,
                    fromSettings = fromSettings,
                )
            }
        }

        object Args {
            const val KEY = "key"
            const val FROM_SETTINGS = "fromSettings"
        }

        /**
         * The key travels under the literal query name id with placeholder {key}, as in
         * /failedBackupRestore?fromSettings=false&id=<key>.
         */
        override val mask: String = "$path?${Args.FROM_SETTINGS}={${Args.FROM_SETTINGS}}&id={${Args.KEY}}"

        override val route: String = "$path?${Args.FROM_SETTINGS}=$fromSettings&id=$key"
    }
}
