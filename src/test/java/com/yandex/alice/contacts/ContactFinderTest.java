/*
 * Checks, under Robolectric, how ContactFinder.createContactInfo turns the current row of a
 * contacts data cursor into a ContactInfo. Rows are built in a MatrixCursor with ContactFinder's
 * own projection, so each array must match its columns in count and order. The whitelist maps a
 * row's MIME type to the column that holds its value. The tests compare ContactInfo's text form
 * for a full phone row, a row of another type and rows with missing parts.
 */
package com.yandex.alice.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ContactFinderTest {

    /**
     * The MIME type of a phone row, given as the last value of each test row.
     */
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";

    // The find-contacts handler's default whitelist: a phone row's value is its number.
    private final HashMap<String, String> whitelist = new HashMap<>();

    {
        whitelist.put(PHONE, "data1");
    }

    private MatrixCursor rows(Object[]... rows) {
        // The columns come from the production projection, so a test row that does not follow its
        // order would be read wrongly.
        MatrixCursor cursor = new MatrixCursor(ContactFinder.PROJECTION_CONTACT_DATA);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Test
    public void aliceReadsAContactsPhoneRow() {
        MatrixCursor cursor = rows(new Object[] {
                7, "Ann", 2, null, "+7 900 000-00-00", 12, 1700000000000L, 2, null, "com.google", PHONE});
        // createContactInfo reads only the row the cursor stands on, so the cursor must be moved
        // onto that row first.
        cursor.moveToFirst();

        ContactInfo info = ContactFinder.createContactInfo(cursor, whitelist, "mom");

        // Type 2 is named TYPE_MOBILE, the name, number and account type come through as given,
        // and the search tag is the last argument.
        assertEquals("ContactInfo{mName='Ann', mPhone='+7 900 000-00-00', mTimesContacted=12, "
                + "mLastContactedTime=1700000000000, mPhoneTypeId=2, mPhoneTypeName='TYPE_MOBILE', "
                + "mAccountType='com.google', mSearchTag='mom'}", info.toString());
    }

    @Test
    public void otherKindsAreSkippedAndMissingPartsBecomeEmpty() {
        MatrixCursor cursor = rows(
                new Object[] {7, "Ann", null, "Lee", "Ann Lee", 0, 0L, null, "Lee", null, "vnd.android.cursor.item/name"},
                new Object[] {8, null, 21, null, null, 0, 0L, 21, null, null, PHONE},
                new Object[] {9, "Bob", 19, null, "101", 1, 5L, 19, null, "local", PHONE});

        cursor.moveToPosition(0);
        // A name row's MIME type is not in the whitelist, so no ContactInfo is made for it.
        assertNull(ContactFinder.createContactInfo(cursor, whitelist, "t"));
        cursor.moveToPosition(1);
        // Null name, number and account type become empty strings, and type 21 is named
        // TYPE_OTHER.
        assertEquals("ContactInfo{mName='', mPhone='', mTimesContacted=0, mLastContactedTime=0, mPhoneTypeId=21, "
                + "mPhoneTypeName='TYPE_OTHER', mAccountType='', mSearchTag='t'}",
                ContactFinder.createContactInfo(cursor, whitelist, "t").toString());
        cursor.moveToPosition(2);
        // Type 19 is named TYPE_ASSISTANT, and the counts and time pass through as they are.
        assertEquals("ContactInfo{mName='Bob', mPhone='101', mTimesContacted=1, mLastContactedTime=5, mPhoneTypeId=19, "
                + "mPhoneTypeName='TYPE_ASSISTANT', mAccountType='local', mSearchTag='t'}",
                ContactFinder.createContactInfo(cursor, whitelist, "t").toString());
    }
}
