/*
 * Builds the contact list from three content-provider queries run on the IO dispatcher. The first
 * collects phone numbers by contact id, and the second collects name and organization fields by
 * contact id. The third reads the contacts themselves and joins them to the first two maps by id.
 * Each cursor is closed by use. A query that returns null is skipped, which leaves its map or the
 * result empty, and rows with a null contact id are skipped in every query.
 */
package com.yandex.iot.general.domain.js.handlers

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.yandex.iot.general.domain.js.dto.AccountType
import com.yandex.iot.general.domain.js.dto.ContactModel
import com.yandex.iot.general.domain.js.dto.PhoneNumberModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's contacts, each with its phone numbers, name parts and organization, for the
 * getAllContacts JavaScript call. The caller checks READ_CONTACTS first.
 */
class AllContactsProvider(private val context: Context) {

    suspend fun getAll(): List<ContactModel> = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        // Maps each contact id to its numbers; a contact with several phone rows gets one entry
        // per row, in cursor order.
        val phones = HashMap<String, MutableList<PhoneNumberModel>>()
        resolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone._ID, Phone.CONTACT_ID, Phone.TYPE, Phone.NUMBER),
            null, null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is _ID, 1 is CONTACT_ID, 2 is TYPE
                // and 3 is NUMBER.
                val contactId = cursor.getString(1) ?: continue
                val phone = PhoneNumberModel()
                phone.id = cursor.getString(0) ?: ""
                phone.type = cursor.getString(2)
                phone.phone = cursor.getString(3) ?: ""
                phones.getOrPut(contactId) { ArrayList() }.add(phone)
            }
        }
        // Per contact: given, middle and family name, then company, department and title.
        val details = HashMap<String, Array<String?>>()
        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                StructuredName.GIVEN_NAME, StructuredName.MIDDLE_NAME, StructuredName.FAMILY_NAME,
                Organization.COMPANY, Organization.DEPARTMENT, Organization.TITLE,
            ),
            ContactsContract.Data.MIMETYPE + " IN (?, ?)",
            arrayOf(StructuredName.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE),
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contactId = cursor.getString(0) ?: continue
                // A contact's name row and its organization row fill the same six-slot array. If a
                // contact has two rows of the same kind, the later row overwrites the earlier one.
                val row = details.getOrPut(contactId) { arrayOfNulls(6) }
                if (cursor.getString(1) == StructuredName.CONTENT_ITEM_TYPE) {
                    // For a name row, i from 0 to 2 reads columns 2 to 4 (given, middle, family).
                    // Since the selection admits only two MIME types, the else branch handles
                    // organization rows, where i from 3 to 5 reads columns 5 to 7 (company,
                    // department, title).
                    for (i in 0..2) row[i] = cursor.getString(2 + i)
                } else {
                    for (i in 3..5) row[i] = cursor.getString(2 + i)
                }
            }
        }
        val contacts = ArrayList<ContactModel>()
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_URI,
                ContactsContract.Contacts.DISPLAY_NAME_SOURCE,
            ),
            null, null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(0) ?: continue
                // A contact with no name or organization row still gets an entry, with all six
                // detail fields null.
                val row = details[id] ?: arrayOfNulls(6)
                // The contact is named after an organization or after a person's name.
                val accountType = when (cursor.getInt(3)) {
                    ContactsContract.DisplayNameSources.ORGANIZATION -> AccountType.ORGANIZATION
                    ContactsContract.DisplayNameSources.STRUCTURED_NAME -> AccountType.PERSON
                    else -> AccountType.UNKNOWN
                }
                // Photo presence is sent as whether PHOTO_URI is non-null, and a missing display
                // name becomes an empty string.
                contacts.add(
                    ContactModel(
                        id, phones[id] ?: emptyList(), accountType, cursor.getString(1) ?: "",
                        !cursor.isNull(2), row[0], row[1], row[2], row[3], row[4], row[5],
                    )
                )
            }
        }
        contacts
    }
}
