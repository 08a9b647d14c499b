/*
 * Runs one of many unrelated conversions selected by an integer fixed at construction, all behind
 * a single Function1 whose argument is cast to whatever the chosen branch expects. The branches
 * fall into groups: SQLite reads and deletes over account, contacts and phones tables; small
 * property selectors for feed, authorization and connectivity objects; reducers that turn
 * connectivity intents and state into actions, screen visibility and a status; and mappers from
 * contact-provider cursor rows. A wrong argument type fails with ClassCastException at the cast.
 * An id outside 0–28 configures a JsonBuilder.
 */
package com.yandex.io.all

import android.database.Cursor
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.credentials.CredentialManagerImpl
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.SQLiteConnection
import com.yandex.contacts.data.Account
import com.yandex.contacts.data.Contact
import com.yandex.contacts.data.Phone
import com.yandex.feedsdk.actions.ActionDescriptor
import com.yandex.feedsdk.internal.analytics.realtimesignal.RealtimeSignalEvent
import com.yandex.iot.acquisition.div.paywall.js.presentation.DivPaywallViewModel
import com.yandex.iot.authorization.state.Authorization
import com.yandex.iot.authorization.state.AuthorizationState
import com.yandex.iot.connectivity.domain.CaptivePortalIntent
import com.yandex.iot.connectivity.domain.NetworkConnectivityIntent
import com.yandex.iot.connectivity.presentation.ConnectivityStatus
import com.yandex.iot.connectivity.presentation.NetworkMissingState
import com.yandex.iot.connectivity.state.CaptivePortalState
import com.yandex.iot.connectivity.state.ConnectivityAction
import com.yandex.iot.connectivity.state.ConnectivityState
import com.yandex.iot.general.domain.js.dto.PhoneNumberModel
import com.yandex.iot.interfaces.div.paywall.DivPaywallLaunchParams
import com.yandex.iot.quasar.domain.ap.StationWifiConnectionIntent
import flex.command.Command
import kotlinx.serialization.json.JsonBuilder
import yads.`mx$$ExternalSyntheticLambda0`
import com.yandex.iot.connectivity.state.`ConnectivityAction$NetworkReload`
import com.yandex.iot.connectivity.state.`ConnectivityAction$CaptivePortalStateChange`

// Several merged lambda bodies; the class id selects which one invoke runs.
public class AllLauncherExternalConfigExternalSyntheticLambda0(
    @JvmField public val `$r8$classId`: Int
) : Function1<Any?, Any?> {

    internal constructor(impl: CredentialManagerImpl, classId: Int) : this(classId)

    /**
     * Each branch casts o for itself, so one instance accepts only the single argument type its id
     * expects; branches that only run a statement return Unit.
     */
    override fun invoke(o: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> o as String
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
            1 -> (o as Int) / 2
            2 -> {
                // LIMIT 1 means at most one row is read, and an empty table makes step() return
                // false so the branch yields null.
                val statement = (o as SQLiteConnection).prepare("SELECT * FROM account LIMIT 1")
                try {
                    // Column positions are resolved by name once, before any row is stepped.
                    val environmentColumn = Command.getColumnIndexOrThrow(statement, "environment")
                    val uidColumn = Command.getColumnIndexOrThrow(statement, "uid")
                    val displayNameColumn = Command.getColumnIndexOrThrow(statement, "display_name")
                    // The stored environment is read as a long and narrowed with toInt(), and
                    // display_name is read without a null check.
                    if (statement.step()) Account(statement.getLong(environmentColumn).toInt(), statement.getText(displayNameColumn), statement.getLong(uidColumn)) else null
                } finally {
                    // Closing in finally releases the prepared statement even when a column lookup
                    // or read throws.
                    statement.close()
                }
            }
            3 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM account")
                try {
                    // A single step() runs the DELETE, which removes every row because there is no
                    // WHERE clause.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            4 -> {
                // All rows are collected eagerly; an empty table gives an empty list, not null.
                val statement = (o as SQLiteConnection).prepare("SELECT * FROM contacts")
                try {
                    val idColumn = Command.getColumnIndexOrThrow(statement, "id")
                    val contactIdColumn = Command.getColumnIndexOrThrow(statement, "contact_id")
                    val accountTypeColumn = Command.getColumnIndexOrThrow(statement, "account_type")
                    val accountNameColumn = Command.getColumnIndexOrThrow(statement, "account_name")
                    val displayNameColumn = Command.getColumnIndexOrThrow(statement, "display_name")
                    val firstNameColumn = Command.getColumnIndexOrThrow(statement, "first_name")
                    val middleNameColumn = Command.getColumnIndexOrThrow(statement, "middle_name")
                    val secondNameColumn = Command.getColumnIndexOrThrow(statement, "second_name")
                    val timesContactedColumn = Command.getColumnIndexOrThrow(statement, "times_contacted")
                    val lastTimeContactedColumn = Command.getColumnIndexOrThrow(statement, "last_time_contacted")
                    val lookupKeyColumn = Command.getColumnIndexOrThrow(statement, "lookup_key")
                    val list = ArrayList<Contact>()
                    while (statement.step()) {
                        // Only the three name parts are checked with isNull and may be null;
                        // times_contacted is narrowed to Int and passed first, matching the
                        // Contact constructor's argument order.
                        list.add(Contact(statement.getLong(timesContactedColumn).toInt(), statement.getLong(idColumn), statement.getLong(contactIdColumn), statement.getLong(lastTimeContactedColumn), statement.getText(accountTypeColumn), statement.getText(accountNameColumn), statement.getText(displayNameColumn), if (statement.isNull(firstNameColumn)) null else statement.getText(firstNameColumn), if (statement.isNull(middleNameColumn)) null else statement.getText(middleNameColumn), if (statement.isNull(secondNameColumn)) null else statement.getText(secondNameColumn), statement.getText(lookupKeyColumn)))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM contacts")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            6 -> {
                val statement = (o as SQLiteConnection).prepare("DELETE FROM phones")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            7 -> {
                val statement = (o as SQLiteConnection).prepare("SELECT * FROM phones")
                try {
                    val idColumn = Command.getColumnIndexOrThrow(statement, "id")
                    val contactIdColumn = Command.getColumnIndexOrThrow(statement, "contact_id")
                    val phoneTypeColumn = Command.getColumnIndexOrThrow(statement, "phone_type")
                    val phoneNumberColumn = Command.getColumnIndexOrThrow(statement, "phone_number")
                    val lookupKeyColumn = Command.getColumnIndexOrThrow(statement, "lookup_key")
                    val accountTypeColumn = Command.getColumnIndexOrThrow(statement, "account_type")
                    val list = ArrayList<Phone>()
                    while (statement.step()) {
                        // Every phone column is read directly with no null handling.
                        list.add(Phone(statement.getLong(idColumn), statement.getLong(contactIdColumn), statement.getText(phoneTypeColumn), statement.getText(phoneNumberColumn), statement.getText(lookupKeyColumn), statement.getText(accountTypeColumn)))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            // The entering content fades in while the leaving content fades out at the same time.
            8 -> fadeIn() togetherWith fadeOut()
            9 -> (o as ActionDescriptor<*>).type
            10 -> (o as ActionDescriptor<*>).clazz
            // The argument is ignored and the result is always null.
            11 -> null
            12 -> (o as RealtimeSignalEvent).eventName
            // Two-digit hexadecimal form of the byte.
            13 -> (o as UByte).toString(16).padStart(2, '0')
            14 -> {
                val extras = o as CreationExtras
                // The launch parameters are read from the extras but not used by the code that
                // follows.
                val launchParams = extras[DivPaywallViewModel.LAUNCH_PARAMS_KEY] as DivPaywallLaunchParams?
                if (extras[DivPaywallViewModel.RESULT_HOLDER_KEY] == null) {
                    if (extras[DivPaywallViewModel.DELEGATE_KEY] == null) {
                        return DivPaywallViewModel()
                    }
                    `mx$$ExternalSyntheticLambda0`.`m$1`()
                } else {
                    `mx$$ExternalSyntheticLambda0`.`m$1`()
                }
                null
            }
            // Any authorization other than Authorized gives null, as does an Authorized value
            // whose account is null.
            15 -> ((o as AuthorizationState).authorization as? Authorization.Authorized)?.account
            16 -> (o as AuthorizationState).authorization
            17 -> o as ConnectivityState
            // A Boolean needs no else branch, so each availability value picks its own
            // NetworkReload instance.
            18 -> when ((o as NetworkConnectivityIntent).isAvailable) {
                true -> `ConnectivityAction$NetworkReload`.`INSTANCE$3`
                false -> `ConnectivityAction$NetworkReload`.`INSTANCE$4`
            }
            // Only the first two ordinals are mapped; any later constant throws
            // NoWhenBranchMatchedException.
            19 -> when ((o as StationWifiConnectionIntent).ordinal) {
                0 -> `ConnectivityAction$NetworkReload`.`INSTANCE$1`
                1 -> `ConnectivityAction$NetworkReload`.`INSTANCE$2`
                else -> throw NoWhenBranchMatchedException()
            }
            20 -> {
                val state = o as ConnectivityState
                // Priority order: station Wi-Fi always hides the screen, then an
                // isNetworkConnected of 3 always shows it, and only then does the captive portal
                // ordinal decide. For example, stationWifi false, isNetworkConnected 2 and ordinal
                // 2 give HIDE_NETWORK_MISSING_SCREEN.
                if (state.stationWifi) {
                    NetworkMissingState.HIDE_NETWORK_MISSING_SCREEN
                } else if (state.isNetworkConnected == 3) {
                    NetworkMissingState.SHOW_NETWORK_MISSING_SCREEN
                } else {
                    when (state.captivePortalState.ordinal) {
                        0, 1 -> NetworkMissingState.SHOW_NETWORK_MISSING_SCREEN
                        2, 3 -> NetworkMissingState.HIDE_NETWORK_MISSING_SCREEN
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            21 -> (o as ConnectivityState).reloadShot
            // The intent's captive portal state is wrapped unchanged into a state-change action.
            22 -> `ConnectivityAction$CaptivePortalStateChange`((o as CaptivePortalIntent).captivePortalState)
            23 -> `ConnectivityAction$NetworkReload`.INSTANCE
            24 -> {
                val state = o as ConnectivityState
                val isNetworkConnected = state.isNetworkConnected
                // Checks run in a fixed order: station Wi-Fi, then the value 3, then the named
                // CAPTIVE_PORTAL and NO_INTERNET states. After these, an isNetworkConnected of 2
                // maps ordinals 0–1 to UNKNOWN and 2–3 to CONNECTED. For example,
                // isNetworkConnected 2 with ordinal 3 gives CONNECTED, while any value other than
                // 2 or 3 gives UNKNOWN.
                if (state.stationWifi) {
                    ConnectivityStatus.STATION_WIFI
                } else if (isNetworkConnected == 3) {
                    ConnectivityStatus.NO_NETWORK
                } else {
                    val captivePortalState = state.captivePortalState
                    if (captivePortalState == CaptivePortalState.CAPTIVE_PORTAL) {
                        ConnectivityStatus.CAPTIVE_PORTAL
                    } else if (captivePortalState == CaptivePortalState.NO_INTERNET) {
                        ConnectivityStatus.NO_INTERNET
                    } else if (isNetworkConnected == 2) {
                        when (captivePortalState.ordinal) {
                            0, 1 -> ConnectivityStatus.UNKNOWN
                            2, 3 -> ConnectivityStatus.CONNECTED
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        ConnectivityStatus.UNKNOWN
                    }
                }
            }
            // Name of a network capability constant.
            25 -> when (o as Int) {
                // Numbers missing from the table, such as 22, 24, 30 or anything above 35, fall to
                // the else branch and get an empty string.
                0 -> "MMS"
                1 -> "SUPL"
                2 -> "DUN"
                3 -> "FOTA"
                4 -> "IMS"
                5 -> "CBS"
                6 -> "WIFI_P2P"
                7 -> "IA"
                8 -> "RCS"
                9 -> "XCAP"
                10 -> "EIMS"
                11 -> "NOT_METERED"
                12 -> "INTERNET"
                13 -> "NOT_RESTRICTED"
                14 -> "TRUSTED"
                15 -> "NOT_VPN"
                16 -> "VALIDATED"
                17 -> "CAPTIVE_PORTAL"
                18 -> "NOT_ROAMING"
                19 -> "FOREGROUND"
                20 -> "NOT_CONGESTED"
                21 -> "NOT_SUSPENDED"
                23 -> "MCX"
                25 -> "TEMPORARILY_NOT_METERED"
                29 -> "ENTERPRISE"
                32 -> "HEAD_UNIT"
                33 -> "MMTEL"
                34 -> "PRIORITIZE_LATENCY"
                35 -> "PRIORITIZE_BANDWIDTH"
                else -> ""
            }
            26 -> {
                val cursor = o as Cursor
                // The contact id is returned beside the map, so organization fields stay tied to
                // their contact. None of the getString results are defaulted, so map values may be
                // null.
                val contactId = cursor.getString(cursor.getColumnIndexOrThrow("contact_id"))
                Pair(contactId, mapOf(Pair("organizationName", cursor.getString(cursor.getColumnIndexOrThrow("data1"))), Pair("departmentName", cursor.getString(cursor.getColumnIndexOrThrow("data5"))), Pair("jobTitle", cursor.getString(cursor.getColumnIndexOrThrow("data4")))))
            }
            27 -> {
                val cursor = o as Cursor
                // Columns are read in the order data2, data5, data3, not by index order.
                Triple(cursor.getString(cursor.getColumnIndexOrThrow("data2")), cursor.getString(cursor.getColumnIndexOrThrow("data5")), cursor.getString(cursor.getColumnIndexOrThrow("data3")))
            }
            28 -> {
                val cursor = o as Cursor
                // A null contact_id or data1 becomes an empty string, while the data2 type is
                // passed through as it is and may stay null.
                val contactId = cursor.getString(cursor.getColumnIndexOrThrow("contact_id")) ?: ""
                val type = cursor.getString(cursor.getColumnIndexOrThrow("data2"))
                val phone = cursor.getString(cursor.getColumnIndexOrThrow("data1")) ?: ""
                // The model is filled through setters after construction rather than through
                // constructor arguments.
                val phoneNumberModel = PhoneNumberModel()
                phoneNumberModel.id = contactId
                phoneNumberModel.type = type
                phoneNumberModel.phone = phone
                phoneNumberModel
            }
            else -> {
                val builder = o as JsonBuilder
                // Together these options make the parser skip unknown keys, accept maps with
                // non-primitive keys and accept relaxed JSON syntax such as unquoted strings.
                builder.ignoreUnknownKeys = true
                builder.allowStructuredMapKeys = true
                builder.isLenient = true
                Unit
            }
        }
    }
}
