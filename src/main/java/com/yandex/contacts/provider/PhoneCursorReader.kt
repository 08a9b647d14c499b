package com.yandex.contacts.provider

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.yandex.contacts.data.Phone

/**
 * Reads the phone rows of the contacts provider: plain phone numbers and the WhatsApp, Telegram and
 * Viber call rows.
 */
class PhoneCursorReader : CursorReader<Phone> {

    override val contentUri: Uri = ContactsContract.Data.CONTENT_URI

    override val mimeTypes: Array<String> = arrayOf(
        "vnd.android.cursor.item/phone_v2",
        "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call",
        "vnd.android.cursor.item/vnd.org.telegram.messenger.android.call",
        "vnd.android.cursor.item/vnd.com.whatsapp.voip.call",
    )

    // read looks up each of these columns by name.
    override val columns: Array<String> = arrayOf(
        "mimetype", "_id", "contact_id", "data1",
        "data2", "data3", "lookup", "account_type",
    )

    /**
     * getColumnIndex returns -1 for a missing column, which lint flags; "data2" is listed in
     * columns.
     */
    @SuppressLint("Range")
    override fun read(cursor: Cursor): Phone {
        // The MIME type picks the column that holds the number: WhatsApp and Telegram rows keep it
        // in "data3", Viber and plain phone rows in "data1". Any type outside the four in
        // mimeTypes throws IllegalArgumentException instead of returning a partial Phone. A
        // null account_type becomes "unknown_type".
        when (val mime = CursorColumns.getString(cursor, "mimetype")) {
            "vnd.android.cursor.item/vnd.com.whatsapp.voip.call" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    "whatsapp",
                    CursorColumns.getString(cursor, "data3"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            "vnd.android.cursor.item/vnd.org.telegram.messenger.android.call" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    "telegram",
                    CursorColumns.getString(cursor, "data3"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    "viber",
                    CursorColumns.getString(cursor, "data1"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            "vnd.android.cursor.item/phone_v2" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    PhoneTypes.MAPPING.get(cursor.getInt(cursor.getColumnIndex("data2")), "unknown") as String,
                    CursorColumns.getString(cursor, "data1"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            else -> throw IllegalArgumentException("Unknown MIME-type: $mime")
        }
    }
}
