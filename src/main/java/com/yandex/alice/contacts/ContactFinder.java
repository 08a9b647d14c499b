/*
 * Turns the current row of a contacts Cursor into a ContactInfo, using static column projections
 * and a table of names for numeric phone types. createContactInfo reads the row's mimetype, looks
 * up in the caller's map which column holds the value for that mimetype, and builds the result
 * with null strings turned into empty ones. Rows with an unlisted mimetype, or reads that raise
 * IllegalStateException, give null. The cursor is never moved or closed, so the caller positions
 * it and owns it.
 */
package com.yandex.alice.contacts;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import java.util.HashMap;

public final class ContactFinder {
    public static final String[] PROJECTION_CONTACT_DATA;
    public static final String[] PROJECTION_ID;
    /**
     * Maps phone type ids 1 to 20 to names; createContactInfo falls back to TYPE_OTHER for any id
     * outside the table.
     */
    public static final SparseArray<String> TYPES;
    public final Context mContext;

    static {
        PROJECTION_ID = new String[]{"contact_id"};
        PROJECTION_CONTACT_DATA = new String[]{"contact_id", "display_name", "data2", "data3", "data1", "times_contacted", "last_time_contacted", "data2", "data3", "account_type", "mimetype"};
        SparseArray<String> sparseArray = new SparseArray<>();
        TYPES = sparseArray;
        sparseArray.put(1, "TYPE_HOME");
        sparseArray.put(2, "TYPE_MOBILE");
        sparseArray.put(3, "TYPE_WORK");
        sparseArray.put(4, "TYPE_FAX_WORK");
        sparseArray.put(5, "TYPE_FAX_HOME");
        sparseArray.put(6, "TYPE_PAGER");
        sparseArray.put(7, "TYPE_OTHER");
        sparseArray.put(8, "TYPE_CALLBACK");
        sparseArray.put(9, "TYPE_CAR");
        sparseArray.put(10, "TYPE_COMPANY_MAIN");
        sparseArray.put(11, "TYPE_ISDN");
        sparseArray.put(12, "TYPE_MAIN");
        sparseArray.put(13, "TYPE_OTHER_FAX");
        sparseArray.put(14, "TYPE_RADIO");
        sparseArray.put(15, "TYPE_TELEX");
        sparseArray.put(16, "TYPE_TTY_TDD");
        sparseArray.put(17, "TYPE_WORK_MOBILE");
        sparseArray.put(18, "TYPE_WORK_PAGER");
        sparseArray.put(19, "TYPE_ASSISTANT");
        sparseArray.put(20, "TYPE_MMS");
    }

    // columnsByMimeType maps a row's mimetype to the column holding its value; rows of other mimetypes give null
    public static ContactInfo createContactInfo(Cursor cursor, HashMap columnsByMimeType, String searchTag) {
        try {
            int contactIdColumn = cursor.getColumnIndex("contact_id");
            int nameColumn = cursor.getColumnIndex("display_name");
            int timesContactedColumn = cursor.getColumnIndex("times_contacted");
            int lastContactedColumn = cursor.getColumnIndex("last_time_contacted");
            int phoneTypeColumn = cursor.getColumnIndex("data2");
            int accountTypeColumn = cursor.getColumnIndex("account_type");
            // The type is read from data2 for every row, before the mimetype check. For example,
            // data2 = 2 gives TYPE_MOBILE, while 0 or 25 gives TYPE_OTHER.
            int phoneTypeId = cursor.getInt(phoneTypeColumn);
            String phoneTypeName = TYPES.get(phoneTypeId, "TYPE_OTHER");
            String mimeType = cursor.getString(cursor.getColumnIndex("mimetype"));
            // A row whose mimetype is not a key gives null; a null mimetype matches only if the
            // map holds a null key.
            if (columnsByMimeType.containsKey(mimeType)) {
                int valueColumn = cursor.getColumnIndex((String) columnsByMimeType.get(mimeType));
                int contactId = cursor.getInt(contactIdColumn);
                String name = cursor.getString(nameColumn);
                String value = cursor.getString(valueColumn);
                int timesContacted = cursor.getInt(timesContactedColumn);
                long lastContactedTime = cursor.getLong(lastContactedColumn);
                String accountType = cursor.getString(accountTypeColumn);
                // Nulls become empty strings, so the result has no null text fields except
                // searchTag, which is passed through as given.
                if (name == null) {
                    name = "";
                }
                if (value == null) {
                    value = "";
                }
                if (phoneTypeName == null) {
                    phoneTypeName = "";
                }
                if (accountType == null) {
                    accountType = "";
                }
                return new ContactInfo(name, value, timesContacted, lastContactedTime, phoneTypeId, phoneTypeName, accountType, contactId, searchTag);
            }
        } catch (IllegalStateException ignored) {
        }
        return null;
    }

    public ContactFinder(Context context) {
        this.mContext = context;
    }
}
