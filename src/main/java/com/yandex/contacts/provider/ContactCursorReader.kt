/*
 * Maps one row of the Android contacts Data table into a Contact. The reader supplies the pieces
 * of its query through the CursorReader properties: the Data content URI, a filter requiring a
 * non-null display name, the structured-name MIME type, and the projected columns. read then turns
 * a cursor row into a Contact, looking up each column by name through CursorColumns. Missing
 * account fields become placeholder strings, a null last-contact time becomes 0, and a row without
 * a display name yields null.
 */
package com.yandex.contacts.provider

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.yandex.contacts.data.Contact

/**
 * Message passed to mandatoryFeature when read meets a row whose display name is null.
 */
private const val MANDATORY_DISPLAY_NAME_FEATURE = "Display name should be nonnull"

internal class ContactCursorReader : CursorReader<Contact?> {

    companion object {
        /**
         * Projection for the query; read looks every column up by name, so any column read there
         * must stay in this list, and the order here does not matter to read.
         */
        private val COLUMNS =
            arrayOf(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data._ID,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA5,
                ContactsContract.Data.DATA3,
                ContactsContract.Data.TIMES_CONTACTED,
                ContactsContract.Data.LAST_TIME_CONTACTED,
                ContactsContract.Data.LOOKUP_KEY,
            )

        /**
         * Single-entry MIME type list, so only structured-name rows are requested.
         */
        private val DEFAULT_NAME_MIME_TYPE =
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            )
    }

    override val contentUri: Uri = ContactsContract.Data.CONTENT_URI

    /**
     * SQL selection fragment that already excludes rows without a display name; read still checks
     * for null on its own.
     */
    override val filter: String = "${ContactsContract.Data.DISPLAY_NAME} IS NOT NULL"

    override val mimeTypes: Array<String> = DEFAULT_NAME_MIME_TYPE

    override val columns: Array<String> = COLUMNS

    override fun read(cursor: Cursor): Contact? {
        val displayName = CursorColumns.getNullableString(cursor, ContactsContract.Data.DISPLAY_NAME)
        // Rows that slip past the filter are reported and skipped by returning null instead of
        // building a Contact with no name.
        if (displayName == null) {
            mandatoryFeature(MANDATORY_DISPLAY_NAME_FEATURE)
            return null
        }

        val id = CursorColumns.getLong(cursor, ContactsContract.Data._ID)
        val contactId = CursorColumns.getLong(cursor, ContactsContract.Data.CONTACT_ID)
        // Account type and name may be null for some rows, so fixed placeholder strings keep the
        // Contact fields non-null.
        val accountType =
            CursorColumns.getNullableString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE) ?: "unknown_type"
        val accountName =
            CursorColumns.getNullableString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME) ?: "unknown_name"
        val firstName = CursorColumns.getNullableString(cursor, ContactsContract.Data.DATA2)
        val lastName = CursorColumns.getNullableString(cursor, ContactsContract.Data.DATA5)
        val middleName = CursorColumns.getNullableString(cursor, ContactsContract.Data.DATA3)
        // Read straight from the cursor rather than through CursorColumns, so the column must be
        // present in COLUMNS.
        val timesContacted =
            cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.TIMES_CONTACTED))
        val lastTimeContactedIndex =
            cursor.getColumnIndex(ContactsContract.Data.LAST_TIME_CONTACTED)
        // A null contact time is stored as 0L; for example, a contact never called gives
        // lastTimeContacted = 0.
        val lastTimeContacted = if (cursor.isNull(lastTimeContactedIndex)) {
            0L
        } else {
            cursor.getLong(lastTimeContactedIndex)
        }
        // Unlike the name parts, the lookup key goes through the non-nullable getString.
        val lookUpKey = CursorColumns.getString(cursor, ContactsContract.Data.LOOKUP_KEY)
        // The value read from DATA5 is passed in as secondName.
        return Contact(
            id = id,
            contactId = contactId,
            lastTimeContacted = lastTimeContacted,
            accountType = accountType,
            accountName = accountName,
            displayName = displayName,
            firstName = firstName,
            secondName = lastName,
            middleName = middleName,
            timesContacted = timesContacted,
            lookupKey = lookUpKey
        )
    }
}
