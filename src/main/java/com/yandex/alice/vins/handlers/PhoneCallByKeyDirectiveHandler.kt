/*
 * Handles a phone-call-by-contact-key directive. It checks that the payload has a contact lookup
 * key and a phone data row id, then, once contact-read permission is granted, resolves the key to
 * a contact id and reads that row's mimetype and data. A plain phone row is dialled through the
 * URI handler with a tel URI. A recognised messenger-call row asks for call permission before
 * going on. Any other outcome opens the contact card. If the key resolves to no contact, the
 * payload's fallback directives are parsed and performed instead.
 */
package com.yandex.alice.vins.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.yandex.contacts.provider.CursorColumns
import com.evraro.cookies.requestPermission
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.contacts.MessengerContact
import com.yandex.alice.contacts.PhoneNumber
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.yatagan.Lazy
import ru.yandex.common.clid.ClidChanger

class PhoneCallByKeyDirectiveHandler(
    private val context: Context,
    private val uriHandler: UriHandler,
    private val permissionManager: AlicePermissionManager,
    private val contactLookupHelper: ClidChanger,
    private val directiveParser: VinsDirectivesParser,
    private val directivePerformer: Lazy<VinsDirectivePerformer>,
    private val logger: AliceDialogLogger
) : VinsDirectiveHandler(VinsDirectiveKind.PHONE_CALL_BY_KEY) {
    override fun handle(directive: VinsDirective) {
        val payload = directive.mPayload
        if (payload == null) {
            logger.logDirectiveError(directiveKind, "Payload should be present")
            return
        }

        // optString gives an empty string for a missing key, and optLong gives 0 for a missing or
        // non-numeric value, so 0 is treated as an absent phone id.
        val lookupKey = payload.optString("lookup_key")
        val phoneId = payload.optLong("phone_id")
        if (lookupKey.isEmpty() || phoneId == 0L) {
            logger.logDirectiveError(directiveKind, "Both lookup_key and phone_id should be present")
            return
        }
        // All lookup work runs only in the granted callback; the denied callback is empty, so a
        // refusal ends the directive silently without logging.
        permissionManager.requestPermission(
            REQUEST_CODE,
            Permission.READ_CONTACTS,
            {
                // The same lookup URI is reused later as the data of the ACTION_VIEW fallback
                // intent.
                val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
                // A null cursor, an empty cursor and a thrown exception all collapse to null here
                // and so take the contact-not-found branch; use closes the cursor either way.
                val contactId: Long? = try {
                    contactLookupHelper.mAppContext.contentResolver
                        .query(contactUri, arrayOf("_id"), null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) CursorColumns.getLong(cursor, "_id") else null
                        }
                } catch (e: Exception) {
                    null
                }
                if (contactId == null) {
                    // With no on_contact_not_found array in the payload, nothing further happens
                    // for a missing contact.
                    val onContactNotFound = payload.optJSONArray("on_contact_not_found")
                    if (onContactNotFound != null) {
                        // The parser takes a string, so the JSON array is serialised back to text
                        // before parsing.
                        val directives = directiveParser.parse(onContactNotFound.toString())
                        directivePerformer.get().handleDirectives(directives)
                    }
                } else {
                    // Mimetype and data of the chosen phone entry of the contact
                    val contact: Pair<String, String?>? = try {
                        // Filtering by both contact_id and the row _id means a phone_id that
                        // belongs to a different contact yields no row and so null.
                        contactLookupHelper.mAppContext.contentResolver
                            .query(
                                ContactsContract.Data.CONTENT_URI,
                                arrayOf("mimetype", "data1"),
                                "contact_id = ? AND _id = ?",
                                arrayOf(contactId.toString(), phoneId.toString()),
                                null
                            )
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    Pair(
                                        CursorColumns.getString(cursor, "mimetype"),
                                        CursorColumns.getNullableString(cursor, "data1")
                                    )
                                } else {
                                    null
                                }
                            }
                    } catch (e: Exception) {
                        null
                    }
                    // For example, a phone_v2 row with data1 set becomes a PhoneNumber, while a
                    // phone_v2 row whose data1 is null gives null and falls through to opening the
                    // contact card. The three messenger mimetypes keep the row id and mimetype
                    // rather than the number.
                    val buttonMessenger = if (contact != null) {
                        when (contact.first) {
                            "vnd.android.cursor.item/phone_v2" -> contact.second?.let { PhoneNumber(it) }
                            "vnd.android.cursor.item/vnd.com.whatsapp.voip.call",
                            "vnd.android.cursor.item/vnd.org.telegram.messenger.android.call",
                            "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call" ->
                                MessengerContact(phoneId, contact.first)
                            else -> null
                        }
                    } else {
                        null
                    }

                    if (buttonMessenger == null) {
                        // Fallback for an unknown mimetype or a missing row is to show the contact
                        // itself. FLAG_ACTIVITY_NEW_TASK is required when starting an activity
                        // from a non-Activity context.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = contactUri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app can show the contact
                        }
                    } else {
                        if (buttonMessenger is PhoneNumber) {
                            // The number from data1 is appended to the tel prefix as is, without
                            // encoding.
                            uriHandler.handleUri(Uri.parse("tel://" + buttonMessenger.phone), null)
                        } else if (buttonMessenger is MessengerContact) {
                            // A messenger call needs a second, nested permission request for
                            // CALL_PHONE, which can happen only after READ_CONTACTS has already
                            // been granted; refusal again does nothing.
                            permissionManager.requestPermission(
                                REQUEST_CODE,
                                Permission.CALL_PHONE,
                                { makeCall(buttonMessenger) },
                                { })
                        }
                    }
                }
            },
            { })
    }

    private fun makeCall(buttonMessenger: MessengerContact?) {
    }

    companion object {
        /**
         * Both permission requests in this handler use this one request code.
         */
        private const val REQUEST_CODE = 44552
    }
}
