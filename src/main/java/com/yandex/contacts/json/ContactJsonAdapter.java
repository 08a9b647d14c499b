/*
 * Converts Contact objects to and from a flat JSON object with ten snake_case keys using Moshi's
 * streaming reader and writer. decode collects the recognised keys into a map, skipping any
 * others, then checks the required fields and builds a Contact, filling defaults for the optional
 * ones. encode writes all ten keys in a fixed order. FIELDS links each key to the index that
 * decode's switch dispatches on, so the list and the case numbers must change together.
 */
package com.yandex.contacts.json;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.yandex.contacts.data.Contact;


import java.io.IOException;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ContactJsonAdapter extends BaseJsonAdapter {

    @NotNull
    public static final ContactJsonAdapter$Companion Companion = new ContactJsonAdapter$Companion();
    /**
     * Order is significant: selectName returns a name's position in this list, so
     * "times_contacted" yields 7 and must stay matched to case 7 below.
     */
    public static final JsonReader.Options FIELDS = JsonReader.Options.of(
            "contact_id",
            "account_type",
            "account_name",
            "display_name",
            "first_name",
            "middle_name",
            "second_name",
            "times_contacted",
            "last_time_contacted",
            "lookup_key"
    );

    @Override
    public final Object decode(JsonReader reader) throws IOException {
        // Values are kept boxed under their JSON names until the whole object is read, so keys may
        // arrive in any order; a repeated key overwrites the earlier value, so the last one wins.
        LinkedHashMap values = new LinkedHashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(FIELDS)) {
                case 0:
                    values.put("contact_id", Long.valueOf(reader.nextLong()));
                    break;
                case 1:
                    values.put("account_type", reader.nextString());
                    break;
                case 2:
                    values.put("account_name", reader.nextString());
                    break;
                case 3:
                    values.put("display_name", reader.nextString());
                    break;
                case 4:
                    values.put("first_name", reader.nextString());
                    break;
                case 5:
                    values.put("middle_name", reader.nextString());
                    break;
                case 6:
                    values.put("second_name", reader.nextString());
                    break;
                case 7:
                    values.put("times_contacted", Integer.valueOf(reader.nextInt()));
                    break;
                case 8:
                    values.put("last_time_contacted", Long.valueOf(reader.nextLong()));
                    break;
                case 9:
                    values.put("lookup_key", reader.nextString());
                    break;
                default:
                    // Unknown keys make selectName return -1; their value is still consumed so the
                    // reader lands on the next name.
                    reader.readJsonValue();
                    break;
            }
        }
        reader.endObject();
        // contact_id, account_type, account_name and display_name are required: if any is absent,
        // decode calls the helper and returns null instead of a Contact.
        Number contactIdNum = (Number) values.get("contact_id");
        if (contactIdNum == null) {
            bl0$$ExternalSyntheticLambda0.m$4();
            return null;
        }
        long contactId = contactIdNum.longValue();
        String accountType = (String) values.get("account_type");
        if (accountType == null) {
            bl0$$ExternalSyntheticLambda0.m$4();
            return null;
        }
        String accountName = (String) values.get("account_name");
        if (accountName == null) {
            bl0$$ExternalSyntheticLambda0.m$4();
            return null;
        }
        String displayName = (String) values.get("display_name");
        if (displayName == null) {
            bl0$$ExternalSyntheticLambda0.m$4();
            return null;
        }
        String firstName = (String) values.get("first_name");
        String middleName = (String) values.get("middle_name");
        String secondName = (String) values.get("second_name");
        Number timesContactedNum = (Number) values.get("times_contacted");
        // Optional counters default to 0 when absent, so an object without times_contacted or
        // last_time_contacted decodes with both set to zero.
        int timesContacted = timesContactedNum != null ? timesContactedNum.intValue() : 0;
        Number lastTimeContactedNum = (Number) values.get("last_time_contacted");
        long lastTimeContacted = lastTimeContactedNum != null ? lastTimeContactedNum.longValue() : 0L;
        String lookupKey = (String) values.get("lookup_key");
        // The second constructor argument is always 0L and is never read from JSON; a missing
        // lookup_key becomes an empty string, not null.
        return new Contact(timesContacted, 0L, contactId, lastTimeContacted, accountType, accountName, displayName, firstName, middleName, secondName, lookupKey == null ? "" : lookupKey);
    }

    @Override
    public final void encode(JsonWriter writer, Object value) throws IOException {
        // The cast assumes only Contact values reach this adapter; any other type throws
        // ClassCastException.
        Contact contact = (Contact) value;
        writer.beginObject();
        writer.name("contact_id").value(contact.getContactId());
        writer.name("account_type").value(contact.getAccountType());
        writer.name("account_name").value(contact.getAccountName());
        writer.name("display_name").value(contact.getDisplayName());
        writer.name("first_name").value(contact.getFirstName());
        writer.name("middle_name").value(contact.getMiddleName());
        writer.name("second_name").value(contact.getSecondName());
        // Boxing to Integer selects the writer's Number overload; keys are written in the same
        // order as FIELDS.
        writer.name("times_contacted").value(Integer.valueOf(contact.getTimesContacted()));
        writer.name("last_time_contacted").value(contact.getLastTimeContacted());
        writer.name("lookup_key").value(contact.getLookupKey());
        writer.endObject();
    }
}
