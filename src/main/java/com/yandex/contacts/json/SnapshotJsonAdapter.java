/*
 * Serialises a Snapshot as a JSON object of three arrays. Added and updated contacts are written
 * in full form through the contact adapter; removed ones go through the identity adapter as id and
 * lookup key only. It is write-only: decode throws UnsupportedOperationException.
 */
package com.yandex.contacts.json;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.yandex.contacts.data.Snapshot;

import java.io.IOException;
import java.util.ArrayList;

public final class SnapshotJsonAdapter extends BaseJsonAdapter {

    public final ContactJsonAdapter fullJsonAdapter;
    public final ContactIdentityJsonAdapter shortJsonAdapter;

    public SnapshotJsonAdapter(ContactJsonAdapter fullJsonAdapter, ContactIdentityJsonAdapter shortJsonAdapter) {
        this.fullJsonAdapter = fullJsonAdapter;
        this.shortJsonAdapter = shortJsonAdapter;
    }

    /**
     * Writes items in list order, each through adapter.toJson. A null item therefore produces no
     * element, and a JSONException for one item is dropped while the remaining items are still
     * written.
     */
    public static void writeArray(JsonWriter writer, ArrayList items, BaseJsonAdapter adapter) throws IOException {
        writer.beginArray();
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            adapter.toJson(writer, item);
        }
        writer.endArray();
    }

    @Override
    public final Object decode(JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void encode(JsonWriter writer, Object value) throws IOException {
        Snapshot snapshot = (Snapshot) value;
        writer.beginObject();
        
        // Moshi's name() returns the same writer, so each per-array writer here is the original
        // writer positioned after its key.
        JsonWriter addedWriter = writer.name("added");
        ArrayList addedList = snapshot.added;
        BaseJsonAdapter fullAdapter = this.fullJsonAdapter;
        writeArray(addedWriter, addedList, fullAdapter);
        
        JsonWriter updatedWriter = writer.name("updated");
        ArrayList updatedList = snapshot.updated;
        writeArray(updatedWriter, updatedList, fullAdapter);
        
        // Removed contacts are written under the key deleted, not removed.
        JsonWriter removedWriter = writer.name("deleted");
        ArrayList removedList = snapshot.removed;
        writeArray(removedWriter, removedList, this.shortJsonAdapter);
        
        writer.endObject();
    }
}
