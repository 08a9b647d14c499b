/*
 * Writes only the identifying part of a contact, as an object with id and lookup_key. It is
 * write-only: decode throws UnsupportedOperationException.
 */
package com.yandex.contacts.json;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.yandex.contacts.data.Contact;

import java.io.IOException;

public final class ContactIdentityJsonAdapter extends BaseJsonAdapter {

    @Override
    public final Object decode(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void encode(JsonWriter writer, Object value) throws IOException {
        // The value must be a Contact, or this cast throws ClassCastException.
        Contact contact = (Contact) value;
        writer.beginObject();
        writer.name("id").value(contact.getId());
        writer.name("lookup_key").value(contact.getLookupKey());
        writer.endObject();
    }
}
